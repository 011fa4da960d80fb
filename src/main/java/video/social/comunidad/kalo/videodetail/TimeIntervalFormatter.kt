package video.social.comunidad.kalo.videodetail

import android.content.Context
import org.threeten.bp.Duration
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter
import video.social.comunidad.kalo.R

/**
 * How long ago a moment (in local time) was: "Just now", "5 min", "3 h", "2 d"; a
 * week or more shows the date.
 */
object TimeIntervalFormatter {

    @JvmStatic
    fun format(context: Context, origin: LocalDateTime, now: LocalDateTime = LocalDateTime.now()): String {
        val minutes = Duration.between(origin, now).toMinutes()
        return when {
            minutes < 1 -> context.getString(R.string.video_time_just_now)
            minutes < 60 -> context.getString(R.string.video_time_minutes, minutes)
            minutes < 24 * 60 -> context.getString(R.string.video_time_hours, minutes / 60)
            minutes < 7 * 24 * 60 -> context.getString(R.string.video_time_days, minutes / (24 * 60))
            else -> origin.format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))
        }
    }

}
