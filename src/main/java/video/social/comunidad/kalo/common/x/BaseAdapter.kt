/*
 * Shows a mixed list in which each BaseItemModel row names its own layout, and that layout id also
 * serves as the row's view type; the adapter inflates the layout and lets the row's model make and
 * fill the holder.
 */
package video.social.comunidad.kalo.common.x

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A list of common.x BaseItemModel rows, each inflating its own layout.
 */
open class BaseAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = ArrayList<BaseItemModel<*, *>>()

    /**
     * Replaces the rows with these when reset, else appends them.
     */
    fun setItems(list: List<BaseItemModel<*, *>>, reset: Boolean) {
        // With reset false the new rows go after the old ones; the whole list is redrawn either
        // way.
        if (reset) items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].layoutId

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any model with the same layout makes the holder, so rows that share a layout must create
        // compatible holders.
        val model = items.first { it.layoutId == viewType }
        return model.createViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (items[position] as BaseItemModel<RecyclerView.ViewHolder, *>).bind(holder, position)
    }
}
