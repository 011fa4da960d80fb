/*
 * Reads and writes LocalPushBody as a JSON object with the keys title and body. fromJson matches
 * each key against a fixed options table, fills the matching local, and skips every other key.
 * Both fields are nullable, so a missing key or a JSON null leaves that field null. toJson writes
 * both keys in a fixed order.
 */
package video.social.comunidad.kalo.retrofit.schema

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LocalPushBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LocalPushBody>() {
    /**
     * selectName returns the position of the matched key in this table, so 0 means title and 1
     * means body. Reordering this list means changing the when branches to match.
     */
    private val options: Options = Options.of("title", "body")

    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("LocalPushBody").append(')')
    }

    override fun fromJson(reader: JsonReader): LocalPushBody {
        var title: String? = null
        var body: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = nullableStringAdapter.fromJson(reader)
                1 -> body = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // An unknown key is skipped together with its value, so the reader stays at
                    // the next key and newer server fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LocalPushBody(
            title = title,
            body = body
        )
    }

    override fun toJson(writer: JsonWriter, value: LocalPushBody?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Both keys are written on every call, with null values handed to the string adapter
        // rather than left out.
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("body")
        nullableStringAdapter.toJson(writer, value.body)
        writer.endObject()
    }
}
