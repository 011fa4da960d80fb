/*
 * Converts LocalDateTime to and from yyyy-MM-dd HH:mm:ss strings that carry UTC time, while values
 * in memory are in the device's default zone. Writing shifts local time to UTC and reading shifts
 * it back. Reading also accepts a trailing zone offset, and failures are logged and give null.
 */
package video.social.comunidad.kalo.data.http

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import org.threeten.bp.LocalDateTime
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset
import org.threeten.bp.format.DateTimeFormatter
import timber.log.Timber

class MoshiLocalDateTimeAdapter {
    @FromJson
    fun fromJson(s: String?): LocalDateTime? {
        return if (s == null) null else parse(s)
    }

    @ToJson
    fun toJson(dateTime: LocalDateTime?): String? {
        // A null input is replaced by LocalDateTime.MIN, so only a formatting failure returns null.
        val target = dateTime ?: LocalDateTime.MIN
        var ret: String? = null
        try {
            // In a zone at +02:00, a local 10:00:00 is written as 08:00:00.
            ret = target.atZone(ZoneId.systemDefault()).toInstant().atOffset(ZoneOffset.UTC).toLocalDateTime().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
        } catch (e: Throwable) {
            Timber.e("error LocalDateTime:$dateTime")
        }
        return ret
    }

    companion object {
        fun parse(s: String?): LocalDateTime? {
            if (s.isNullOrBlank()) {
                Timber.e("empty time string")
                return null
            }
            var value: LocalDateTime? = null
            kotlin.runCatching {
                val parsed = LocalDateTime.parse(s, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
                // The text is read as UTC, so 08:00:00 becomes 10:00:00 in a +02:00 zone, matching
                // toJson.
                value = parsed.atOffset(ZoneOffset.UTC).toInstant().atZone(ZoneId.systemDefault()).toLocalDateTime()
            }.onFailure {
                Timber.w("parse time string error: $s")
                // Fall back to a pattern with an optional zone offset.
                kotlin.runCatching {
                    // A trailing offset such as +05:00 is honoured instead of assuming UTC, then
                    // converted to the default zone.
                    value = OffsetDateTime.parse(s, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss[XXX][X]")).atZoneSameInstant(ZoneId.systemDefault()).toLocalDateTime()
                }.onFailure {
                    Timber.e("parse time as yyyy-MM-dd HH:mm:ss[XXX][X] error: $s")
                }
            }

            // Null when both patterns fail.
            return value
        }
    }
}
