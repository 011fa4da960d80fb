package video.social.comunidad.kalo.core.service

/**
 * The app's switches that other modules read.
 */
interface CoreService {
    /** Whether events are also sent to the Sensors analytics service. */
    fun isTrackToSensorsEnabled(): Boolean
}
