/*
 * Extends LinearLayoutManager and rescales every attached child after each layout pass and each
 * scroll in either direction, so sizes follow items as they move. The two settings default to 0.66
 * and 0.9 and take effect at the next layout or scroll.
 */
package video.social.comunidad.kalo.shortvideo.activity

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.min

/**
 * A linear list whose items shrink as they move away from the list's centre: full size at the
 * centre, down to scaleDownBy at scaleDownDistance (a share of half the list's length) and beyond.
 */
class PickerLayoutManager(context: Context, orientation: Int, reverseLayout: Boolean) :
        LinearLayoutManager(context, orientation, reverseLayout) {

    private var scaleDownBy = 0.66f
    private var scaleDownDistance = 0.9f

    fun setScaleDownBy(scaleDownBy: Float) {
        this.scaleDownBy = scaleDownBy
    }

    fun setScaleDownDistance(scaleDownDistance: Float) {
        this.scaleDownDistance = scaleDownDistance
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        // Scales only after the base class has placed the children, since their positions feed the
        // scale.
        super.onLayoutChildren(recycler, state)
        scaleChildren()
    }

    /**
     * Returns the distance the base class actually scrolled, after rescaling the moved children.
     */
    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int =
            super.scrollHorizontallyBy(dx, recycler, state).also { scaleChildren() }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int =
            super.scrollVerticallyBy(dy, recycler, state).also { scaleChildren() }

    private fun scaleChildren() {
        val horizontal = orientation == HORIZONTAL
        // The centre is taken from the view's full width or height, padding included.
        val middle = (if (horizontal) width else height) / 2f
        val reach = scaleDownDistance * middle
        // A zero or negative reach, as before measuring or with distance 0, would divide by zero,
        // so children keep their current scale.
        if (reach <= 0f) return
        for (i in 0 until childCount) {
            val child = getChildAt(i) ?: continue
            val childMiddle = if (horizontal) (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f
            else (getDecoratedTop(child) + getDecoratedBottom(child)) / 2f
            // Example: height 1000 gives middle 500 and reach 450. A child centred at 275 is 225
            // away, giving scale 1 - 0.34 * 225 / 450 = 0.83. At 950 the distance is capped at
            // 450, giving 0.66.
            val scale = 1f - (1f - scaleDownBy) * min(reach, abs(middle - childMiddle)) / reach
            child.scaleX = scale
            child.scaleY = scale
        }
    }
}
