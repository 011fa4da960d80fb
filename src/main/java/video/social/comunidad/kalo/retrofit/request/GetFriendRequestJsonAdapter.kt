package video.social.comunidad.kalo.retrofit.request

import i.h.a.h_2
import i.h.a.m_2
import i.h.a.s_2
import i.h.a.v
import i.h.a.z.c

class GetFriendRequestJsonAdapter(moshi: v) : h_2<GetFriendRequest>() {
    /**
     * The order fixes the when indices as requester 0, owner 1, pull_number 2, page 3, so both
     * must change together.
     */
    private val options: m_2.a_2 = m_2.a_2.a("requester_user_hash",
        "owner_user_hash", "pull_number", "page")

    private val nullableStringAdapter: h_2<String?> = moshi.f(String::class.java,
        emptySet(), "myUserHash")

    private val stringAdapter: h_2<String> = moshi.f(String::class.java, emptySet(),
        "targetUserHash")

    /**
     * pull_number and page share this one adapter.
     */
    private val intAdapter: h_2<Int> = moshi.f(Int::class.javaPrimitiveType, emptySet(),
        "pullNumber")

    override fun toString(): String {
        return buildString(38) {
            append("GeneratedJsonAdapter(").append("GetFriendRequest").append(')')
        }
    }

    override fun fromJson(reader: m_2): GetFriendRequest {
        reader.c()

        // The holders are nullable so that "key not seen" stays distinct from a real 0 or empty
        // string.
        var myUserHash: String? = null
        var targetUserHash: String? = null
        var pullNumber: Int? = null
        var page: Int? = null
        while (reader.p()) {
            when (reader.g0(options)) {
                -1 -> {
                    reader.p0()
                    reader.q0()
                }

                // A missing key or a JSON null leaves myUserHash null, and neither is an error.
                0 -> myUserHash = nullableStringAdapter.fromJson(reader)
                1 -> targetUserHash = stringAdapter.fromJson(reader)
                        ?: throw c.u("targetUserHash", "owner_user_hash",
                                reader)

                2 -> pullNumber = intAdapter.fromJson(reader)
                        ?: throw c.u("pullNumber", "pull_number", reader)

                3 -> page = intAdapter.fromJson(reader) ?: throw c.u("page",
                            "page", reader)
            }
        }
        reader.f()
        // Any required field still null was never present, so this throws with both the property
        // and the JSON key.
        return GetFriendRequest(
                myUserHash = myUserHash, targetUserHash =
                        targetUserHash ?: throw c.m("targetUserHash",
                                "owner_user_hash", reader), pullNumber = pullNumber ?:
                        throw c.m("pullNumber", "pull_number", reader), page =
                page ?: throw c.m("page", "page", reader)
        )
    }

    override fun toJson(writer: s_2, value: GetFriendRequest?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.c()
        writer.B("requester_user_hash")
        // requester_user_hash is always written, with a null value when myUserHash is null.
        nullableStringAdapter.toJson(writer, value.myUserHash)
        writer.B("owner_user_hash")
        stringAdapter.toJson(writer, value.targetUserHash)
        writer.B("pull_number")
        intAdapter.toJson(writer, value.pullNumber)
        writer.B("page")
        intAdapter.toJson(writer, value.page)
        writer.g()
    }
}
