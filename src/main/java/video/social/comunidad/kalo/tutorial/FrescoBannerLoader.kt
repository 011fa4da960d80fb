/*
 * Image loader for the youth banner widget: it creates each page as a SimpleDraweeView scaled
 * FIT_CENTER with 17dp side padding, then fills it through displayBanner.
 */
package video.social.comunidad.kalo.tutorial

import android.content.Context
import android.widget.ImageView
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.youth.banner.loader.ImageLoader
import org.jetbrains.anko.dip

class FrescoBannerLoader : ImageLoader() {

    override fun displayImage(context: Context?, path: Any?, imageView: ImageView?) {
        // Views of any other ImageView type are left untouched.
        if (imageView is SimpleDraweeView) {
            imageView.displayBanner(context, path)
        }
    }

    override fun createImageView(context: Context?): ImageView? {
        // A null context yields no view.
        return context?.let {
            val imageView = SimpleDraweeView(it)
            imageView.hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER)
            imageView.setPadding(
                it.dip(17),
                0,
                it.dip(17),
                0
            )
            imageView
        }
    }
}
