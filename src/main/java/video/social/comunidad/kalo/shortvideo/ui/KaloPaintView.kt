/*
 * Paint view that records, as color strings, the colors of completed strokes next to the base
 * class's drawing. setPaintColor remembers the current color, each finger lift appends it, and
 * undo drops the newest entry, so the list tracks strokes in drawing order.
 */
package video.social.comunidad.kalo.shortvideo.ui

import android.content.Context
import android.view.MotionEvent
import com.qiniu.pili.droid.shortvideo.PLPaintView
import java.util.LinkedList
import video.social.comunidad.kalo.core.utils.KeyboardUtils

class KaloPaintView(context: Context, w: Int, h: Int) : PLPaintView(context, w, h) {

    /**
     * Null until setPaintColor is called; strokes drawn before that add no entry.
     */
    private var lastColor: Int? = null
    private val paintColors = LinkedList<String>()


    private fun recordColor() {
        lastColor?.let {
            val color = KeyboardUtils.colorToString(it)
            paintColors.add(color)
        }
    }

    private fun removeLastColor() {
        if (paintColors.size > 0) {
            paintColors.removeLast()
        }
    }

    override fun undo() {
        super.undo()
        removeLastColor()
    }

    /**
     * Returns the live list itself, so later strokes and undos show up in a list obtained earlier.
     */
    fun getAllPaintColors(): List<String> {
        return paintColors
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val b = super.onTouchEvent(event)
        // Masking removes the pointer-index bits so a lift is matched whatever pointer bits the
        // action carries.
        if (event.action and MotionEvent.ACTION_MASK == MotionEvent.ACTION_UP) {
            recordColor()
        }
        return b
    }

    override fun setPaintColor(color: Int) {
        super.setPaintColor(color)
        lastColor = color
    }
}
