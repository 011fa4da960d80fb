package video.social.comunidad.kalo.retrofit.schema

import i.h.a.h_2
import i.h.a.j_2
import i.h.a.m_2
import i.h.a.s_2
import i.h.a.v
import i.h.a.y
import i.h.a.z.c
import java.lang.reflect.Constructor

/**
 * Bit 0 of the constructor mask is hasMore and bit 1 is result, matching the indexes in options.
 */
internal class EventVideosResultJsonAdapter(moshi: v) : h_2<EventVideosResult>() {

    private val options: m_2.a_2 = m_2.a_2.a("has_more", "results")

    private val booleanAdapter: h_2<Boolean> = moshi.f(Boolean::class.java, emptySet(), "hasMore")

    private val nullableListOfVideoAdapter: h_2<List<Video>?> = moshi.f(y.j(List::class.java,
        Video::class.java), emptySet(), "result")

    @Volatile
    private var constructorRef: Constructor<EventVideosResult>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(EventVideosResult)"
    }

    override fun fromJson(reader: m_2): EventVideosResult {
        var hasMore = false
        var result: List<Video>? = null
        // Bits still set mark properties missing from the JSON, so their defaults are used.
        var mask0 = -1
        reader.c()
        while (reader.p()) {
            when (reader.g0(options)) {
                -1 -> {
                    reader.p0()
                    reader.q0()
                }
                0 -> {
                    // A null has_more is rejected instead of falling back to false.
                    hasMore = booleanAdapter.fromJson(reader) ?: throw c.u("hasMore",
                        "has_more", reader)
                    // With only has_more present, mask0 ends as 0xfffffffe, so result keeps its
                    // default.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // An explicit JSON null still counts as present and clears bit 1.
                    result = nullableListOfVideoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.f()
        // Cached after the first lookup; two threads racing here may each look it up, which only
        // repeats work.
        val localConstructor: Constructor<EventVideosResult> = this.constructorRef ?:
        EventVideosResult::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
            List::class.java, Int::class.javaPrimitiveType, c.c_3)
                .also { this.constructorRef = it }
        return localConstructor.newInstance(hasMore, result, mask0, null)
    }

    override fun toJson(writer: s_2, value: EventVideosResult?) {
        // Null values are not written here; callers must wrap the adapter to allow them.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.c()
        writer.B("has_more")
        booleanAdapter.toJson(writer, value.hasMore)
        writer.B("results")
        nullableListOfVideoAdapter.toJson(writer, value.result)
        writer.g()
    }
}
