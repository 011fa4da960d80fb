/*
 * Reads and writes AddSocialSignData as a JSON object with one "social_signal" string, and
 * delegates the string itself to Moshi's String adapter. While reading, the field goes into a
 * nullable local, and the object is built only after the closing brace has been consumed.
 */
package video.social.comunidad.kalo.socialsign

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@OptIn(ExperimentalStdlibApi::class)
class AddSocialSignDataJsonAdapter(moshi: Moshi) : JsonAdapter<AddSocialSignData>() {
    /**
     * Precomputing the name lets selectName match it as index 0.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("social_signal")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "socialSignal")

    /**
     * A capacity of 39 is exactly the length of "GeneratedJsonAdapter(AddSocialSignData)".
     */
    override fun toString(): String = buildString(39) {
            append("GeneratedJsonAdapter(").append("AddSocialSignData").append(')') }

    override fun fromJson(reader: JsonReader): AddSocialSignData {
        var socialSignal: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws, and a repeated key keeps the last value read.
                0 -> socialSignal = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("socialSignal", "social_signal", reader)
                -1 -> {
                    // An unknown key is skipped together with its value, so extra fields are
                    // ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent "social_signal" throws here, after the whole object has been read.
        return AddSocialSignData(
                socialSignal = socialSignal ?: throw Util.missingProperty("socialSignal", "social_signal", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: AddSocialSignData?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("social_signal")
        stringAdapter.toJson(writer, value.socialSignal)
        writer.endObject()
    }
}
