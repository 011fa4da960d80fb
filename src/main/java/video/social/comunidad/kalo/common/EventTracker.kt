/*
 * Gives the app's analytics events static entry points that Java can call, all backed by the
 * analytics library's tracker. Events typed by a TrackEvent go to its trackEvent, and
 * trackActivity goes to its trackActivity. Every other call passes a plain action name to the
 * private track, which sends it to trackFlaggedEvent with one fixed set of four flags and an
 * optional parameter map. Null values in a map, such as a missing video's id, are sent as they
 * are.
 */
package video.social.comunidad.kalo.common

import android.app.Activity
import android.content.Context
import analytics.tracking.TrackEvent
import video.social.comunidad.kalo.core.service.VideoLocation
import video.social.comunidad.kalo.retrofit.schema.Video
import video.social.comunidad.kalo.retrofit.schema.VideoCategory
import analytics.tracking.EventTracker as Tracker

/**
 * The app's named events, each sent through analytics.tracking.EventTracker under its action
 * name.
 */
object EventTracker {

    /**
     * Hands the event and params on unchanged; the TrackEvent overload of logEvent does the same.
     */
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

    /**
     * Events with no data send only their action name, because track's params default to null.
     */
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

    /**
     * The activity serves only as the context.
     */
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
    @JvmStatic
    fun logEvent(context: Context?, event: TrackEvent, params: Map<String?, Any?>?) =
            Tracker.trackEvent(context, event, params)

    /**
     * The category becomes the action itself and the label its only parameter; for example,
     * category "share" with label "menu" sends action "share" with label = menu.
     */
    @JvmStatic
    fun logEvent(context: Context?, category: String, label: String) = track(context, category, mapOf("label" to label))

    /**
     * Like logEvent, but the action gets the banner_ prefix: category "home" is sent as
     * "banner_home".
     */
    @JvmStatic
    fun logBannerEvent(context: Context?, category: String, label: String) =
            track(context, "banner_$category", mapOf("label" to label))

    /**
     * Records which tab was tapped and the screen it was tapped from.
     */
    @JvmStatic
    fun logTabClick(context: Context?, tab: String, from: String) = track(context, "tab_click", mapOf("tab" to tab, "from" to from))

    @JvmStatic
    fun trackActivity(activity: Activity?) {
        // A null activity sends nothing.
        activity?.let { Tracker.trackActivity(it) }
    }

    @JvmStatic
    fun trackScreen(context: Context?, screen: String) = track(context, "screen_view", mapOf("screen" to screen))

    /**
     * consecutiveDays is sent as a number under "days".
     */
    @JvmStatic
    fun trackCheckIn(context: Context?, consecutiveDays: Int, from: String) =
            track(context, "check_in", mapOf("days" to consecutiveDays, "from" to from))

    @JvmStatic
    fun trackReward(context: Context?, type: String) = track(context, "reward_get", mapOf("type" to type))

    /**
     * The claim and go clicks send the reward name under the same key and differ only in their
     * action.
     */
    @JvmStatic
    fun trackClaimableClick(context: Context?, rewardName: String) = track(context, "reward_claim_click", mapOf("reward" to rewardName))

    @JvmStatic
    fun trackRewardClick(context: Context?, rewardName: String) = track(context, "reward_go_click", mapOf("reward" to rewardName))

    /**
     * The flags are false, false, false, true for every named event here, whereas AppTracker and
     * SignupEvents pass true for all four; what each flag selects is decided inside
     * trackFlaggedEvent.
     */
    private fun track(context: Context?, action: String, params: Map<String?, Any?>? = null) =
            Tracker.trackFlaggedEvent(context, action, false, false, false, true, params)

    /** An event known only by its action name (a notification row's follow or unfollow). */
    @JvmStatic
    fun trackEvent(context: Context?, action: String) = track(context, action)

    /** A gift's thank-you notification was answered with a follow. */
    @JvmStatic
    fun trackGiftReceived(context: Context?) = track(context, "gift_received")

    /**
     * The gift events other than send_gift carry no parameters.
     */
    @JvmStatic
    fun trackTokenNotEnough(context: Context?) = track(context, "gift_token_not_enough")

    @JvmStatic
    fun trackGiftCommentsClick(context: Context?) = track(context, "gift_comments_click")

    @JvmStatic
    fun trackGiftSendSuccess(context: Context?) = track(context, "gift_send_success")

    /** A gift sent on a video: which, its price, whether it only raised a shown combo, from where. */
    @JvmStatic
    fun trackSendGift(context: Context?, type: String?, kaloToken: Float?, combo: Boolean, video: Video?, location: VideoLocation, path: String) =
            track(context, "send_gift", mapOf("gift_type" to type, "kalo_token" to kaloToken, "combo" to combo, "video_id" to video?.id,
                    "location" to location.name, "path" to path))
}
