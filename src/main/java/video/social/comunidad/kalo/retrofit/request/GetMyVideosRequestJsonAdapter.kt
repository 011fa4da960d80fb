package video.social.comunidad.kalo.retrofit.request

import i.h.a.h_2
import i.h.a.m_2
import i.h.a.s_2
import i.h.a.v
import i.h.a.z.c

class GetMyVideosRequestJsonAdapter(moshi: v) :
    h_2<GetMyVideosRequest>() {
    /**
     * A name's position selects its branch, giving requester 0, owner 1, pull_number 2 and page 3.
     */
    private val options: m_2.a_2 = m_2.a_2.a(
        "requester_user_hash", "owner_user_hash", "pull_number", "page"
    )

    /**
     * Both hash fields share this adapter, even though its label names only myUserHash.
     */
    private val stringAdapter: h_2<String> = moshi.f(
        String::class.java, emptySet(), "myUserHash"
    )

    private val intAdapter: h_2<Int> = moshi.f(
        Int::class.javaPrimitiveType, emptySet(), "pullNumber"
    )

    override fun toString(): String {
        return buildString(40) {
            append("GeneratedJsonAdapter(").append("GetMyVideosRequest").append(')')
        }
    }

    override fun fromJson(reader: m_2): GetMyVideosRequest {
        reader.c()

        // Null means "not seen yet", so a page of 0 read from JSON is kept as 0.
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

                // An explicit null fails here, naming the property and the key. A repeated key
                // replaces the earlier value.
                0 -> myUserHash = stringAdapter.fromJson(reader)
                    ?: throw c.u(
                        "myUserHash", "requester_user_hash", reader
                    )

                1 -> targetUserHash = stringAdapter.fromJson(reader)
                    ?: throw c.u(
                        "targetUserHash", "owner_user_hash", reader
                    )

                2 -> pullNumber = intAdapter.fromJson(reader)
                    ?: throw c.u(
                        "pullNumber", "pull_number", reader
                    )

                3 -> page = intAdapter.fromJson(reader)
                    ?: throw c.u(
                        "page", "page", reader
                    )
            }
        }
        reader.f()
        // A missing key of any of the four throws here, only after the whole object has been
        // consumed.
        return GetMyVideosRequest(
            myUserHash = myUserHash ?: throw c.m(
                "myUserHash", "requester_user_hash", reader
            ),
            targetUserHash = targetUserHash ?: throw c.m(
                "targetUserHash", "owner_user_hash", reader
            ),
            pullNumber = pullNumber ?: throw c.m(
                "pullNumber", "pull_number", reader
            ),
            page = page ?: throw c.m("page", "page", reader)
        )
    }

    override fun toJson(
        writer: s_2,
        value: GetMyVideosRequest?
    ) {
        // Null values are rejected, so callers that need them must go through the nullSafe
        // wrapper.
        if (value == null) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.c()
        writer.B("requester_user_hash")
        stringAdapter.toJson(writer, value.myUserHash)
        writer.B("owner_user_hash")
        stringAdapter.toJson(writer, value.targetUserHash)
        writer.B("pull_number")
        intAdapter.toJson(writer, value.pullNumber)
        writer.B("page")
        intAdapter.toJson(writer, value.page)
        writer.g()
    }
}
