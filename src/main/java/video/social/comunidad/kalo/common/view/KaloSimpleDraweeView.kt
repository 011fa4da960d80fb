package video.social.comunidad.kalo.common.view

import android.content.Context
import android.util.AttributeSet
import com.facebook.drawee.controller.ControllerListener
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.image.ImageInfo
import video.social.comunidad.kalo.core.LoadImageParam
import video.social.comunidad.kalo.core.loadImage

/**
 * The app's image view (Fresco).
 */
open class KaloSimpleDraweeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        SimpleDraweeView(context, attrs) {

    /** Shows the picture at url; the listener, when given, hears how the load went. */
    fun loadUrl(url: String?, listener: ControllerListener<ImageInfo>?) = loadImage(listener, LoadImageParam(url = url))
}
