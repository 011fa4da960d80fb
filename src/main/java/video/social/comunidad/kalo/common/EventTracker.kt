package video.social.comunidad.kalo.common

import android.app.Activity
import android.content.Context
import analytics.tracking.TrackEvent
import analytics.tracking.EventTracker as Tracker

/**
 * The app's named events, each sent through analytics.tracking.EventTracker under its action
 * name.
 */
object EventTracker {

    @JvmStatic
    fun trackEvent(context: Context?, event: TrackEvent, params: Map<String?, Any?>?) =
            Tracker.trackEvent(context, event, params)

    @JvmStatic
    fun trackSignupPromoViewed(context: Context?) = track(context, "signup_promo_viewed")

    @JvmStatic
    fun trackPrivacyPolicyClick(context: Context?) = track(context, "privacy_policy_click")

    @JvmStatic
    fun trackEmailSignUpClick(context: Context?) = track(context, "email_sign_up_click")

    @JvmStatic
    fun trackEmailLoginClick(context: Context?) = track(context, "email_login_click")

    @JvmStatic
    fun trackFacebookLoginClick(context: Context?) = track(context, "facebook_login_click")

    @JvmStatic
    fun trackGoogleLoginClick(context: Context?) = track(context, "google_login_click")

    @JvmStatic
    fun trackSocialLoginClick(context: Context?) = track(context, "social_login_click")

    @JvmStatic
    fun trackInviteCodeInputShown(context: Context?) = track(context, "invite_code_input_show")

    @JvmStatic
    fun reportLoginProblem(activity: Activity) = track(activity, "login_problem_report")

    /** A tapped push (pushId: its push_id). */
    @JvmStatic
    fun trackPushReceived(context: Context?, pushId: String?, inApp: Boolean) =
            track(context, "push_open", mapOf("push_id" to pushId, "in_app" to inApp))

    /** A push that reached the device. */
    @JvmStatic
    fun trackPushTracked(context: Context?, pushId: String?, inApp: Boolean) =
            track(context, "push_received", mapOf("push_id" to pushId, "in_app" to inApp))

    private fun track(context: Context?, action: String, params: Map<String?, Any?>? = null) =
            Tracker.trackFlaggedEvent(context, action, false, false, false, true, params)
}
