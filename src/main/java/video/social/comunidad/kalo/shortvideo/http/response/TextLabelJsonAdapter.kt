/*
 * Reads and writes TextLabel as a JSON object with "id", "link" and "preview_link" keys. Every key
 * is required and non-null. An explicit null fails while reading, and a missing key fails after
 * the object ends. Because no property has a default, the data class constructor is called
 * directly, with no mask.
 */
package video.social.comunidad.kalo.shortvideo.http.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TextLabelJsonAdapter(moshi: Moshi) : JsonAdapter<TextLabel>() {

    private val options: JsonReader.Options = JsonReader.Options.of("id", "link", "preview_link")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")
    /**
     * One String adapter serves both link and preview_link.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "link")

    override fun fromJson(reader: JsonReader): TextLabel {
        reader.beginObject()
        var id : Long? = null
        var link: String? = null
        var previewLink: String? = null
        while (reader.hasNext()) {
            // Each index follows the order of names in options: 0 is "id", 1 is "link" and 2 is
            // "preview_link".
            when (reader.selectName(options)) {
                0 ->{
                    id = longAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }

                1 ->{
                    link = stringAdapter.fromJson(reader)
                    if (link == null) {
                        throw Util.unexpectedNull("link", "link", reader)
                    }

                }

                2 -> {
                    previewLink = stringAdapter.fromJson(reader)
                    if (previewLink == null) {
                        // The error names the Kotlin property and the JSON key separately, since
                        // they differ for this field.
                        throw Util.unexpectedNull("previewLink", "preview_link", reader)
                    }
                }

                -1 -> { // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run in declaration order, so when several keys are missing only the first is
        // reported, for example "id" before "link".
        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        } else if (link == null) {
            throw Util.missingProperty("link", "link", reader)
        } else if (previewLink == null) {
            throw Util.missingProperty("previewLink", "preview_link", reader)
        }
        // All three locals are smart-cast to non-null here by the checks above.
        return TextLabel(id, link, previewLink)
    }

    override fun toJson(writer: JsonWriter, value: TextLabel?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("link")
        stringAdapter.toJson(writer, value.link)
        writer.name("preview_link")
        stringAdapter.toJson(writer, value.previewLink)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(TextLabel)"
    }
}
