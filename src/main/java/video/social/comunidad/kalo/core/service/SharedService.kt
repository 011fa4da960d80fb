package video.social.comunidad.kalo.core.service

import android.content.Context
import android.view.View
import video.social.comunidad.kalo.retrofit.schema.GiftItem
import video.social.comunidad.kalo.retrofit.schema.Video

/**
 * The app's features the video pages use (Kodein).
 */
interface SharedService {
    /** Takes one of the day's earnings; false when the daily limit is reached. */
    fun isInitialized(): Boolean

    fun setCount(count: Int)

    /** Counts a like toward the app-rating prompt, and shows it when due. */
    fun showDialog(context: Context)

    fun showLimitTooltip(anchorView: View)

    fun showGiftDialog(context: Context, video: Video, from: VideoLocation, item: GiftItem?)
}
