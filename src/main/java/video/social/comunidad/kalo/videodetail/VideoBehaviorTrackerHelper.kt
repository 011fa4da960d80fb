package video.social.comunidad.kalo.videodetail

import android.content.Context
import analytics.tracking.EventTracker
import analytics.tracking.TrackEvent
import video.social.comunidad.kalo.retrofit.schema.Video
import video.social.comunidad.kalo.user.helper.UserHelper

/**
 * Reports what the user does with a video cover in a list: the click (with and without the
 * viewer) and the return from the video page it opened.
 */
class VideoBehaviorTrackerHelper(private val userHelper: UserHelper) {

    fun trackCoverClickWithUser(context: Context?, location: String?, video: Video?) {
        video ?: return
        EventTracker.trackEvent(context, TrackEvent.put_mirame_general, details(location, video) +
                mapOf("user_hash" to userHelper.getUserHash(), "action" to "click_cover"))
    }

    fun trackCoverClick(context: Context?, location: String?, video: Video?) {
        video ?: return
        EventTracker.trackEvent(context, TrackEvent.click_cover, details(location, video))
    }

    fun trackVideoPageBack(context: Context?, location: String?, video: Video) {
        EventTracker.trackEvent(context, TrackEvent.video_page_back, details(location, video))
    }

    private fun details(location: String?, video: Video): Map<String?, Any?> =
            mapOf("location" to location, "video_id" to video.id, "video_length" to video.duration,
                    "videotype" to if (video.postType == 20) "picture" else "video")
}
