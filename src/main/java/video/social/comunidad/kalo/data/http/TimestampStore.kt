package video.social.comunidad.kalo.data.http

import android.content.SharedPreferences

/**
 * The server's clock as last seen: the time a response carried and when it arrived, so the
 * Timestamp header of a request follows the server's time rather than the device's.
 */
class TimestampStore(private val preferences: SharedPreferences) {

    /**
     * The server's time now, in milliseconds, or the device's until a response has told it.
     */
    fun timestamp(): String {
        val offset = preferences.getLong(KEY_SERVER_OFFSET, 0L)
        return (System.currentTimeMillis() + offset).toString()
    }

    fun saveTimestamp(serverTime: Long) {
        preferences.edit().putLong(KEY_SERVER_OFFSET, serverTime - System.currentTimeMillis()).apply()
    }

    private companion object {
        const val KEY_SERVER_OFFSET = "KEY_SERVER_TIME_OFFSET"
    }
}
