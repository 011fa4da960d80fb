/*
 * Declares where tracked data goes: a user property setter, a call for TrackEvent values, and two
 * calls that name the event as a string and carry per-service flags and optional parameters.
 */
package analytics.tracking

import android.content.Context

/**
 * Where EventTracker sends what it is given; set once at start-up with
 * EventTracker.setDataTrackerHelper.
 */
interface DataTrackerHelper {

    fun setUserProperty(context: Context, name: String, value: String)

    fun trackEvent(context: Context?, event: TrackEvent, params: Map<String?, Any?>?)

    /**
     * params may be null and may hold null keys.
     */
    fun trackFlaggedEvent(
        context: Context?,
        event: String,
        useAppsFlyer: Boolean,
        value: Boolean,
        useFacebook: Boolean,
        useFirebase: Boolean,
        params: Map<String?, Any?>?
    )

    fun trackFlaggedEventAlt(
        context: Context?,
        event: String,
        useAppsFlyer: Boolean,
        value: Boolean,
        useFacebook: Boolean,
        useFirebase: Boolean,
        params: Map<String?, Any?>?
    )
}
