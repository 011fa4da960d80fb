/*
 * Reports sign-up milestones through the application context, with all four tracker flags set.
 */
package video.social.comunidad.kalo.common

import video.social.comunidad.kalo.KaloApplication
import analytics.tracking.EventTracker

/**
 * Milestones of a sign-up.
 */
object SignupEvents {

    fun onRegistered() =
            EventTracker.trackFlaggedEvent(KaloApplication.getApp(), "registered", true, true, true, true, null)
}
