package video.social.comunidad.kalo.core.widget.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A feed list: an optional group header row (headerTypes kinds of it) above the items, filled a
 * page of pageSize items at a time.
 */
abstract class BaseFeedAdapter<T, VH : RecyclerView.ViewHolder>(
        private val pageSize: Int,
        private val headerTypes: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = ArrayList<T>()

    /** False once a page came back shorter than pageSize. */
    var hasMore = true
        private set

    fun dataCount(): Int = items.size

    fun headerCount(): Int = if (headerTypes > 0 && hasGroupHeader()) 1 else 0

    fun getItem(index: Int): T? = items.getOrNull(index)

    /** Replaces the items with the first page. */
    fun setData(list: List<T>) {
        items.clear()
        items.addAll(list)
        hasMore = list.size >= pageSize
        notifyDataSetChanged()
    }

    /** Appends the next page. */
    fun addData(list: List<T>) {
        val start = itemCount
        items.addAll(list)
        hasMore = list.size >= pageSize
        notifyItemRangeInserted(start, list.size)
    }

    open fun hasGroupHeader(): Boolean = false

    abstract fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder

    abstract fun createGroupHeaderHolder(view: View): RecyclerView.ViewHolder

    abstract fun bindVideoItem(holder: RecyclerView.ViewHolder, item: T?, position: Int)

    open fun bindVideoPayloads(holder: RecyclerView.ViewHolder, item: T?, position: Int, payloads: List<Any>) {}

    open fun bindGroupHeader(holder: RecyclerView.ViewHolder) {}

    abstract fun getItemLayoutRes(viewType: Int): Int

    abstract fun getHeaderLayoutRes(): Int

    override fun getItemCount(): Int = headerCount() + items.size

    override fun getItemViewType(position: Int): Int =
            if (position < headerCount()) TYPE_HEADER else TYPE_ITEM

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            if (viewType == TYPE_HEADER) {
                createGroupHeaderHolder(LayoutInflater.from(parent.context).inflate(getHeaderLayoutRes(), parent, false))
            } else {
                createItemViewHolder(parent, viewType)
            }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == TYPE_HEADER) bindGroupHeader(holder)
        else bindVideoItem(holder, items.getOrNull(position - headerCount()), position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty() || getItemViewType(position) == TYPE_HEADER) onBindViewHolder(holder, position)
        else bindVideoPayloads(holder, items.getOrNull(position - headerCount()), position, payloads)
    }

    private companion object {
        const val TYPE_HEADER = 1
        const val TYPE_ITEM = 0
    }
}
