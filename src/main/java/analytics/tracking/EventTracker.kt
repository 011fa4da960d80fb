/*
 * Acts as a single shared facade that forwards tracking calls to a DataTrackerHelper installed
 * through setDataTrackerHelper. Until a helper is set, every forwarding method is a silent no-op,
 * so the helper has to be set before events are tracked. Push token registration and activity
 * tracking do nothing in any case.
 */
package analytics.tracking

import android.app.Activity
import android.content.Context

object EventTracker {

    /** The tracker itself, as callers also reach it. */
    val instance: EventTracker get() = this

    /**
     * Stays null until setDataTrackerHelper runs; each forwarding call uses a safe call, so events
     * sent earlier are dropped.
     */
    private var helper: DataTrackerHelper? = null

    /**
     * Replaces any earlier helper, and later calls go to the new one.
     */
    fun setDataTrackerHelper(dataTrackerHelper: DataTrackerHelper) {
        helper = dataTrackerHelper
    }

    fun setUserProperty(context: Context, name: String, value: String) {
        helper?.setUserProperty(context, name, value)
    }

    fun trackEvent(context: Context?, event: TrackEvent, params: Map<out String?, Any?
>? = null) {
        // The cast only changes the map's declared type without copying it, and null params pass
        // through as null.
        @Suppress("UNCHECKED_CAST") helper?.trackEvent(context, event, params as Map<String?, Any?>?)
    }

    /** An event without parameters. */
    fun track(context: Context?, event: TrackEvent) = trackEvent(context, event)

    /**
     * Passes the name, the three service flags, value and params to the helper unchanged.
     */
    fun trackFlaggedEvent(
        context: Context?,
        event: String,
        useAppsFlyer: Boolean,
        value: Boolean,
        useFacebook: Boolean,
        useFirebase: Boolean,
        params: Map<String?, Any?>?
    ) {
        helper?.trackFlaggedEvent(context, event, useAppsFlyer, value, useFacebook, useFirebase, params)
    }

    /**
     * Forwards the same arguments as trackFlaggedEvent, but to the helper's alternate method.
     */
    fun trackFlaggedEventAlt(
        context: Context?,
        event: String,
        useAppsFlyer: Boolean,
        value: Boolean,
        useFacebook: Boolean,
        useFirebase: Boolean,
        params: Map<String?, Any?>?
    ) {
        helper?.trackFlaggedEventAlt(context, event, useAppsFlyer, value, useFacebook, useFirebase, params)
    }

    fun registerPushToken(context: Context, token: String) {
        // Intentionally does nothing.
    }

    fun trackActivity(activity: Activity) {
        // Intentionally does nothing.
    }
}
