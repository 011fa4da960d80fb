package video.social.comunidad.kalo.retrofit.schema

import i.h.a.h_2
import i.h.a.m_2
import i.h.a.s_2
import i.h.a.v
import i.h.a.y
import i.h.a.z.c
import java.lang.reflect.Constructor

class FeaturedJsonAdapter(moshi: v) : h_2<Featured>() {
    /**
     * Branch numbers follow this order: has_more is 0 and results is 1.
     */
    private val options: m_2.a_2 = m_2.a_2.a("has_more", "results")
    private val booleanAdapter: h_2<Boolean> = moshi.f(Boolean::class.java, emptySet(), "hasMore")
    private val nullableListOfFeaturedEventsAdapter: h_2<List<FeaturedEvents>?> =
        moshi.f(y.j(List::class.java, FeaturedEvents::class.java), emptySet(), "events")

    @Volatile
    private var constructorRef: Constructor<Featured>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"Featured"})"

    override fun fromJson(reader: m_2): Featured {
        var hasMore: Boolean? = false
        var events: List<FeaturedEvents>? = null
        // Bits still set after reading mark properties that take their default value
        var mask = -1
        reader.c()
        while (reader.p()) {
            when (reader.g0(options)) {
                -1 -> {
                    reader.p0()
                    reader.q0()
                }
                0 -> {
                    // A null has_more is rejected. An absent one leaves bit 0 set, so the class
                    // default applies.
                    hasMore = booleanAdapter.fromJson(reader) ?:
                        throw c.u("hasMore", "has_more", reader)
                    mask = mask and 1L.inv().toInt()
                }
                1 -> {
                    // The JSON key "results" fills events. If it is absent, bit 1 (value 2) stays
                    // set, so mask is -2 when only has_more arrived.
                    events = nullableListOfFeaturedEventsAdapter.fromJson(reader)
                    mask = mask and 2L.inv().toInt()
                }
            }
        }
        reader.f()
        // The argument order hasMore, events, mask, marker must match the parameter types looked
        // up below.
        return constructorRef?.let {
            it.newInstance(
                hasMore, events, mask,
                null
            )
        } ?: Featured::class.java.getDeclaredConstructor(
            Boolean::class.java, List::class.java, Int::class.java,
            c.c_3
        ).also { constructorRef = it }.newInstance(
            hasMore, events, mask, null
        )
    }

    override fun toJson(writer: s_2, featured: Featured?) {
        if (featured == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.c()
        writer.B("has_more")
        booleanAdapter.toJson(writer, featured.hasMore)
        writer.B("results")
        nullableListOfFeaturedEventsAdapter.toJson(writer, featured.events)
        writer.g()
    }
}
