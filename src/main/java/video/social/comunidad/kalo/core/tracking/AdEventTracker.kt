package video.social.comunidad.kalo.core.tracking

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import video.social.comunidad.kalo.KaloApplication
import video.social.comunidad.kalo.data.http.TimestampStore

/**
 * The server's clock, as the backend's answers have shown it, and its UTC time texts.
 */
class AdEventTracker private constructor() {

    fun now(): Date = Date(TimestampStore(KaloApplication.getApp().appComponent.preferences).timestamp().toLong())

    /**
     * A "yyyy-MM-dd HH:mm:ss" UTC time in milliseconds; 0 when the text is not one.
     */
    fun parseUtcTime(time: String?): Long = try {
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(time!!)!!.time
    } catch (e: Exception) {
        0L
    }

    companion object {
        @JvmField
        val instance = AdEventTracker()
    }
}
