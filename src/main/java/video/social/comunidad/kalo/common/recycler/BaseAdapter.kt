package video.social.comunidad.kalo.common.recycler

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A list of common.recycler BaseItemModel rows, each inflating its own layout.
 */
open class BaseAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items = ArrayList<BaseItemModel<*, *>>()

    /**
     * Replaces the rows with these when reset, else appends them.
     */
    fun setItems(list: List<BaseItemModel<*, *>>, reset: Boolean) {
        if (reset) items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    /**
     * A grid of 840 spans in which each row takes its view type's share.
     */
    fun spanLookup(): GridLayoutManager.SpanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int = items[position].viewType
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].layoutId

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val model = items.first { it.layoutId == viewType }
        return model.createViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (items[position] as BaseItemModel<RecyclerView.ViewHolder, *>).onBindViewHolder(holder, position)
    }
}
