/*
 * Horizontal tab strip whose selected tab is the one snapped to the center. The inflated
 * RecyclerView gets a horizontal LinearLayoutManager, half-screen padding on both sides and a
 * center-gravity snap helper. When a scroll settles, the snap callback reports the position
 * through onTabSelected and highlights it in the adapter. Taps and setTabs only scroll and let
 * snapping pick the tab, while setCurrentItem jumps and notifies at once.
 */
package video.social.comunidad.kalo.shortvideo.ui

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper
import kotlinx.android.synthetic.main.layout_center_dot_tabs.view.*
import video.social.comunidad.kalo.shortvideo.R
import video.social.comunidad.kalo.shortvideo.activity.TabTitleAdapter

class CenterDotTabs @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Receives the index of the tab that settled in the center or was set through setCurrentItem;
     * while null, nobody is notified.
     */
    var onTabSelected: ((Int) -> Unit)? = null

    private val adapter = TabTitleAdapter()
    /**
     * Runs once a scroll has settled on a centered tab; the listener is told before the adapter
     * moves its highlight.
     */
    private val snapHelper = GravitySnapHelper(Gravity.CENTER) { position ->
        onTabSelected?.invoke(position)
        adapter.setSelectedPosition(position)
    }

    init {
        View.inflate(context, R.layout.layout_center_dot_tabs, this)

        // A tap does not select directly; it scrolls the tab to the center so the snap callback
        // remains the single place where selection happens.
        adapter.setOnItemClick {
            snapHelper.smoothScrollToPosition(it)
        }

        discreteScrollView.adapter = adapter

        val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        discreteScrollView.layoutManager = layoutManager
        discreteScrollView.isNestedScrollingEnabled = false
        // Half the screen width on both sides so the first and last tab can snap to the center
        val dp50 = (resources.displayMetrics.widthPixels / 2f).toInt()
        discreteScrollView.setPadding(dp50, 0, dp50, 0)

        // Attached last, after the layout manager and padding are set, because the snap helper
        // measures the center against them.
        snapHelper.attachToRecyclerView(discreteScrollView)
    }

    /**
     * Selection for defaultSelectedIndex is reported by the snap callback when the smooth scroll
     * settles, not by this method.
     */
    fun setTabs(tabs: List<String>, defaultSelectedIndex: Int) {
        adapter.setData(tabs)
        discreteScrollView.smoothScrollToPosition(defaultSelectedIndex)
    }

    fun setCurrentItem(position: Int) {
        // Jumps without animation, then notifies and highlights immediately instead of waiting for
        // a snap.
        snapHelper.scrollToPosition(position)
        onTabSelected?.invoke(position)
        adapter.setSelectedPosition(position)
    }

}
