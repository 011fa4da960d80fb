package video.social.comunidad.kalo.videodetail

import android.content.Context
import org.threeten.bp.Duration
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter
import video.social.comunidad.kalo.R

/**
 * How long ago a time was, as the lists show it: just now, minutes, hours, days, then the date.
 */
object TimeIntervalFormatter {

    fun format(context: Context, time: LocalDateTime): String {
        val elapsed = Duration.between(time, LocalDateTime.now())
        return when {
            elapsed.toMinutes() < 1 -> context.getString(R.string.time_just_now)
            elapsed.toHours() < 1 -> context.getString(R.string.time_minutes_ago, elapsed.toMinutes())
            elapsed.toDays() < 1 -> context.getString(R.string.time_hours_ago, elapsed.toHours())
            elapsed.toDays() < 7 -> context.getString(R.string.time_days_ago, elapsed.toDays())
            else -> time.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))
        }
    }
}
