/*
 * Converts a GeneralIcon to and from a JSON object with five keys. Each key goes through a Moshi
 * adapter per field type, built once in the constructor and shared where types match, as avatar
 * and deep_link share one string adapter. fromJson fills nullable locals in any key order, skips
 * unknown keys and checks the required ones only after the closing brace. toJson writes all five
 * keys in a fixed order.
 */
package video.social.comunidad.kalo.retrofit.schema

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GeneralIconJsonAdapter(moshi: Moshi) : JsonAdapter<GeneralIcon>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("avatar", "deep_link", "is_kol", "kol_level", "click_analytic_data")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "avatar")
    /**
     * javaPrimitiveType gives the primitive boolean class, so Moshi returns its primitive adapter,
     * and for Boolean the !! cannot fail.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(),
        "isKol")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "kolLevel")
    private val nullableClickAnalyticDataAdapter: JsonAdapter<ClickAnalyticData> =
        moshi.adapter(ClickAnalyticData::class.java,
            emptySet(), "clickAnalyticData")

    override fun toString(): String {
        // Capacity 33 is 20 + 1 + 11 + 1, the exact length of GeneratedJsonAdapter(GeneralIcon).
        return StringBuilder(33).run { append("GeneratedJsonAdapter").append('(').append("GeneralIcon") }
            .append(')')
            .toString()
    }

    override fun fromJson(reader: JsonReader): GeneralIcon {
        reader.beginObject()
        var avatar: String? = null
        var deepLink: String? = null
        var isKol: Boolean? = null
        // Starting at 0 rather than null makes kol_level optional: with
        // {"avatar":"a","deep_link":"d","is_kol":true} the icon gets kolLevel 0 and a null
        // clickAnalyticData.
        var kolLevel: Int? = 0

        var clickAnalyticData: ClickAnalyticData? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName does not consume an unmatched name, so both the name and its
                    // value are skipped here.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> avatar = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("avatar", "avatar", reader)
                1 -> deepLink = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("deepLink", "deep_link",
                        reader)
                2 -> isKol = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isKol", "is_kol",
                        reader)
                // A kol_level that is present but set to JSON null is still rejected, and only a
                // missing key yields the default.
                3 -> kolLevel = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("kolLevel", "kol_level", reader)
                4 -> clickAnalyticData = nullableClickAnalyticDataAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // A missing avatar, deep_link or is_kol throws here, after the whole object has been read,
        // naming both the Kotlin property and the JSON key.
        return GeneralIcon(avatar ?: throw Util.missingProperty("avatar", "avatar", reader),
            deepLink ?: throw Util.missingProperty("deepLink", "deep_link", reader),
            isKol ?: throw Util.missingProperty("isKol", "is_kol", reader),
            kolLevel ?: 0,
            clickAnalyticData)
    }

    override fun toJson(writer: JsonWriter, value: GeneralIcon?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("avatar")
        stringAdapter.toJson(writer, value.avatar)
        writer.name("deep_link")
        stringAdapter.toJson(writer, value.deepLink)
        writer.name("is_kol")
        booleanAdapter.toJson(writer, value.isKol)
        writer.name("kol_level")
        intAdapter.toJson(writer, value.kolLevel)
        writer.name("click_analytic_data")
        nullableClickAnalyticDataAdapter.toJson(writer, value.clickAnalyticData)
        writer.endObject()
    }
}
