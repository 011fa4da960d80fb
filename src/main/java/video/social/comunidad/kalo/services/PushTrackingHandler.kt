package video.social.comunidad.kalo.services

import com.google.firebase.remoteconfig.g_2
import com.onesignal.r1
import com.onesignal.u0
import video.social.comunidad.kalo.KaloApplication
import video.social.comunidad.kalo.common.EventTracker

class PushTrackingHandler : r1.c0 {

    override fun a(data: u0?) {
        try {
            var pushId: String? = null
            // The inner catch lets a bad push_id still be tracked, just with a null id.
            try {
                pushId = data?.a?.e?.get("push_id")?.toString()
            } catch (e: Throwable) {
                e.printStackTrace()
            }

            val remoteConfig = g_2.g()
            // Tracking is sent only when "track_to_sensors" is true; TrackToSensorsService reads
            // the same key.
            val isTrackToSensorsEnabled = remoteConfig.e("track_to_sensors")
            if (isTrackToSensorsEnabled) {
                EventTracker.trackPushTracked(KaloApplication.getApplicationContext(), pushId, false)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
