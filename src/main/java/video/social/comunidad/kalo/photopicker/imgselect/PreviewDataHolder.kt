package video.social.comunidad.kalo.photopicker.imgselect

import video.social.comunidad.kalo.common.bean.PictureMedia

/**
 * Hands the full picture list to the preview screen, which is too long for an intent.
 */
class PreviewDataHolder private constructor() {

    var data: MutableList<PictureMedia>? = null

    fun clear() {
        data = null
    }

    companion object {
        private val instance = PreviewDataHolder()

        @JvmStatic
        fun getInstance() = instance
    }
}
