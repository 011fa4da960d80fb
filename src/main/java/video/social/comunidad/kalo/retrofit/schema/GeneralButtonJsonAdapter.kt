/*
 * Converts a GeneralButton to and from a JSON object keyed text, deep_link and
 * click_analytic_data, using one Moshi adapter per field type built once in the constructor.
 * fromJson gathers matched keys in any order into nullable locals and skips unknown ones. It
 * builds the button only after the closing brace, so text and deep_link must both appear. toJson
 * writes the three keys back in a fixed order.
 */
package video.social.comunidad.kalo.retrofit.schema

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GeneralButtonJsonAdapter(moshi: Moshi) : JsonAdapter<GeneralButton>() {
    /**
     * The index of each name here is what selectName returns and what the when branches in
     * fromJson match, so the strings and branches must be reordered together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text", "deep_link", "click_analytic_data")
    private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(),
            "textMap")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "deepLink")
    private val nullableClickAnalyticDataAdapter: JsonAdapter<ClickAnalyticData> =
        moshi.adapter(ClickAnalyticData::class.java,
            emptySet(), "clickAnalyticData")

    override fun toString(): String {
        // Capacity 35 is the exact length of the result: 20 for GeneratedJsonAdapter, 13 for
        // GeneralButton and two parentheses.
        return StringBuilder(35).run { append("GeneratedJsonAdapter").append('(').append("GeneralButton") }
            .append(')')
            .toString()
    }

    override fun fromJson(reader: JsonReader): GeneralButton {
        reader.beginObject()
        var textMap: Map<String, String>? = null
        var deepLink: String? = null
        var clickAnalyticData: ClickAnalyticData? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unmatched name unread, so the name is skipped first and
                    // then its value, whatever its shape.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null fails at once, while a repeated key simply overwrites the
                // earlier value.
                0 -> textMap = mapOfStringStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("textMap",
                    "text", reader)
                1 -> deepLink = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("deepLink", "deep_link",
                        reader)
                2 -> clickAnalyticData = nullableClickAnalyticDataAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Required fields still null here were absent from the object, e.g. {"deep_link":"x"}
        // fails on textMap, while clickAnalyticData may stay null.
        return GeneralButton(textMap ?: throw Util.missingProperty("textMap", "text", reader),
            deepLink ?: throw Util.missingProperty("deepLink", "deep_link", reader), clickAnalyticData)
    }

    override fun toJson(writer: JsonWriter, value: GeneralButton?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        mapOfStringStringAdapter.toJson(writer, value.textMap)
        writer.name("deep_link")
        stringAdapter.toJson(writer, value.deepLink)
        writer.name("click_analytic_data")
        nullableClickAnalyticDataAdapter.toJson(writer, value.clickAnalyticData)
        writer.endObject()
    }
}
