package video.social.comunidad.kalo.photopicker.imgselect

import android.os.SystemClock

/**
 * Drops a tap that follows the last accepted one within half a second.
 */
object FastClickGuard {
    private const val INTERVAL_MS = 500L
    private var lastClick = -INTERVAL_MS

    @JvmStatic
    fun isFastClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick < INTERVAL_MS) return true
        lastClick = now
        return false
    }
}
