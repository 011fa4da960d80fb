/*
 * Uses each item's getItemHeight as its view type and gives view type 0 the full row width. A
 * GridLayoutManager gets this through a span lookup installed on attach. A
 * StaggeredGridLayoutManager only makes the item at position 0 full span, when its view is
 * attached.
 */
package video.social.comunidad.kalo.video.newtrending.grid

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import video.social.comunidad.kalo.common.adapter.BaseAdapter
import video.social.comunidad.kalo.common.adapter.BaseItemModel

class GridAdapter : BaseAdapter() {

    override fun getItemViewType(position: Int): Int {
        val item = viewModelList[position]
        // Every entry in viewModelList must be a BaseItemModel, or the cast throws.
        return (item as BaseItemModel<*, *>).getItemHeight()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val layoutManager = recyclerView.layoutManager as? GridLayoutManager ?: return
        // View type 0 spans the full row
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val viewType = getItemViewType(position)
                // With spanCount 2, a VideoCardItem (type 420) takes 1 span and a type-0 item
                // takes 2.
                return if (viewType == 0) layoutManager.spanCount else 1
            }
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        val lp = holder.itemView.layoutParams
        // Staggered layouts have no span lookup, so the full-width case is set on the holder's
        // layout params instead.
        if (lp is StaggeredGridLayoutManager.LayoutParams &&
            holder.layoutPosition == 0 &&
            getItemViewType(0) == 0
        ) {
            lp.isFullSpan = true
        }
    }
}
