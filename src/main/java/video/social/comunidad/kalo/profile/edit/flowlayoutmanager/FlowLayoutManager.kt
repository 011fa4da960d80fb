/*
 * Places every adapter item in rows starting at the top-left padding corner, moving to a new row
 * when the next item would cross the right padding. Each layout pass rebuilds all items at once,
 * from position 0 to the last.
 */
package video.social.comunidad.kalo.profile.edit.flowlayoutmanager

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Lays items out in rows, left to right, starting a new row where an item no longer fits.
 */
class FlowLayoutManager : RecyclerView.LayoutManager() {

    override fun generateDefaultLayoutParams() =
        RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        // Scraps the current children so each pass starts with none attached and rebuilds the
        // whole layout.
        detachAndScrapAttachedViews(recycler)
        var x = paddingLeft
        var y = paddingTop
        var rowHeight = 0
        for (position in 0 until state.itemCount) {
            val view = recycler.getViewForPosition(position)
            addView(view)
            measureChildWithMargins(view, 0, 0)
            val params = view.layoutParams as RecyclerView.LayoutParams
            val w = getDecoratedMeasuredWidth(view) + params.leftMargin + params.rightMargin
            val h = getDecoratedMeasuredHeight(view) + params.topMargin + params.bottomMargin
            // A new row starts only when the row already holds an item (x past paddingLeft), so an
            // item wider than the space is still placed alone at the row start. For example, with
            // width 300, no padding, x at 250 and w of 80: 330 > 300, so the item wraps.
            if (x > paddingLeft && x + w > width - paddingRight) {
                x = paddingLeft
                // The next row starts below the tallest item of the row just finished.
                y += rowHeight
                rowHeight = 0
            }
            layoutDecoratedWithMargins(view, x, y, x + w, y + h)
            x += w
            rowHeight = maxOf(rowHeight, h)
        }
    }
}
