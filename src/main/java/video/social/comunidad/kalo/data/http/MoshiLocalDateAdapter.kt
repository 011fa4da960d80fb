/*
 * Maps LocalDate to and from yyyy-MM-dd JSON strings with a ThreeTen formatter; parse failures are
 * logged and become null rather than errors.
 */
package video.social.comunidad.kalo.data.http

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import timber.log.Timber

class MoshiLocalDateAdapter {
    @FromJson
    fun fromJson(s: String?): LocalDate? {
        return if (s == null) null else parse(s)
    }

    @ToJson
    fun toJson(date: LocalDate?): String? {
        // A null date is written as null.
        return date?.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))
    }

    companion object {
        /**
         * Blank or malformed input is logged and yields null; runCatching keeps the parse
         * exception from reaching Moshi.
         */
        fun parse(s: String?): LocalDate? {
            if (s.isNullOrBlank()) {
                Timber.e("empty time string")
                return null
            }

            var v: LocalDate? = null
            kotlin.runCatching {
                val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
                v = LocalDate.parse(s, formatter)
            }.onFailure { Timber.e(it) }
            return v
        }
    }
}
