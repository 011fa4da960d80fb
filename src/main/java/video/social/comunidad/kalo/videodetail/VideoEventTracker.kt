/*
 * Builds analytics property maps for video detail interactions and sends them through
 * EventTracker.instance. Most methods start a new HashMap, add location and a videotype from
 * getVideoType, and then merge the video's own fields through addVideoExtras. Some methods build
 * and send inside Anko's doAsync, which runs them off the calling thread; the rest send
 * synchronously on the caller's thread. trackVideoEnd drives the end-of-view flow: it drops
 * negative lengths, also reports a skip below 2000 ms, then sends end_video and notifies
 * SharedService.onVideoEnded. The companion helpers can be called without an instance.
 */
package video.social.comunidad.kalo.videodetail

import android.content.Context
import analytics.tracking.EventTracker
import analytics.tracking.TrackEvent
import org.jetbrains.anko.doAsync
import timber.log.Timber
import video.social.comunidad.kalo.user.helper.UserHelper
import video.social.comunidad.kalo.common.VideoMetaData
import video.social.comunidad.kalo.core.service.CoreService
import video.social.comunidad.kalo.core.service.SharedService
import video.social.comunidad.kalo.core.service.VideoLocation
import video.social.comunidad.kalo.retrofit.schema.Video

/**
 * trackerService is used only to check isTrackToSensorsEnabled, videoDetailService only for
 * onVideoEnded, and userHelper only for the user hash on cover clicks.
 */
