package video.social.comunidad.kalo.services

import com.google.firebase.remoteconfig.g_2
import video.social.comunidad.kalo.core.service.CoreService

class TrackToSensorsService : CoreService {
    /**
     * Same "track_to_sensors" key as PushTrackingHandler; both must be changed together.
     */
    override fun isTrackToSensorsEnabled(): Boolean {
        val remoteConfig = g_2.g()
        return remoteConfig.e("track_to_sensors")
    }
}
