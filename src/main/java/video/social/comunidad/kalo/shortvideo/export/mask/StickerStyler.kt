package video.social.comunidad.kalo.shortvideo.export.mask

import android.graphics.drawable.GradientDrawable
import android.widget.TextView
import video.social.comunidad.kalo.shortvideo.R
import video.social.comunidad.kalo.shortvideo.http.response.TextLabel

/**
 * Applies a text label style to a sticker text: the label is kept in the view's
 * sticker_text_label tag (read back by TextStyleInfo.fromTextView, and what marks a text sticker
 * for StickerController) and framed by an outline in the text colour. Null clears the tag; the
 * background is then left to the caller.
 */
class StickerStyler private constructor() {

    fun applyStyle(view: TextView, label: TextLabel?) {
        view.setTag(R.id.sticker_text_label, label)
        if (label != null) {
            view.background = GradientDrawable().apply {
                val density = view.resources.displayMetrics.density
                cornerRadius = 8 * density
                setStroke((2 * density).toInt(), view.currentTextColor)
            }
        }
    }

    companion object {
        private val instance = StickerStyler()

        @JvmStatic
        fun getInstance() = instance
    }
}
