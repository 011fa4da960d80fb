package video.social.comunidad.kalo.tutorial

import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.method.MovementMethod
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView
import app.ui.dimens.DensityUtils

/**
 * The bindings' static binding adapters.
 */
object BindingAdapters {
    @JvmStatic
    fun setIconResource(view: ImageView, iconRes: Int) {
        view.setImageResource(iconRes)
    }

    @JvmStatic
    fun setMovementMethod(view: TextView, movementMethod: MovementMethod?) {
        view.movementMethod = movementMethod
    }

    /**
     * The image at url with corners rounded by cornerDp; placeholder shows until it arrives, and
     * in place of a missing url.
     */
    @JvmStatic
    fun loadImage(view: ImageView, url: String?, cornerDp: Int, placeholder: Drawable?) {
        if (view !is SimpleDraweeView) {
            view.setImageDrawable(placeholder)
            return
        }
        view.hierarchy.setPlaceholderImage(placeholder)
        view.hierarchy.roundingParams =
            RoundingParams.fromCornersRadius(DensityUtils.dpToPx(view.context, cornerDp).toFloat())
        view.setImageURI(url?.let { Uri.parse(it) }, null)
    }

    /** A row's background (a drawable resource); 0 leaves it as it is. */
    @JvmStatic
    fun setIconRes(view: View, iconRes: Int) {
        if (iconRes != 0) {
            view.setBackgroundResource(iconRes)
        }
    }

    /** The icon (a drawable resource) before a row's text; 0 shows none. */
    @JvmStatic
    fun setCount(view: TextView, iconRes: Int) {
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(iconRes, 0, 0, 0)
    }
}
