/*
 * Maps SetSocialSignData to and from a JSON object holding a single "signal_id" integer, using
 * Moshi's Int adapter for the value. Parsing ignores unknown keys and lets a repeated "signal_id"
 * overwrite the earlier one. It fails when the key is null or absent.
 */
package video.social.comunidad.kalo.socialsign

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@OptIn(ExperimentalStdlibApi::class)
class SetSocialSignDataJsonAdapter(moshi: Moshi) : JsonAdapter<SetSocialSignData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("signal_id")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    override fun toString(): String = buildString(39) {
            append("GeneratedJsonAdapter(").append("SetSocialSignData").append(')') }

    override fun fromJson(reader: JsonReader): SetSocialSignData {
        var id: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "signal_id", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"signal_id":7,"x":1} yields id 7, while {} throws a JsonDataException that
        // names both "id" and "signal_id".
        return SetSocialSignData(
                id = id ?: throw Util.missingProperty("id", "signal_id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SetSocialSignData?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("signal_id")
        // Writes the value under the same key that fromJson reads, so output parses back to an
        // equal object.
        intAdapter.toJson(writer, value.id)
        writer.endObject()
    }
}
