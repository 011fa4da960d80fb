package video.social.comunidad.kalo.shortvideo.activity.imagepreview

import android.content.Context
import android.net.Uri
import androidx.appcompat.widget.AppCompatImageView
import com.sw926.imagefileselector.ImageUtils

/**
 * One page of the image edit preview: the picture at imageUri, with the colour filter filterName
 * (from assets/filters) put on it when set.
 */
class ImageEditPreviewItemView(context: Context) : AppCompatImageView(context) {
    @JvmField var imageUri: Uri? = null
    @JvmField var filterName: String? = null

    init {
        scaleType = ScaleType.FIT_CENTER
    }

    fun afterPropsSet() {
        val path = imageUri?.path
        val filter = filterName
        setImageBitmap(when {
            path == null -> null
            filter != null -> BitmapLoader.applyFilterToFile(context, filter, path)
            else -> ImageUtils.decodeSampledBitmap(path, 1024, 1024)
        })
    }
}
