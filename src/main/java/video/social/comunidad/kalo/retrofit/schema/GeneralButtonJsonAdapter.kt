package video.social.comunidad.kalo.retrofit.schema

import i.h.a.h_2
import i.h.a.m_2
import i.h.a.s_2
import i.h.a.v
import i.h.a.y
import i.h.a.z.c
import kotlin.z.d0

class GeneralButtonJsonAdapter(moshi: v) : h_2<GeneralButton>() {
    /**
     * Position in this list is the index fromJson matches on: 0 text, 1 deep_link, 2
     * click_analytic_data. Reordering it breaks that mapping.
     */
    private val options: m_2.a_2 = m_2.a_2.a("text", "deep_link", "click_analytic_data")
    private val mapOfStringStringAdapter: h_2<Map<String, String>> =
        moshi.f(y.j(Map::class.java, String::class.java, String::class.java), d0.b(),
            "textMap")
    private val stringAdapter: h_2<String> = moshi.f(String::class.java, d0.b(), "deepLink")
    private val nullableClickAnalyticDataAdapter: h_2<ClickAnalyticData> =
        moshi.f(ClickAnalyticData::class.java,
            d0.b(), "clickAnalyticData")

    /**
     * Capacity 35 is "GeneratedJsonAdapter(" (21) plus "GeneralButton" (13) plus ")" (1).
     */
    override fun toString(): String {
        return StringBuilder(35).run { append("GeneratedJsonAdapter").append('(').append("GeneralButton") }
            .append(')')
            .toString()
    }

    override fun fromJson(reader: m_2): GeneralButton {
        reader.c()
        var textMap: Map<String, String>? = null
        var deepLink: String? = null
        var clickAnalyticData: ClickAnalyticData? = null
        while (reader.p()) {
            // If a key repeats, the later value overwrites the earlier one. -1 covers names not in
            // options.
            when (reader.g0(options)) {
                -1 -> {
                    reader.p0()
                    reader.q0()
                }
                // An explicit null for text fails here. An absent text key fails later, at
                // construction.
                0 -> textMap = mapOfStringStringAdapter.fromJson(reader) ?: throw c.u("textMap",
                    "text", reader)
                1 -> deepLink = stringAdapter.fromJson(reader)
                    ?: throw c.u("deepLink", "deep_link",
                        reader)
                // Null is accepted, so a button may have no analytic data.
                2 -> clickAnalyticData = nullableClickAnalyticDataAdapter.fromJson(reader)
            }
        }
        reader.f()
        // text and deep_link are both required, and missing either one throws.
        return GeneralButton(textMap ?: throw c.m("textMap", "text", reader),
            deepLink ?: throw c.m("deepLink", "deep_link", reader), clickAnalyticData)
    }

    /**
     * Keys are always written in this fixed order. click_analytic_data is written even when its
     * value is null.
     */
    override fun toJson(writer: s_2, value: GeneralButton?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.c()
        writer.B("text")
        mapOfStringStringAdapter.toJson(writer, value.textMap)
        writer.B("deep_link")
        stringAdapter.toJson(writer, value.deepLink)
        writer.B("click_analytic_data")
        nullableClickAnalyticDataAdapter.toJson(writer, value.clickAnalyticData)
        writer.g()
    }
}
