package video.social.comunidad.kalo.core.service

/**
 * What the video pages ask of the app's tracking set-up (Kodein).
 */
interface CoreService {
    /** Whether events are also sent to Sensors (remote switch "track_to_sensors"). */
    fun isTrackToSensorsEnabled(): Boolean
}
