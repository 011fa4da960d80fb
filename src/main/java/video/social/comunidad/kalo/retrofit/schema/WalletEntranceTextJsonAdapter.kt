/*
 * Converts WalletEntranceText to and from a JSON object with Moshi's streaming reader and writer,
 * using one nullable string adapter for both keys. fromJson matches each key against a fixed
 * options table, while toJson writes both keys in the order en, es.
 */
package video.social.comunidad.kalo.retrofit.schema

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class WalletEntranceTextJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WalletEntranceText>() {

    /**
     * selectName returns each name's position in this list, so the when branches in fromJson
     * depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("en", "es")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(),
        "en")

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("WalletEntranceText").append(')')
    }

    override fun fromJson(reader: JsonReader): WalletEntranceText {
        reader.beginObject()
        var en: String? = null
        var es: String? = null
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped along with their values. A key missing from the
            // input leaves its field null, so {"es":"Hola"} yields en=null, es="Hola".
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> en = nullableStringAdapter.fromJson(reader)
                1 -> es = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return WalletEntranceText(
            en = en,
            es = es
        )
    }

    override fun toJson(writer: JsonWriter, value: WalletEntranceText?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("en")
        nullableStringAdapter.toJson(writer, value.en)
        writer.name("es")
        nullableStringAdapter.toJson(writer, value.es)
        writer.endObject()
    }
}
