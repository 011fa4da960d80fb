/*
 * Shows each title string as one row and takes a tap on a row. bindItem compares the row's
 * position with selectedPosition to set the text's selected state, full or 60% alpha, and whether
 * the dot shows. A tap only reports the position to the listener. The highlight moves only when
 * the caller then calls setSelectedPosition.
 */
package video.social.comunidad.kalo.shortvideo.activity

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import video.social.comunidad.kalo.core.widget.BaseRecyclerAdapter
import video.social.comunidad.kalo.shortvideo.R

/**
 * Tab titles in a row: the selected one is highlighted with a dot under it; a tap reports the
 * tapped position.
 */
class TabTitleAdapter : BaseRecyclerAdapter<String, TabTitleAdapter.TabTitleHolder>() {

    private var selectedPosition = 0
    private var onItemClick: ((Int) -> Unit)? = null

    /**
     * notifyDataSetChanged rebinds every row, so the old selection is cleared and the new one is
     * drawn in the same pass.
     */
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }

    fun setOnItemClick(listener: (Int) -> Unit) {
        onItemClick = listener
    }

    override fun getItemLayoutId() = R.layout.item_tab_title

    override fun createViewHolder(view: View) = TabTitleHolder(view)

    override fun bindItem(holder: TabTitleHolder, item: String?, position: Int) {
        val selected = position == selectedPosition
        holder.itemView.findViewById<TextView>(R.id.tvTabTile).apply {
            text = item
            isSelected = selected
            alpha = if (selected) 1f else 0.6f
        }
        // INVISIBLE rather than GONE keeps the dot's space, so the rows do not change height when
        // the selection moves.
        holder.itemView.findViewById<View>(R.id.ivTabDot).visibility = if (selected) View.VISIBLE else View.INVISIBLE
        // The click captures the position this row was bound at. With no listener set, the tap is
        // ignored.
        holder.itemView.setOnClickListener { onItemClick?.invoke(position) }
    }

    class TabTitleHolder(view: View) : RecyclerView.ViewHolder(view)
}
