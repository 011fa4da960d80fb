package video.social.comunidad.kalo.data.http

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import q.d.a.g_2
import q.d.a.k_2
import q.d.a.q_2
import q.d.a.r_2
import s.a.a_2

class MoshiLocalDateTimeAdapter {
    @FromJson
    fun fromJson(s: String?): g_2? {
        return if (s == null) null else parse(s)
    }

    @ToJson
    fun toJson(dateTime: g_2?): String? {
        // A null input is replaced by g_2.a, so only a formatting failure returns null.
        val target = dateTime ?: g_2.a
        var ret: String? = null
        try {
            ret = target.p(q_2.t()).w().o(r_2.e).F().r(q.d.a.v.b.h("yyyy-MM-dd HH:mm:ss"))
        } catch (e: Throwable) {
            a_2.b("error LocalDateTime:$dateTime")
        }
        return ret
    }

    companion object {
        fun parse(s: String?): g_2? {
            if (s.isNullOrBlank()) {
                a_2.b("empty time string")
                return null
            }
            var value: g_2? = null
            // The second pattern is tried only if this one throws. value is assigned only on
            // success.
            kotlin.runCatching {
                val parsed = g_2.W(s, q.d.a.v.b.h("yyyy-MM-dd HH:mm:ss"))
                value = parsed.E(r_2.e).D().p(q_2.t()).y()
            }.onFailure {
                a_2.h("parse time string error: $s")
                // Fall back to a pattern with an optional zone offset.
                kotlin.runCatching {
                    // Bracketed sections are optional, so text with or without an offset after the
                    // seconds matches.
                    value = k_2.z(s, q.d.a.v.b.h("yyyy-MM-dd HH:mm:ss[XXX][X]")).F()
                }.onFailure {
                    a_2.b("parse time as yyyy-MM-dd HH:mm:ss[XXX][X] error: $s")
                }
            }

            return value
        }
    }
}
