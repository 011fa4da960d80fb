/*
 * Answers whether tracking to sensors is on by reading the "track_to_sensors" boolean from
 * Firebase Remote Config on each call.
 */
package video.social.comunidad.kalo.services

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import video.social.comunidad.kalo.core.service.CoreService

class TrackToSensorsService : CoreService {
    override fun isTrackToSensorsEnabled(): Boolean {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        return remoteConfig.getBoolean("track_to_sensors")
    }
}
