package video.social.comunidad.kalo.common.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.controller.ControllerListener
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.image.ImageInfo
import video.social.comunidad.kalo.retrofit.schema.Video
import video.social.comunidad.kalo.tutorial.AppConfig

/**
 * A video's cover picture in a list; AppConfig may draw over it. It listens to its own loads
 * (ControllerListener) without acting on them.
 */
class KaloVideoCoverDraweeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        SimpleDraweeView(context, attrs), ControllerListener<ImageInfo> by BaseControllerListener<ImageInfo>() {

    private var video: Video? = null

    fun bindVideo(from: String, video: Video?, position: Int) {
        this.video = video
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        AppConfig.drawCover(this, canvas, video, video?.title, width)
    }
}
