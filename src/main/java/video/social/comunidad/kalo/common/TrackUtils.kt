package video.social.comunidad.kalo.common

import analytics.tracking.EventTracker
import analytics.tracking.TrackEvent
import android.content.Context
import video.social.comunidad.kalo.retrofit.schema.KaloUser
import video.social.comunidad.kalo.retrofit.schema.Video

/**
 * Event helpers of the feeds: suggested-user events and the type of a post.
 */
object TrackUtils {
    fun trackSuggestion(context: Context, event: TrackEvent, location: String, user: KaloUser) {
        EventTracker.trackEvent(context, event, mapOf("location" to location, "user_hash" to user.userHash))
    }

    fun videoType(video: Video?): String = if (video?.postType == Video.POST_TYPE_PICTURE) "picture" else "video"
}
