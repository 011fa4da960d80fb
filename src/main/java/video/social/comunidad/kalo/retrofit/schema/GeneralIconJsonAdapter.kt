package video.social.comunidad.kalo.retrofit.schema

import i.h.a.h_2
import i.h.a.m_2
import i.h.a.s_2
import i.h.a.v
import i.h.a.z.c
import kotlin.z.d0

class GeneralIconJsonAdapter(moshi: v) : h_2<GeneralIcon>() {
    /**
     * Index order must match the when branches in fromJson, from avatar at 0 through
     * click_analytic_data at 4.
     */
    private val options: m_2.a_2 =
        m_2.a_2.a("avatar", "deep_link", "is_kol", "kol_level", "click_analytic_data")
    /**
     * The same adapter reads and writes both avatar and deep_link.
     */
    private val stringAdapter: h_2<String> = moshi.f(String::class.java, d0.b(), "avatar")
    private val booleanAdapter: h_2<Boolean> = moshi.f(Boolean::class.javaPrimitiveType!!, d0.b(),
        "isKol")
    private val intAdapter: h_2<Int> = moshi.f(Int::class.javaPrimitiveType!!, d0.b(), "kolLevel")
    private val nullableClickAnalyticDataAdapter: h_2<ClickAnalyticData> =
        moshi.f(ClickAnalyticData::class.java,
            d0.b(), "clickAnalyticData")

    /**
     * Capacity 33 is "GeneratedJsonAdapter(" (21) plus "GeneralIcon" (11) plus ")" (1).
     */
    override fun toString(): String {
        return StringBuilder(33).run { append("GeneratedJsonAdapter").append('(').append("GeneralIcon") }
            .append(')')
            .toString()
    }

    override fun fromJson(reader: m_2): GeneralIcon {
        reader.c()
        var avatar: String? = null
        var deepLink: String? = null
        var isKol: Boolean? = null
        // This starts at 0 rather than null, so an omitted kol_level yields 0, the same as the
        // constructor default.
        var kolLevel: Int? = 0

        var clickAnalyticData: ClickAnalyticData? = null
        while (reader.p()) {
            // If a key repeats, the later value wins. -1 covers names not in options.
            when (reader.g0(options)) {
                -1 -> {
                    reader.p0()
                    reader.q0()
                }
                0 -> avatar = stringAdapter.fromJson(reader)
                    ?: throw c.u("avatar", "avatar", reader)
                1 -> deepLink = stringAdapter.fromJson(reader)
                    ?: throw c.u("deepLink", "deep_link",
                        reader)
                // kol_level may be omitted, but an explicit null for is_kol or kol_level is
                // rejected.
                2 -> isKol = booleanAdapter.fromJson(reader)
                    ?: throw c.u("isKol", "is_kol",
                        reader)
                3 -> kolLevel = intAdapter.fromJson(reader)
                    ?: throw c.u("kolLevel", "kol_level", reader)
                4 -> clickAnalyticData = nullableClickAnalyticDataAdapter.fromJson(reader)
            }
        }
        reader.f()
        // avatar, deep_link and is_kol must be present. clickAnalyticData may stay null.
        return GeneralIcon(avatar ?: throw c.m("avatar", "avatar", reader),
            deepLink ?: throw c.m("deepLink", "deep_link", reader),
            isKol ?: throw c.m("isKol", "is_kol", reader),
            kolLevel ?: 0,
            clickAnalyticData)
    }

    /**
     * A null value throws, as the message says. Nullable icons need the null-safe wrapper.
     */
    override fun toJson(writer: s_2, value: GeneralIcon?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.c()
        writer.B("avatar")
        stringAdapter.toJson(writer, value.avatar)
        writer.B("deep_link")
        stringAdapter.toJson(writer, value.deepLink)
        writer.B("is_kol")
        booleanAdapter.toJson(writer, value.isKol)
        writer.B("kol_level")
        intAdapter.toJson(writer, value.kolLevel)
        writer.B("click_analytic_data")
        nullableClickAnalyticDataAdapter.toJson(writer, value.clickAnalyticData)
        writer.g()
    }
}
