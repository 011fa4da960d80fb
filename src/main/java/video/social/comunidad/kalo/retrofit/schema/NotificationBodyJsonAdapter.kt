/*
 * Converts NotificationBody to and from JSON with Moshi's streaming API, using one nullable string
 * adapter for both properties. Reading matches each key against a fixed option list and skips
 * unknown keys; writing emits message and then title.
 */
package video.social.comunidad.kalo.retrofit.schema

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NotificationBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NotificationBody>() {
    /**
     * Key positions here are the indices tested in fromJson: 0 is message and 1 is title, so
     * reordering this list means changing the when branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("message",
            "title")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "message")

    override fun toString(): String = buildString(38) {
            append("GeneratedJsonAdapter(").append("NotificationBody").append(')') }

    override fun fromJson(reader: JsonReader): NotificationBody {
        var message: String? = null
        var title: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> message = nullableStringAdapter.fromJson(reader)
                1 -> title = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys leave their value null, so an empty object yields a body with both
        // properties null; a repeated key keeps its last value.
        return NotificationBody(
            message = message,
            title = title
        )
    }

    override fun toJson(writer: JsonWriter, value: NotificationBody?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.endObject()
    }
}
