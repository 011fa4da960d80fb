package video.social.comunidad.kalo.common.bottomsheet.share

import androidx.fragment.app.Fragment
import video.social.comunidad.kalo.core.service.VideoLocation
import video.social.comunidad.kalo.retrofit.schema.Video

/**
 * Shares a video of the following feed from a fragment through the video's share sheet.
 */
object ShareSheet {
    fun show(fragment: Fragment, video: Video?, item: ShareItem) {
        val v = video ?: return
        KaloShareVideoDialog.newInstance(false, v, VideoLocation.follow_feed).show(fragment.childFragmentManager, item.key)
    }
}
