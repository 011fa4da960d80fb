/*
 * Reads and writes ImageInfo as JSON with Moshi, delegating strings and ints to adapters obtained
 * from the Moshi instance. fromJson collects each known key into a local, skips unknown keys and
 * calls the constructor directly, so width and height must come from the JSON itself. toJson
 * writes the three keys in the same order.
 */
package video.social.comunidad.kalo.retrofit.schema

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class ImageInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ImageInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("image_url", "width",
            "height")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "imageUrl")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "width")

    /**
     * Capacity 31 matches the length of GeneratedJsonAdapter(ImageInfo): 21 plus 9 plus 1.
     */
    override fun toString(): String = buildString(31) {
            append("GeneratedJsonAdapter(").append("ImageInfo").append(')') }

    override fun fromJson(reader: JsonReader): ImageInfo {
        var imageUrl: String? = null
        // Nullable, so a missing key can be told apart from a present one, because width and
        // height have no defaults.
        var width: Int? = null
        var height: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> imageUrl = this.nullableStringAdapter.fromJson(reader)
                // An explicit null throws unexpectedNull. A key never seen throws missingProperty
                // at construction instead. An absent image_url simply stays null.
                1 -> width = this.intAdapter.fromJson(reader) ?:
                        throw unexpectedNull("width", "width", reader)
                2 -> height = this.intAdapter.fromJson(reader) ?:
                        throw unexpectedNull("height", "height", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ImageInfo(
                imageUrl,
                width ?: throw missingProperty("width", "width", reader),
                height ?: throw missingProperty("height", "height", reader)
        )
    }

    /**
     * A null value is rejected; wrapping the adapter with nullSafe lets nulls through.
     */
    override fun toJson(writer: JsonWriter, value: ImageInfo?) {
        if (value == null) {
            throw NullPointerException(
                    "value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("image_url")
        this.nullableStringAdapter.toJson(writer, value.imageUrl)
        writer.name("width")
        this.intAdapter.toJson(writer, value.width)
        writer.name("height")
        this.intAdapter.toJson(writer, value.height)
        writer.endObject()
    }
}
