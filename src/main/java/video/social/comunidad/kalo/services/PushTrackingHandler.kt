/*
 * Handles the arrival of a push notification: it stores the payload's push id in PushIdRecorder
 * and, only when the remote config flag "track_to_sensors" is true, reports the arrival to
 * EventTracker.
 */
package video.social.comunidad.kalo.services

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.onesignal.OSNotification
import com.onesignal.OneSignal
import video.social.comunidad.kalo.KaloApplication
import video.social.comunidad.kalo.common.EventTracker

class PushTrackingHandler : OneSignal.NotificationReceivedHandler {

    override fun notificationReceived(data: OSNotification?) {
        try {
            var pushId: String? = null
            try {
                pushId = data?.payload?.additionalData?.get("push_id")?.toString()
            } catch (e: Throwable) {
                e.printStackTrace()
            }

            // Without a push id nothing is recorded, yet the tracking below still runs with a null
            // id.
            pushId?.let { PushIdRecorder.markPushReceived(KaloApplication.getApplicationContext(), it) }
            val remoteConfig = FirebaseRemoteConfig.getInstance()
            val isTrackToSensorsEnabled = remoteConfig.getBoolean("track_to_sensors")
            if (isTrackToSensorsEnabled) {
                EventTracker.trackPushTracked(KaloApplication.getApplicationContext(), pushId, false)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
