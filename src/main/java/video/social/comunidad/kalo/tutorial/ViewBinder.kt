/*
 * Binding helpers that set view visibility, activated and selected flags, KOL icons and Fresco
 * image loads; the Boxed variants treat a null flag as false and only write visibility when it
 * changes.
 */
package video.social.comunidad.kalo.tutorial

import android.view.View
import android.widget.ImageView
import com.facebook.drawee.view.SimpleDraweeView
import video.social.comunidad.kalo.common.helper.KolBadgeBinder
import video.social.comunidad.kalo.core.LoadImageParam
import video.social.comunidad.kalo.core.loadImage

/**
 * simple facade for data binding and the view
 */
class ViewBinder {
    fun bindIconResource(imageView: ImageView, visible: Boolean?, iconRes: Int?) {
        // Only true shows the icon; false or null makes it INVISIBLE, keeping its layout space.
        if (visible == true) {
            imageView.visibility = View.VISIBLE
            // The drawable is set only when KolBadgeBinder.getKolIconRes returns a non-null
            // resource; otherwise the previous image stays.
            iconRes.let { KolBadgeBinder.getKolIconRes(it) }?.let { imageView.setImageResource(it) }
        } else {
            imageView.visibility = View.INVISIBLE
        }
    }

    fun setActivatedState(view: View, activated: Boolean) {
        view.isActivated = activated
    }

    fun setVisibleOrGone(view: View, visible: Boolean) {
        if (visible) {
            view.visibility = View.VISIBLE
        } else {
            view.visibility = View.GONE
        }
    }

    fun setVisibleOrGoneBoxed(view: View, visible: Boolean?) {
        (visible ?: false).let { if (it) View.VISIBLE else View.GONE }.let {
            /**
             * update layout only if necessary.
             */
            if (view.visibility != it) {
                view.visibility = it
            }
        }
    }

    fun setVisibleOrInvisibleBoxed(view: View, visible: Boolean?) {
        (visible ?: false).let { if (it) View.VISIBLE else View.INVISIBLE }.let {
            /**
             * update layout only if necessary.
             */
            if (view.visibility != it) {
                view.visibility = it
            }
        }
    }

    fun setVisibleOrInvisible(view: View, visible: Boolean) {
        if (visible) {
            view.visibility = View.VISIBLE
        } else {
            view.visibility = View.INVISIBLE
        }
    }

    fun setSelectedState(view: View, selected: Boolean?) {
        view.isSelected = selected ?: false
    }

    fun loadImageWithSize(view: SimpleDraweeView, url: String?, size: Int) {
        // Requests a square image of size dp and caps the decoded bitmap at the same size, e.g.
        // size 40 gives a 40x40 dp request with a 40 dp cap.
        view.loadImage(null, LoadImageParam().also {
            it.url = url
            it.widthDp = size
            it.heightDp = size
            it.maxBitmapSizeDp = size
        })
    }

    fun loadImageWithWidthRatio(view: SimpleDraweeView, url: String?, ratio: Float) {
        val ctx = view.context
        val screenWidth = ctx.resources.displayMetrics.widthPixels
        // Square side in pixels from the screen width, e.g. 1080 px at ratio 0.8 gives 864.0;
        // width and height truncate it to Int while the bitmap cap keeps the float.
        val size = screenWidth * ratio
        view.loadImage(null, LoadImageParam().also {
            it.url = url
            it.widthPixels = size.toInt()
            it.heightPixels = size.toInt()
            it.maxBitmapSizePixels = size
        })
    }
}
