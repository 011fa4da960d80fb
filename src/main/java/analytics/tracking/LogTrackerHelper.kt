/*
 * Writes every tracked event to the log instead of sending it anywhere. Each tracking call goes to
 * log, whatever its flags or context. log builds an EventPayload from the event name, the user's
 * device id and hash, two stored user properties and this instance's session id. It then adds each
 * parameter as a detail and writes the JSON to Timber. setUserProperty only keeps values in
 * memory, and log reads back only media_source and campaign.
 */
package analytics.tracking

import android.content.Context
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import timber.log.Timber
import video.social.comunidad.kalo.user.helper.UserHelper

/**
 * Stand-in for the analytics services (AppsFlyer, Facebook, Firebase), which are not rebuilt:
 * each event becomes the app's EventPayload and is written to the log under the tag "event".
 */
class LogTrackerHelper(private val userHelper: UserHelper) : DataTrackerHelper {

    /**
     * Made once per instance, so all events logged by one instance share it.
     */
    private val sessionId = UUID.randomUUID().toString()
    /**
     * A later call with the same name replaces the earlier value.
     */
    private val userProperties = HashMap<String, String>()

    override fun setUserProperty(context: Context, name: String, value: String) {
        userProperties[name] = value
    }

    override fun trackEvent(context: Context?, event: TrackEvent, params: Map<String?, Any?>?) {
        log(event.name, params)
    }

    override fun trackFlaggedEvent(
        context: Context?, event: String, useAppsFlyer: Boolean, value: Boolean,
        useFacebook: Boolean, useFirebase: Boolean, params: Map<String?, Any?>?
    ) {
        log(event, params)
    }

    override fun trackFlaggedEventAlt(
        context: Context?, event: String, useAppsFlyer: Boolean, value: Boolean,
        useFacebook: Boolean, useFirebase: Boolean, params: Map<String?, Any?>?
    ) {
        log(event, params)
    }

    private fun log(action: String, params: Map<String?, Any?>?) {
        // A new formatter on each call, giving second precision in the device's default time zone.
        val timestamp = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date())
        // media_source and campaign stay null until setUserProperty has stored them; the sixth
        // field is always null here.
        val payload = EventPayload(action, userHelper.deviceId(), userHelper.userHash(),
                userProperties["media_source"], userProperties["campaign"], null, sessionId, timestamp)
        // Entries with a null key are dropped; values go in as given, null included.
        params?.forEach { (key, value) -> if (key != null) payload.withDetail(key, value) }
        Timber.tag("event").i(payload.toJson())
    }
}
