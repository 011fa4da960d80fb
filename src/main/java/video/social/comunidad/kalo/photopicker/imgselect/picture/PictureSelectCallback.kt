package video.social.comunidad.kalo.photopicker.imgselect.picture

import video.social.comunidad.kalo.common.bean.PictureMedia

/**
 * The screen that hosts a picture selector and takes its selection: the paths and the pictures.
 */
interface PictureSelectCallback {
    fun onImagesSelected(list: ArrayList<String>, imagesList: ArrayList<PictureMedia>)
}
