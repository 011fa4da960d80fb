/*
 * Wraps one TextView and switches its maxLines between COLLAPSED_LINES and no limit; a tap on the
 * layout flips the state, setText always starts from the collapsed state, and the listener is told
 * about each real change.
 */
package video.social.comunidad.kalo.core.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView

/**
 * A text cut to a few lines; a tap shows all of it, another tap cuts it again, and the listener
 * hears each change.
 */
class ExpandTextLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    interface TextExpandListener {
        fun onExpand()
        fun onClose()
    }

    private val textView = TextView(context).apply { maxLines = COLLAPSED_LINES }
    private var expanded = false
    private var listener: TextExpandListener? = null

    init {
        addView(textView)
        setOnClickListener { setExpanded(!expanded) }
    }

    fun setText(text: CharSequence?) {
        textView.text = text
        // New text always starts collapsed; if the old text was open, the listener hears onClose.
        setExpanded(false)
    }

    fun getText(): CharSequence = textView.text

    fun isExpanded() = expanded

    private fun setExpanded(expand: Boolean) {
        // Setting the current state again is ignored, so the listener only hears real changes.
        if (expand == expanded) {
            return
        }
        expanded = expand
        textView.maxLines = if (expand) Int.MAX_VALUE else COLLAPSED_LINES
        if (expand) listener?.onExpand() else listener?.onClose()
    }

    companion object {
        private const val COLLAPSED_LINES = 3

        @JvmStatic
        fun bindText(view: ExpandTextLayout, text: String?) {
            view.setText(text)
        }

        @JvmStatic
        fun bindExpandListener(view: ExpandTextLayout, listener: TextExpandListener?) {
            // The listener field is private, so this companion setter is the only way to attach
            // one.
            view.listener = listener
        }
    }
}
