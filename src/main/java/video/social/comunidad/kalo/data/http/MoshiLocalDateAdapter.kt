package video.social.comunidad.kalo.data.http

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import q.d.a.f_2
import s.a.a_2

class MoshiLocalDateAdapter {
    @FromJson
    fun fromJson(s: String?): f_2? {
        // Null passes through. Blank or unparsable text also yields null via parse.
        return if (s == null) null else parse(s)
    }

    @ToJson
    fun toJson(date: f_2?): String? {
        return date?.r(q.d.a.v.b.h("yyyy-MM-dd"))
    }

    companion object {
        fun parse(s: String?): f_2? {
            if (s.isNullOrBlank()) {
                a_2.b("empty time string")
                return null
            }

            var v: f_2? = null
            // A string not matching yyyy-MM-dd is caught here, leaving null.
            kotlin.runCatching {
                val formatter = q.d.a.v.b.h("yyyy-MM-dd")
                v = f_2.i0(s, formatter)
            }.onFailure { a_2.i(it) }
            return v
        }
    }
}
