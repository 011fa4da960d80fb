/*
 * Keeps its own copy of the items and one row layout for all of them; setData and clear redraw the
 * whole list, while appendData announces only the new range so existing rows stay put.
 */
package video.social.comunidad.kalo.core.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A list adapter over items of T: each row is inflated from getItemLayoutId and filled by
 * bindItem.
 */
abstract class BaseRecyclerAdapter<T, VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {

    private val items = ArrayList<T>()

    abstract fun getItemLayoutId(): Int

    abstract fun bindItem(holder: VH, item: T?, position: Int)

    abstract fun createViewHolder(view: View): VH

    fun setData(data: List<T>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    fun appendData(data: List<T>) {
        val start = items.size
        items.addAll(data)
        // The range starts at the old size: 10 items plus 5 more gives an insert of 5 at position
        // 10.
        notifyItemRangeInserted(start, data.size)
    }

    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    fun getItem(position: Int): T? = items.getOrNull(position)

    /** The position of the first item that matches, or -1. */
    fun findPosition(predicate: (T) -> Boolean): Int = items.indexOfFirst(predicate)

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
            createViewHolder(LayoutInflater.from(parent.context).inflate(getItemLayoutId(), parent, false))

    /**
     * getOrNull hands bindItem a null item for a position beyond the list instead of throwing.
     */
    override fun onBindViewHolder(holder: VH, position: Int) = bindItem(holder, items.getOrNull(position), position)
}
