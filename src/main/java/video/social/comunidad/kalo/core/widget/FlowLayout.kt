/*
 * Measures every child first, then runs one row-walking pass, place, twice: in onMeasure to find
 * the width used and the total height, and in onLayout to position the children by the same rules,
 * so measure and layout agree when the width is the same.
 */
package video.social.comunidad.kalo.core.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import kotlin.math.max

/**
 * Lays its children out in rows, left to right, and starts a new row where the next one does not
 * fit the width.
 */
class FlowLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        for (i in 0 until childCount) measureChildWithMargins(getChildAt(i), widthMeasureSpec, 0, heightMeasureSpec, 0)
        // An unspecified width is taken as unlimited, which puts all children on one row.
        val width = if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) Int.MAX_VALUE else MeasureSpec.getSize(widthMeasureSpec)
        val (used, height) = place(width - paddingLeft - paddingRight, false)
        setMeasuredDimension(resolveSize(used + paddingLeft + paddingRight, widthMeasureSpec),
                resolveSize(height + paddingTop + paddingBottom, heightMeasureSpec))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        place(r - l - paddingLeft - paddingRight, true)
    }

    /** Walks the rows within width (laying the children out if layout); the width used and the height. */
    private fun place(width: Int, layout: Boolean): Pair<Int, Int> {
        var x = 0
        var y = 0
        var rowHeight = 0
        var used = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // Gone children take no space and never break a row.
            if (child.visibility == View.GONE) continue
            val params = child.layoutParams as MarginLayoutParams
            val w = child.measuredWidth + params.leftMargin + params.rightMargin
            // A row breaks only when it already holds something, so a child wider than the row
            // gets a row of its own instead of leaving an empty one. Take width 100 and three
            // children 40 wide and 20 tall: the third would end at 120, so it starts a second row
            // at y 20, giving 80 used and 40 high.
            if (x > 0 && x + w > width) {
                y += rowHeight
                x = 0
                rowHeight = 0
            }
            if (layout) {
                val left = paddingLeft + x + params.leftMargin
                val top = paddingTop + y + params.topMargin
                child.layout(left, top, left + child.measuredWidth, top + child.measuredHeight)
            }
            x += w
            used = max(used, x)
            rowHeight = max(rowHeight, child.measuredHeight + params.topMargin + params.bottomMargin)
        }
        return used to y + rowHeight
    }

    override fun generateLayoutParams(attrs: AttributeSet?) = MarginLayoutParams(context, attrs)

    override fun generateDefaultLayoutParams() = MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)

    override fun generateLayoutParams(p: LayoutParams?) = MarginLayoutParams(p)

    override fun checkLayoutParams(p: LayoutParams?) = p is MarginLayoutParams
}
