package video.social.comunidad.kalo.core.service

import android.content.Context
import video.social.comunidad.kalo.retrofit.schema.GiftItem
import video.social.comunidad.kalo.retrofit.schema.Video

/**
 * The video actions the video page shares with the rest of the app.
 */
interface SharedService {
    /** The video was watched to its end. */
    fun onVideoEnded(videoId: Int)

    /** Sends the gift to the video's author, from the place the video was opened. */
    fun sendGift(context: Context, video: Video, from: VideoLocation, item: GiftItem?)
}
