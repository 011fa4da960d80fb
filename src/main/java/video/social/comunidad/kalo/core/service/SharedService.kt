package video.social.comunidad.kalo.core.service

import android.content.Context
import android.view.View
import video.social.comunidad.kalo.retrofit.schema.GiftItem
import video.social.comunidad.kalo.retrofit.schema.Video

/**
 * The video actions the video page shares with the rest of the app.
 */
interface SharedService {
    /** The video was watched to its end. */
    fun onVideoEnded(videoId: Int)

    /** Whether today's earning is still open (taking it when it is). */
    fun isInitialized(): Boolean

    fun setCount(count: Int)

    /** The rating dialog, when it is due. */
    fun showDialog(context: Context)

    /** Tells the user beside anchorView that the daily limit is reached. */
    fun showLimitTooltip(anchorView: View)

    /** The gift panel for the video's author, opened from the place the video was opened. */
    fun showGiftDialog(context: Context, video: Video, from: VideoLocation, item: GiftItem?)
}
