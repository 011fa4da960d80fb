package video.social.comunidad.kalo.network.api

/**
 * The backend's daily check-in API (Retrofit); its calls are declared as the pages that make them
 * are built.
 */
interface CheckInRepository
