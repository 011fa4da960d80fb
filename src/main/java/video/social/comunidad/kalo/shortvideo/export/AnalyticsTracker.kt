package video.social.comunidad.kalo.shortvideo.export

import analytics.tracking.EventTracker
import analytics.tracking.TrackEvent
import android.content.Context

/**
 * The short-video screens' events, sent through the app's EventTracker.
 */
object AnalyticsTracker {

    @JvmStatic
    fun track(context: Context?, event: TrackEvent, params: Map<String?, Any?>?) =
            EventTracker.trackEvent(context, event, params)
}
