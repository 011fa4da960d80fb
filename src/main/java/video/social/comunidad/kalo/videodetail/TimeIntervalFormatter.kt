package video.social.comunidad.kalo.videodetail

import android.content.Context
import org.threeten.bp.Duration
import org.threeten.bp.LocalDateTime
import video.social.comunidad.kalo.R

/**
 * How long ago a time was, for the user: minutes, then hours, then days.
 */
object TimeIntervalFormatter {

    fun format(context: Context, time: LocalDateTime): String {
        val minutes = Duration.between(time, LocalDateTime.now()).toMinutes().coerceAtLeast(1)
        return when {
            minutes < 60 -> context.getString(R.string.time_interval_minutes, minutes)
            minutes < 24 * 60 -> context.getString(R.string.time_interval_hours, minutes / 60)
            else -> context.getString(R.string.time_interval_days, minutes / (24 * 60))
        }
    }
}
