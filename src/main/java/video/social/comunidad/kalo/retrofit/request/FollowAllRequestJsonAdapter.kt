package video.social.comunidad.kalo.retrofit.request

import i.h.a.h_2
import i.h.a.m_2
import i.h.a.s_2
import i.h.a.v
import i.h.a.z.c

class FollowAllRequestJsonAdapter(moshi: v) : h_2<FollowAllRequest>() {
    /**
     * Each name's position here is its branch index in fromJson, so "follow_user_hash" is 0.
     */
    private val options: m_2.a_2 = m_2.a_2.a("follow_user_hash")

    private val stringAdapter: h_2<String> = moshi.f(
        String::class.java, emptySet(), "userHash")

    override fun toString(): String {
        return buildString(38) {
            append("GeneratedJsonAdapter(").append("FollowAllRequest").append(')')
        }
    }

    /**
     * A JSON null for the hash fails at once, while an absent key fails only after the whole
     * object is read.
     */
    override fun fromJson(reader: m_2): FollowAllRequest {
        reader.c()

        var userHash: String? = null
        while (reader.p()) {
            // The -1 branch covers names outside options and leaves userHash untouched. A repeated
            // key overwrites the earlier value.
            when (reader.g0(options)) {
                -1 -> {
                    reader.p0()
                    reader.q0()
                }

                0 -> userHash = stringAdapter.fromJson(reader)
                    ?: throw c.u("userHash", "follow_user_hash", reader)
            }
        }
        reader.f()
        return FollowAllRequest(
            userHash = userHash ?: throw c.m("userHash", "follow_user_hash", reader)
        )
    }

    /**
     * Null is refused here rather than written, and the message points to the nullSafe wrapper.
     */
    override fun toJson(writer: s_2, value: FollowAllRequest?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.c()
        writer.B("follow_user_hash")
        stringAdapter.toJson(writer, value.userHash)
        writer.g()
    }
}
