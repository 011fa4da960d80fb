/*
 * Reads a check-in message that arrives either as a bare JSON string or as an object of language
 * texts, and returns null for any other value.
 */
package video.social.comunidad.kalo.data.http

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader

class CheckInResultMessageAdapter {
    // The message is either a plain string or an object with "es" and "en" texts.
    @FromJson
    fun fromJson(reader: JsonReader): CheckInResultMessage? {
        if (!reader.hasNext()) return null
        if (reader.peek() == JsonReader.Token.STRING) {
            return CheckInResultMessage(reader.nextString())
        }
        // Numbers, booleans, nulls and arrays are consumed so the reader stays aligned, then
        // treated as no message.
        if (reader.peek() != JsonReader.Token.BEGIN_OBJECT) {
            reader.skipValue()
            return null
        }

        reader.beginObject()

        var es: String? = null
        var en: String? = null

        while (reader.hasNext()) {
            when (reader.nextName()) {
                "es" -> es = reader.nextString()
                "en" -> en = reader.nextString()
                else -> reader.skipValue()
            }
        }

        // The object form leaves successMessage null.
        val item = CheckInResultMessage()
        item.en = en
        item.es = es

        reader.endObject()

        return item
    }
}
