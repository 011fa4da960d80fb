/*
 * Stand-in for Tooltip of it.sephiroth.android.library.xtooltip (a tooltip library no registry
 * serves): a text bubble shown in a popup window beside its anchor view, on the side the gravity
 * names, offset by the anchor offsets, and closed by a touch or when its show duration is over.
 */
package it.sephiroth.android.library.xtooltip

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

/**
 * Drops a measured TextView popup from show's view, closed by a tap or once the duration is over.
 * Unlike the library, it draws no arrow, and anchor ignores its view and follow arguments, so the
 * bubble neither points at nor tracks that view.
 */
class Tooltip private constructor(private val context: Context, builder: Builder) {

    enum class Gravity { LEFT, RIGHT, TOP, BOTTOM, CENTER }

    private val text = builder.text
    private val styleId = builder.styleId
    private val xOffset = builder.xOffset
    private val yOffset = builder.yOffset
    private val showDuration = builder.showDuration
    private var popup: PopupWindow? = null

    val isShowing: Boolean get() = popup?.isShowing == true

    fun show(parent: View, gravity: Gravity, fitToScreen: Boolean) {
        val textView = if (styleId != 0) TextView(context, null, 0, styleId) else TextView(context)
        textView.text = text
        textView.setOnClickListener { dismiss() }
        textView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val width = textView.measuredWidth
        val height = textView.measuredHeight
        val x = when (gravity) {
            Gravity.LEFT -> -width
            Gravity.RIGHT -> parent.width
            else -> (parent.width - width) / 2
        } + xOffset
        val y = when (gravity) {
            Gravity.TOP -> -parent.height - height
            Gravity.BOTTOM -> 0
            else -> -(parent.height + height) / 2
        } + yOffset
        popup = PopupWindow(textView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            isClippingEnabled = fitToScreen
            showAsDropDown(parent, x, y)
        }
        if (showDuration > 0) Handler(Looper.getMainLooper()).postDelayed({ dismiss() }, showDuration)
    }

    fun dismiss() {
        popup?.dismiss()
        popup = null
    }

    class Builder(private val context: Context) {
        internal var text: CharSequence? = null
        internal var styleId = 0
        internal var xOffset = 0
        internal var yOffset = 0
        internal var showDuration = 0L

        fun anchor(view: View, xoff: Int = 0, yoff: Int = 0, follow: Boolean = false) = apply {
            xOffset = xoff
            yOffset = yoff
        }

        fun text(text: CharSequence) = apply { this.text = text }

        fun styleId(styleId: Int?) = apply { this.styleId = styleId ?: 0 }

        fun showDuration(duration: Long) = apply { showDuration = duration }

        fun create() = Tooltip(context, this)
    }
}
