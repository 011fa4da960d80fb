/*
 * Stand-in for Fragmentation's swipe-back activity (see SupportActivity): whether a swipe from the
 * screen's edge closes the activity, and how wide that edge is, are kept; no gesture is tracked.
 */
package me.yokeyword.fragmentation_swipeback

import me.yokeyword.fragmentation.SupportActivity
import me.yokeyword.fragmentation.SwipeBackLayout

open class SwipeBackActivity : SupportActivity() {

    var swipeBackEnabled = false
        private set
    var edgeLevel = SwipeBackLayout.EdgeLevel.MAX
        private set

    fun setSwipeBackEnable(enable: Boolean) {
        swipeBackEnabled = enable
    }

    fun setEdgeLevel(level: SwipeBackLayout.EdgeLevel) {
        edgeLevel = level
    }
}
