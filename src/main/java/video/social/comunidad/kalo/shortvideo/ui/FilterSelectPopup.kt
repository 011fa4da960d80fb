/*
 * Popup that lists built-in filters after a leading no-filter row and reports the chosen one. The
 * current filter name becomes an adapter position shifted by one for that leading row. Each click
 * logs an analytics event with the filter name and mode, then passes the filter, or null, to the
 * listener. After the adapter is attached, the list scrolls so the selected row sits at the start,
 * waiting for the first layout if one is still pending.
 */
package video.social.comunidad.kalo.shortvideo.ui

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import analytics.tracking.TrackEvent
import com.qiniu.pili.droid.shortvideo.PLBuiltinFilter
import kotlinx.android.synthetic.main.layout_filters.view.*
import video.social.comunidad.kalo.core.widget.BasePopup
import video.social.comunidad.kalo.shortvideo.R
import video.social.comunidad.kalo.shortvideo.activity.FilterListAdapter
import video.social.comunidad.kalo.shortvideo.export.AnalyticsTracker

class FilterSelectPopup(
    activity: AppCompatActivity,
    private val filters: Array<PLBuiltinFilter>,
    private val selectedFilterName: String?,
    private val mode: String? = null,
    private val onFilterSelectListener: (PLBuiltinFilter?) -> Unit
) : BasePopup(activity) {

    override fun getLayoutResId() = R.layout.layout_filters

    override fun onInitView(view: View) {

        // With filters [A, B, C] and name "B", indexOfFirst gives 1 and the position is 2; a null
        // name gives 0, and an unknown name gives -1 + 1 = 0, the same row as no filter.
        val selectionPosition = selectedFilterName?.let { selectionName ->
            val index = filters.indexOfFirst { it.name == selectionName }

            index + 1
        } ?: 0

        val adapter = FilterListAdapter(filters, selectionPosition).apply {
            setOnItemClick {
                // A null item, the no-filter choice, is logged as "None".
                val filterName = it?.name ?: "None"
                AnalyticsTracker.track(activity, TrackEvent.take_video_click_filter_detail,
                    mapOf(
                        "filter_name" to filterName,
                        "mode" to mode
                    )
                )
                onFilterSelectListener(it)
            }
        }

        view.rvFilters.adapter = adapter

        val rv = view.rvFilters

        // Scrolling before the list has been laid out would not take effect, so it waits for the
        // next layout pass; the listener removes itself first so later layouts do not reset the
        // user's scroll.
        if (!rv.isLaidOut || rv.isLayoutRequested) {
            rv.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    v.removeOnLayoutChangeListener(this)
                    // The safe cast yields null for any other layout manager, and then no scroll
                    // happens.
                    val lm = view.rvFilters.layoutManager as? LinearLayoutManager
                    lm?.scrollToPositionWithOffset(selectionPosition, 0)
                }
            })
        } else {
            val lm = view.rvFilters.layoutManager as? LinearLayoutManager
            lm?.scrollToPositionWithOffset(selectionPosition, 0)
        }
    }
}
