package video.social.comunidad.kalo.common

import android.app.Activity
import android.content.Context
import analytics.tracking.TrackEvent
import video.social.comunidad.kalo.retrofit.schema.Video
import video.social.comunidad.kalo.retrofit.schema.VideoCategory
import analytics.tracking.EventTracker as Tracker

/**
 * The app's named events, each sent through analytics.tracking.EventTracker under its action
 * name.
 */
object EventTracker {

    @JvmStatic
    fun trackEvent(context: Context?, event: TrackEvent, params: Map<String?, Any?>?) =
            Tracker.trackEvent(context, event, params)

    /**
     * A suggested user was followed, unfollowed or opened: where the suggestion was, why, and whom.
     */
    @JvmStatic
    fun trackUserEvent(context: Context?, event: TrackEvent, location: String, relation: String?, userHash: String) =
            Tracker.trackEvent(context, event, mapOf("action_status" to location, "relation" to relation, "user_hash" to userHash))

    /** A video opened from a list (location: the list's VideoLocation name). */
    @JvmStatic
    fun trackVideoClick(context: Context?, location: String, video: Video?) =
            Tracker.trackEvent(context, TrackEvent.click_cover, mapOf("location" to location, "video_id" to video?.id))

    /** An explore category page came to the front. */
    @JvmStatic
    fun trackCategorySelected(context: Context?, category: VideoCategory) =
            track(context, "explore_category_select", mapOf("category" to category.key))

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

    private fun track(context: Context?, action: String, params: Map<String?, Any?>? = null) =
            Tracker.trackFlaggedEvent(context, action, false, false, false, true, params)
}