class VideoEventTracker(
        private val trackerService: CoreService,
        private val videoDetailService: SharedService,
        private val userHelper: UserHelper) {

    /**
     * Writes into the caller's map and keeps any keys it doesn't touch. Optional fields appear
     * only when non-null, and empty paint or text lists leave their keys absent instead of false.
     * Value types differ: video_length, is_record, speed and flash_on are stored as strings, paint
     * and video_text as Boolean true, and switch_camera as is.
     */
    fun addMetaDataExtras(videoMetaData: VideoMetaData, map: MutableMap<String, Any?>) {
        val filterIdVal = videoMetaData.templateId
        if (filterIdVal != null) {
            map["template_id"] = filterIdVal
        }

        val filterName = videoMetaData.editFilterName
        if (filterName != null) {
            map["edit_filter_name"] = filterName
        }

        val filterNameRecord = videoMetaData.recordFilterName
        if (filterNameRecord != null) {
            map["record_filter_name"] = filterNameRecord
        }

        val videoLength = videoMetaData.videoLength
        map["video_length"] = videoLength.toString()

        val paints = videoMetaData.paints

        if (paints != null && paints.size > 0) {
            map["paint"] = true
        }

        val texts = videoMetaData.texts
        if (texts != null && texts.size > 0) {
            map["video_text"] = true
        }

        // Recorded clips report camera settings. Any other clip reports only its file path, when
        // present.
        if (videoMetaData.isRecord) {
            map["is_record"] = true.toString()

            map["switch_camera"] = videoMetaData.switchCamera
            map["speed"] = videoMetaData.speed.toString()
            map["flash_on"] = videoMetaData.flashOn.toString()
        } else {
            map["is_record"] = false.toString()

            val path = videoMetaData.filePath
            if (path != null) {
                map["file_path"] = path
            }
        }

        // Both coordinates are written only when both are non-null. A latitude without a longitude
        // writes neither.
        val lat = videoMetaData.latitude
        lat?.let {
            val longVal = videoMetaData.longitude
            longVal?.let {
                map["longitude"] = longVal.toString()
                map["latitude"] = lat.toString()
            }
        }

    }

    /**
     * Called only from trackVideoEnd, after its length checks. img_view_count is added only for a
     * non-null, non-negative count, so the default -1 from trackVideoEnd leaves the key out.
     */
    private fun trackEndVideo(
        context: Context,
        location: String?,
        video: Video,
        videoLength: Long,
        viewImageCount: Int?
    ) {
        doAsync {
            val map: MutableMap<String, Any?> = HashMap()
            map["video_length"] = videoLength
            if (location != null) {
                map["location"] = location
            }
            map["videotype"] = getVideoType(video)
            if (viewImageCount != null && viewImageCount>=0) {
                map["img_view_count"] = viewImageCount
            }
            addVideoExtras(map, video)
            EventTracker.instance.trackEvent(
                context,
                TrackEvent.end_video, map
            )
            // The service is notified only after the event has been handed to the tracker. Any
            // exception from it is logged with Timber and not rethrown.
            try {
                videoDetailService.onVideoEnded(video.id)
            } catch (e: Exception) {
                Timber.e(e)
            }
        }

    }

    /**
     * Unlike trackCoverClick, this nests the video fields in a separate "detail" map and sends
     * put_mirame_general. With a null video nothing is sent, even if a location was given.
     */
    fun trackCoverClickWithUser(context: Context, location: String?, video: Video?) {
        doAsync {
            val map: MutableMap<String, Any?> = HashMap()
            if(null != location)
                map.put("location", location)

            if(video != null) {
                map.put("user_hash", userHelper.getUserHash())
                map.put("action", "click_cover")
                map["videotype"] = getVideoType(video)
                map["video_length"] = video.duration
                val details = HashMap<String, Any?>()
                addVideoExtras(details, video)
                map.put("detail", details)
                EventTracker.instance.trackEvent(
                    context,
                    TrackEvent.put_mirame_general, map
                )
            }
        }
    }

    /**
     * Sends synchronously and adds no videotype. trackLikeToggle and trackDoubleTapLike also call
     * it, so each of those produces an extra click_any_like_button event.
     */
    fun trackLikeButtonClick(
        context: Context,
        location: VideoLocation,
        video: Video?
    ) {
        val map: MutableMap<String, Any?> = HashMap()
        map["location"] = location.name
        if (video != null) {
            addVideoExtras(map, video)
        }
        EventTracker.instance.trackEvent(
            context,
            TrackEvent.click_any_like_button, map
        )
    }

    fun trackCommentToReply(
            context: Context,
             video: Video?
    ) {
        val map: MutableMap<String, Any?> = HashMap()
        if (video != null) {
            addVideoExtras(map, video)
        }
        EventTracker.instance.trackEvent(
            context,
            TrackEvent.click_comment_to_reply, map
        )
    }

    /**
     * Sends a flat click_cover event. A null video means no event at all.
     */
    fun trackCoverClick(context: Context, location: String?, video: Video?) {
        doAsync {
            val map: MutableMap<String, Any?> = HashMap()
            if (location != null) {
                map["location"] = location
            }
            if (video != null) {
                map["videotype"] = getVideoType(video)
                map["video_length"] = video.duration
                addVideoExtras(map, video)
                EventTracker.instance.trackEvent(
                    context,
                    TrackEvent.click_cover, map
                )
            }
        }
    }

    fun trackLikeToggle(
        context: Context,
        location: VideoLocation,
        video: Video?,
        liked: Boolean
    ) {
        // Liking sends click_any_like_button first and then click_like_button. Unliking sends only
        // click_unlike_button.
        val eventName = if (liked) {
            trackLikeButtonClick(context, location, video)
            TrackEvent.click_like_button
        } else TrackEvent.click_unlike_button

        val map: MutableMap<String, Any?> = HashMap()
        map["location"] = location.name
        if (video != null) {
            map["videotype"] = getVideoType(video)
            addVideoExtras(map, video)
        }
        EventTracker.instance.trackEvent(
            context,
            eventName, map
        )
    }

    /**
     * Sends click_timer with no properties, and only when sensor tracking is enabled.
     */
    fun trackTimer(context: Context) {
        if (trackerService.isTrackToSensorsEnabled()) {
            EventTracker.instance.trackEvent(
                context,
                TrackEvent.click_timer
            )
        }
    }

    fun trackDoubleTapLike(
        context: Context,
        location: VideoLocation,
        video: Video?
    ) {
        val map: MutableMap<String, Any?> = HashMap()
        map["location"] = location.name
        if (video != null) {
            addVideoExtras(map, video)
        }
        EventTracker.instance.trackEvent(
            context,
            TrackEvent.double_tap_like, map
        )
        // The generic like event follows double_tap_like, so one double tap yields two events.
        trackLikeButtonClick(context, location, video)
    }

    /**
     * Unlike trackVideoEnd, this skips the length checks, adds no video_length key and always
     * writes img_view_count, even when it is negative.
     */
    fun  trackEndVideoWithImageCount(
        context: Context,
        location: String?,
        video: Video,
        viewImageCount: Int
    ) {
        doAsync {
            val map: MutableMap<String, Any?> = HashMap()
            if (location != null) {
                map["location"] = location
            }
            map["videotype"] = getVideoType(video)
            map["img_view_count"] = viewImageCount
            addVideoExtras(map, video)
            EventTracker.instance.trackEvent(
                context,
                TrackEvent.end_video, map
            )
            try {
                videoDetailService.onVideoEnded(video.id)
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    fun trackCommentLike(
        context: Context,
        video: Video?,
        commentId: Int,
        location: VideoLocation,
        commentType: Int?
    ) {
        val map: MutableMap<String, Any?> = HashMap()
        map["location"] = location.name
        if (video != null) {
            addVideoExtras(map, video)
        }
        map["comment_id"] = commentId
        // A null or unknown commentType falls to "text". For example, 1 gives "voice" and 2 gives
        // "sticker".
        map["type"] = when(commentType){
            1 -> "voice"
            2 -> "sticker"
            else -> "text"
        }
        EventTracker.instance.trackEvent(
            context,
            TrackEvent.like_comment, map
        )
    }

    /**
     * location is written even when it is null, so the key is present with a null value.
     * load_duration stays a Long here but becomes a String in trackLoadVideoError.
     */
    fun trackLoadVideo(
        context: Context,
        location: String?,
        video: Video?,
        loadDuration: Long
    ) {
        val map: MutableMap<String, Any?> = HashMap()
        map["location"] = location
        map["load_duration"] = loadDuration
        if (video != null) {
            map["videotype"] = getVideoType(video)
            addVideoExtras(map, video)
        }
        EventTracker.instance.trackEvent(
            context,
            TrackEvent.load_video, map
        )
    }

    fun trackLoadVideoError(
        context: Context,
        location: String?,
        video: Video?,
        loadDuration: Long
    ) {
        val map: MutableMap<String, Any?> = HashMap()
        if (location != null) {
            map["location"] = location
        }
        map["load_duration"] = loadDuration.toString()
        if (video != null) {
            addVideoExtras(map, video)
        }
        EventTracker.instance.trackEvent(
            context,
            TrackEvent.error_load_video, map
        )
    }

    fun trackExpandComments(
        context: Context,
        video: Video?,
        location: VideoLocation
    ) {
        val map: MutableMap<String, Any?> = HashMap()
        map["location"] = location.name
        if (video != null) {
            map["videotype"] = getVideoType(video)
            addVideoExtras(map, video)
        }
        EventTracker.instance.trackEvent(
            context,
            TrackEvent.expand_comments, map
        )
    }

    fun trackPostComment(
        context: Context,
        location: String?,
        type: String,
        video: Video,
        reply: Boolean
    ) {

        val map: MutableMap<String, Any?> = HashMap()
        map["location"] = location
        map["videotype"] = getVideoType(video)
        map["group_id"] = video.groupId
        map["type"] = type
        addVideoExtras(map, video)
        // Both branches send the same map; reply only decides whether the event is reply_comment
        // or post_comment.
        if(reply){
            EventTracker.instance.trackEvent(
                context,
                TrackEvent.reply_comment, map)
        }else{
            EventTracker.instance.trackEvent(
                context,
                TrackEvent.post_comment, map)
        }

    }

    fun trackShowCover(context: Context, location: String?, video: Video) {
        doAsync {
            val map: MutableMap<String, Any?> = HashMap()
            if (location != null) {
                map["location"] = location
            }
            map["videotype"] = getVideoType(video)
            addVideoExtras(map, video)
            EventTracker.instance.trackEvent(
                context, TrackEvent.show_cover, map
            )
        }
    }

    /**
     * Worked cases: 1500 ms sends skip_video and then end_video, 2500 ms sends only end_video, and
     * -1 sends nothing.
     */
    fun  trackVideoEnd(
            context: Context,
            location: String?,
            video: Video,
            videoLength: Long,
            viewImageCount: Int? = -1
    ) {
        if (videoLength < 0) {
            // Timber's tag applies to the next log call only, so each log line is preceded by its
            // own tag call.
            Timber.tag("tracking_end_video")
            Timber.d("videoLength < 0 return")
            return
        }
        // Views shorter than two seconds are also reported as skipped
        if (videoLength < 2000) {
            Timber.tag("tracking_end_video")
            Timber.d("skip_video, video_id=%s", video.id)
            trackSkipVideo(context, location, video, videoLength)
        }
        Timber.tag("tracking_end_video")
        Timber.d("end_video, video_id=%s", video.id)
        trackEndVideo(context, location, video, videoLength, viewImageCount)
    }

    /**
     * Runs synchronously on the caller's thread, so skip_video is handed to the tracker before
     * trackEndVideo queues its asynchronous end_video.
     */
    private fun trackSkipVideo(
            context: Context,
            location: String?,
            video: Video?,
            videoLength: Long
    ) {
        val map: MutableMap<String, Any?> = HashMap()
        if (location != null) {
            map["location"] = location
        }
        map["video_length"] = videoLength
        if (video != null) {
            addVideoExtras(map, video)
            map["videotype"] = getVideoType(video)
        }
        EventTracker.instance.trackEvent(
                context,
                TrackEvent.skip_video, map
        )
    }

    fun trackStartLoadVideo(context: Context, location: String?, video: Video?) {
        doAsync {
            Timber.tag("tag_start_load_video")
                    .d("start load video: %s", video?.id)
            val map: MutableMap<String, Any?> = HashMap()
            if (location != null) {
                map["location"] = location
            }
            if (video != null) {
                addVideoExtras(map, video)
            }
            // The map is built on every call but sent only when sensor tracking is enabled.
            if (trackerService.isTrackToSensorsEnabled()) {
                EventTracker.instance.trackEvent(
                    context,
                    TrackEvent.start_load_video, map
                )
            }
        }
    }

    /**
     * Sends a read-only map that holds only the location.
     */
    fun trackVideoSwipeUp(context: Context, location: VideoLocation) {
        EventTracker.instance.trackEvent(
            context, TrackEvent.video_swipe_up,
            mapOf("location" to location.name)
        )
    }

    /**
     * Like the other async trackers, this reads the video on a background thread after the call
     * returns.
     */
    fun trackVideoPageBack(context: Context, location: String?, video: Video) {
        doAsync {
            val map: MutableMap<String, Any?> = HashMap()
            map["videotype"] = getVideoType(video)
            if (location != null) {
                map["location"] = location
            }
            map["video_length"] = video.duration
            addVideoExtras(map, video)
            EventTracker.instance.trackEvent(
                context, TrackEvent.video_page_back, map
            )
        }
    }

    /**
     * A null video still sends the event, with location as the only property.
     */
    fun trackFollowUser(context: Context, location: VideoLocation, video: Video?) {
        val map: MutableMap<String, Any?> = HashMap()
        map["location"] = location.name
        if (video != null) {
            map["videotype"] = getVideoType(video)
            addVideoExtras(map, video)
        }
        EventTracker.instance.trackEvent(
            context, TrackEvent.video_page_follow_user, map
        )
    }

    /**
     * Named companion, so its helpers can be called as VideoEventTracker.addVideoExtras without an
     * instance.
     */
    companion object TrackingHelper

    {

        // Overwrites any existing entries under these keys. For example, group_id set by
        // trackPostComment is written again with the same value. The video's duration goes under
        // video_total_length, so a caller's video_length is kept.
        fun addVideoExtras(
                extras: MutableMap<String, Any?>,
        video: Video
        ) {

            extras["category"] = video.categories
            extras["video_id"] = video.id
            extras["video_total_length"] = video.duration
            extras["language"] = video.language
            extras["tags"] = video.tags
            extras["source"] = video.source
            extras["created_at"] = video.createdAt
            extras["sub_category"] = video.subCategory
            extras["trending"] = video.trending
            extras["group_id"] = video.groupId

            // Post type 20 is an image post
            if(video.postType== 20) {
                extras["post_type"] = "img"
                extras["img_count"] = video.pictures?.size ?: 0
            }else {
                extras["post_type"] =
                    "video"

            }
        }

        // Any non-null likeInfo gives "user_like", whatever it contains. A null likeInfo gives
        // "user_post".
        fun getVideoType(video: Video): String {
            return when {
                video.likeInfo != null -> "user_like"
                else -> "user_post"
            }
        }

        // Sends even when video is null, in which case the map is empty.
        fun trackGiftClick(context: Context, video: Video?) {
            val map: MutableMap<String, Any?> = HashMap()
            if (video != null) {
                addVideoExtras(map, video)
            }
            EventTracker.instance.trackEvent(
                context,
                TrackEvent.click_video_page_gift, map
            )
        }

        // Sends only location and videotype. addVideoExtras is not called, so no video id or other
        // video fields go with this event.
        fun trackViewUserProfile(context: Context, location: VideoLocation, video: Video) {
            val constParams = HashMap<String, Any?>()
            constParams["location"] = location.name
            constParams["videotype"] =
                getVideoType(video)
            EventTracker.instance.trackEvent(
                    context, TrackEvent.video_page_click_view_user_profile,
                constParams
            )

        }
    }

}
