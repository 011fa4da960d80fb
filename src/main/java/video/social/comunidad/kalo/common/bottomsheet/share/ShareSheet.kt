package video.social.comunidad.kalo.common.bottomsheet.share

import androidx.fragment.app.Fragment
import video.social.comunidad.kalo.retrofit.schema.Video

/**
 * Shares a video from a fragment through the share dialog.
 */
object ShareSheet {
    fun show(fragment: Fragment, video: Video?, item: ShareItem) {
        val v = video ?: return
        KaloSimpleShareDialog.newInstance(v.title, v.description, v.videoLink, v.previewLink)
                .show(fragment.childFragmentManager, item.key)
    }
}
