/*
 * Moshi adapter for CommentSticker covering the keys id, is_collect, name, is_whatsapp and
 * image_url. The strings may be null or absent. The booleans become false when absent, but an
 * explicit JSON null is rejected. Unknown keys are skipped. The result is built with all arguments
 * named, so no reflection is needed. toJson writes all five keys every time.
 */
package video.social.comunidad.kalo.retrofit.schema

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class CommentStickerJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CommentSticker>() {
    /**
     * Indices 0 to 4 follow this order and must match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "is_collect", "name", "is_whatsapp", "image_url"
    )
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isCollect")

    override fun toString(): String {
        return "GeneratedJsonAdapter(CommentSticker)"
    }

    override fun fromJson(reader: JsonReader): CommentSticker {
        reader.beginObject()
        var id: String? = null
        // Every argument is passed explicitly below, so for a missing key this false is the value
        // used, not the class default.
        var isCollect = false
        var name: String? = null
        var isWhatsApp = false
        var stickerUrl: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = nullableStringAdapter.fromJson(reader)
                // For example, "is_collect": null makes unexpectedNull build a JsonDataException
                // naming the property, the JSON key and the reader's path.
                1 -> isCollect = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isCollect", "is_collect", reader)
                2 -> name = nullableStringAdapter.fromJson(reader)
                3 -> isWhatsApp = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isWhatsApp", "is_whatsapp", reader)
                4 -> stickerUrl = nullableStringAdapter.fromJson(reader)

                -1 -> {
                    // Both calls are needed: the first drops the unmatched name and the second
                    // drops its whole value, even a nested one.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CommentSticker(
            id = id,
            isCollect = isCollect,
            name = name,
            isWhatsApp = isWhatsApp,
            stickerUrl = stickerUrl
        )
    }

    override fun toJson(writer: JsonWriter, value: CommentSticker?) {
        // Writing a null sticker needs nullSafe(), which emits JSON null before this adapter is
        // reached.
        if (value == null) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)

        writer.name("is_collect")
        booleanAdapter.toJson(writer, value.isCollect)

        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)

        writer.name("is_whatsapp")
        booleanAdapter.toJson(writer, value.isWhatsApp)

        writer.name("image_url")
        nullableStringAdapter.toJson(writer, value.stickerUrl)

        writer.endObject()
    }
}
