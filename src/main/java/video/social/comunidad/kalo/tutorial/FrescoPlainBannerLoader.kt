/*
 * Banner loader like the padded one, but pages get zero side padding, so images are fit-centered
 * across the whole view width; filling still goes through displayBanner.
 */
package video.social.comunidad.kalo.tutorial

import android.content.Context
import android.widget.ImageView
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.youth.banner.loader.ImageLoader
import org.jetbrains.anko.dip

class FrescoPlainBannerLoader : ImageLoader() {

    override fun displayImage(context: Context?, path: Any?, imageView: ImageView?) {
        // Only SimpleDraweeView pages are filled; other views are skipped.
        if (imageView is SimpleDraweeView) {
            imageView.displayBanner(context, path)
        }
    }

    override fun createImageView(context: Context?): ImageView? {
        // Returns null when no context is given; dip(0) is zero pixels on any density.
        return context?.let {
            val imageView = SimpleDraweeView(it)
            imageView.hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER)
            imageView.setPadding(
                it.dip(0),
                0,
                it.dip(0),
                0
            )
            imageView
        }
    }
}
