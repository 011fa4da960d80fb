package video.social.comunidad.kalo.retrofit.schema

import i.h.a.h_2
import i.h.a.m_2
import i.h.a.s_2
import i.h.a.v
import i.h.a.z.c
import kotlin.z.d0

class GeneralImageJsonAdapter(moshi: v) : h_2<GeneralImage>() {
    /**
     * Index order must match fromJson: 0 url, 1 deep_link, 2 click_analytic_data.
     */
    private val options: m_2.a_2 = m_2.a_2.a("url", "deep_link", "click_analytic_data")
    private val stringAdapter: h_2<String> = moshi.f(String::class.java, d0.b(), "url")
    private val nullableClickAnalyticDataAdapter: h_2<ClickAnalyticData> =
        moshi.f(ClickAnalyticData::class.java,
            d0.b(), "clickAnalyticData")

    /**
     * Capacity 34 is "GeneratedJsonAdapter(" (21) plus "GeneralImage" (12) plus ")" (1).
     */
    override fun toString(): String {
        return StringBuilder(34).run { append("GeneratedJsonAdapter").append('(').append("GeneralImage") }
            .append(')')
            .toString()
    }

    override fun fromJson(reader: m_2): GeneralImage {
        reader.c()
        var url: String? = null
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
                // An explicit null for url or deep_link fails here. Missing keys fail at
                // construction instead.
                0 -> url = stringAdapter.fromJson(reader)
                    ?: throw c.u("url", "url", reader)
                1 -> deepLink = stringAdapter.fromJson(reader)
                    ?: throw c.u("deepLink", "deep_link",
                        reader)
                2 -> clickAnalyticData = nullableClickAnalyticDataAdapter.fromJson(reader)
            }
        }
        reader.f()
        // url and deep_link are required. click_analytic_data may be absent or null.
        return GeneralImage(url ?: throw c.m("url", "url", reader),
            deepLink ?: throw c.m("deepLink", "deep_link", reader),
            clickAnalyticData)
    }

    /**
     * A null value throws. Otherwise all three keys are written in fixed order, including a null
     * click_analytic_data.
     */
    override fun toJson(writer: s_2, value: GeneralImage?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.c()
        writer.B("url")
        stringAdapter.toJson(writer, value.url)
        writer.B("deep_link")
        stringAdapter.toJson(writer, value.deepLink)
        writer.B("click_analytic_data")
        nullableClickAnalyticDataAdapter.toJson(writer, value.clickAnalyticData)
        writer.g()
    }
}
