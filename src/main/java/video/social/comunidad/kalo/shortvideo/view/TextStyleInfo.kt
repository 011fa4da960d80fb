/*
 * Copies a text view's colours, text and attached label into a plain holder, then maps that holder
 * back to a position in ColorPalette. The index lookup resolves each palette resource to a colour
 * int with ContextCompat and returns the first match, or -1 when nothing matches.
 */
package video.social.comunidad.kalo.shortvideo.view

import android.content.Context
import android.widget.TextView
import androidx.core.content.ContextCompat
import video.social.comunidad.kalo.shortvideo.R
import video.social.comunidad.kalo.shortvideo.http.response.TextLabel

class TextStyleInfo {
    var text: String? = null
    var label: TextLabel? = null
    var textColor: Int? = null
    var bgColor: Int? = null

    /**
     * These four stay at -1 unless a caller sets them; fromTextView leaves them unset.
     */
    var startOffset = -1
    var endOffset = -1
    var spanStyle = -1
    var spanType = -1

    companion object Factory {
        fun fromTextView(colorsTextView: TextView): TextStyleInfo {
            val info = TextStyleInfo()
            // currentTextColor is a resolved colour int, so it can be compared directly with
            // ContextCompat.getColor results.
            info.textColor = colorsTextView.currentTextColor
            if (colorsTextView is ColorsTextView) {
                // Only a ColorsTextView supplies a background colour. For any other view bgColor
                // stays null, which makes findColorIndex fall through to the text colour.
                info.bgColor = colorsTextView.bgColor
            }
            info.text = colorsTextView.text.toString()

            // The safe cast yields null when the tag is absent or is not a TextLabel.
            info.label = colorsTextView.getTag(R.id.sticker_text_label) as? TextLabel
            return info
        }

        /**
         * Checks the label first, then bgColor, then textColor. For example, a labelled view whose
         * text colour equals R.color.text3 returns 2, even if bgColor is set.
         */
        fun findColorIndex(context: Context, textInfo: TextStyleInfo): Int {
            // Labelled text is matched against the palette that starts with black
            textInfo.label?.let {
                ColorPalette.blackTextColors.forEachIndexed { index, color ->
                    if (textInfo.textColor == ContextCompat.getColor(context, color)) {
                        return index
                    }
                }
                return -1
            }
            // With a background colour set, the background decides the index
            textInfo.bgColor?.let {
                ColorPalette.textColors.forEachIndexed { index, i ->
                    if (textInfo.bgColor == ContextCompat.getColor(context, i)) {
                        return index
                    }
                }
                return -1
            }
            ColorPalette.textColors.forEachIndexed { index, color ->
                if (textInfo.textColor == ContextCompat.getColor(context, color)) {
                    return index
                }
            }

            return -1
        }
    }
}
