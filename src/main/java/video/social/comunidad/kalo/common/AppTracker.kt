package video.social.comunidad.kalo.common

import android.content.Context
import analytics.tracking.EventTracker

/**
 * Conversion events reported to every analytics destination.
 */
object AppTracker {

    @JvmStatic
    fun trackSignUp(context: Context?) =
            EventTracker.trackFlaggedEvent(context, "sign_up", true, true, true, true, null)
}
