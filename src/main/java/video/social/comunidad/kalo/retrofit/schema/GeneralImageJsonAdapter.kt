/*
 * Converts a GeneralImage to and from a JSON object keyed url, deep_link and click_analytic_data.
 * One string adapter serves both text fields, and a separate adapter handles the nested analytic
 * object. fromJson reads keys in any order into nullable locals and builds the image only after
 * endObject, so url and deep_link must appear. toJson writes the three keys in a fixed order.
 */
package video.social.comunidad.kalo.retrofit.schema

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GeneralImageJsonAdapter(moshi: Moshi) : JsonAdapter<GeneralImage>() {
    private val options: JsonReader.Options = JsonReader.Options.of("url", "deep_link", "click_analytic_data")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "url")
    private val nullableClickAnalyticDataAdapter: JsonAdapter<ClickAnalyticData> =
        moshi.adapter(ClickAnalyticData::class.java,
            emptySet(), "clickAnalyticData")

    override fun toString(): String {
        // Capacity 34 is the exact length of GeneratedJsonAdapter(GeneralImage): 20 + 1 + 12 + 1.
        return StringBuilder(34).run { append("GeneratedJsonAdapter").append('(').append("GeneralImage") }
            .append(')')
            .toString()
    }

    override fun fromJson(reader: JsonReader): GeneralImage {
        reader.beginObject()
        var url: String? = null
        var deepLink: String? = null
        var clickAnalyticData: ClickAnalyticData? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values of any shape are dropped, and skipName comes
                    // first because selectName left the name unread.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> url = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("url", "url", reader)
                1 -> deepLink = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("deepLink", "deep_link",
                        reader)
                // Unlike the string fields, a null result is kept here, which leaves
                // clickAnalyticData null.
                2 -> clickAnalyticData = nullableClickAnalyticDataAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // A required key that never appeared throws here, e.g. {"url":"u"} fails on deepLink.
        return GeneralImage(url ?: throw Util.missingProperty("url", "url", reader),
            deepLink ?: throw Util.missingProperty("deepLink", "deep_link", reader),
            clickAnalyticData)
    }

    override fun toJson(writer: JsonWriter, value: GeneralImage?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("deep_link")
        stringAdapter.toJson(writer, value.deepLink)
        writer.name("click_analytic_data")
        nullableClickAnalyticDataAdapter.toJson(writer, value.clickAnalyticData)
        writer.endObject()
    }
}
