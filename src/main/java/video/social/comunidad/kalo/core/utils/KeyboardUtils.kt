/*
 * Shows and hides the soft keyboard for a view through the system input method service, and
 * formats colours as hex text.
 */
package video.social.comunidad.kalo.core.utils

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

object KeyboardUtils {

    fun hideKeyboard(view: View) {
        (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun showKeyboard(view: View) {
        // The keyboard is shown for the focused view, so the view takes focus before the request.
        view.requestFocus()
        (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /** A colour as its "#AARRGGBB" text, e.g. 0xFFFF0000.toInt() gives "#FFFF0000". */
    fun colorToString(color: Int): String = String.format("#%08X", color)
}
