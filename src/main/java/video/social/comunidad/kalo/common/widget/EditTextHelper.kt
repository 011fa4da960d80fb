package video.social.comunidad.kalo.common.widget

import android.view.inputmethod.EditorInfo
import android.widget.EditText

object EditTextHelper {

    /**
     * One line of input; the keyboard's action key says Done.
     */
    fun configure(editText: EditText) {
        editText.setSingleLine()
        editText.imeOptions = EditorInfo.IME_ACTION_DONE
    }
}
