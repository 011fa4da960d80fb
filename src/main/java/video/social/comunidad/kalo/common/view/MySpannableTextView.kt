package video.social.comunidad.kalo.common.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text view showing spanned text (comment lines with user names and tags).
 */
class MySpannableTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        AppCompatTextView(context, attrs) {

    /** Taps on the text's spans run them. */
    fun setLinkTouchMovementMethod(method: LinkTouchMovementMethod) {
        movementMethod = method
    }
}
