package video.social.comunidad.kalo.common.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * The app's text field.
 */
class KaloEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                             defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle) :
        AppCompatEditText(context, attrs, defStyleAttr)
