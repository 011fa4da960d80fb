package video.social.comunidad.kalo.common.bottomsheet.share

import video.social.comunidad.kalo.core.service.VideoLocation
import video.social.comunidad.kalo.retrofit.schema.Video

/**
 * The share sheet for a video: its title, description, link and picture through the share targets
 * (KaloSimpleShareDialog).
 */
object KaloShareVideoDialog {
    fun newInstance(fromVideoPage: Boolean, video: Video, location: VideoLocation?) =
            KaloSimpleShareDialog.newInstance(video.title, video.description, video.videoLink, video.previewLink)
}
