package video.social.comunidad.kalo.tutorial

import android.location.Location

/**
 * immutable data class
 */
data class KaloLocation(val location: Location?)
