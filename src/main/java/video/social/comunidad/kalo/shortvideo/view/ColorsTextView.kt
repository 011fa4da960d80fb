package video.social.comunidad.kalo.shortvideo.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.method.ArrowKeyMovementMethod
import android.text.method.MovementMethod
import android.util.AttributeSet
import com.qiniu.pili.droid.shortvideo.PLTextView

/**
 * The sticker text field: editable in the text panel, display-only over the video. A block
 * background colour, when set, is drawn as a rounded block behind the text and kept in bgColor.
 */
class ColorsTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    PLTextView(context, attrs) {

    var bgColor: Int? = null
        private set

    // Editable like an EditText: text input, cursor and arrow-key movement.
    override fun getDefaultEditable() = true

    override fun getDefaultMovementMethod(): MovementMethod = ArrowKeyMovementMethod.getInstance()

    fun setBgColor(color: Int) {
        bgColor = color
        background = GradientDrawable().apply {
            cornerRadius = 8 * resources.displayMetrics.density
            setColor(color)
        }
    }

    override fun setBackground(background: android.graphics.drawable.Drawable?) {
        // A cleared background also clears the block colour.
        if (background == null) bgColor = null
        super.setBackground(background)
    }
}
