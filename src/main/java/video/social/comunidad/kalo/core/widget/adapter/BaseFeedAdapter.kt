package video.social.comunidad.kalo.core.widget.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A feed list: an optional header row above the items, filled a page of pageSize items at a time.
 * The header is the group header (headerTypes kinds of it, shown while hasGroupHeader()) or, for a
 * list that names a header card layout (getLayoutId()), that card.
 */
abstract class BaseFeedAdapter<T, VH : RecyclerView.ViewHolder>(
        private val pageSize: Int,
        private val headerTypes: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = ArrayList<T>()

    /** False once a page came back shorter than pageSize (always false when paging is off). */
    var hasMore = true
        private set

    /** What the list says while its next page loads, e.g. "Loading". */
    var status: String? = null
        private set

    fun setStatusText(text: String) {
        status = text
    }

    open fun isPagingEnabled(): Boolean = true

    fun dataCount(): Int = items.size

    fun headerCount(): Int = if (headerTypes > 0 && hasGroupHeader() || headerTypes == 0 && getLayoutId() != 0) 1 else 0

    fun getItem(index: Int): T? = items.getOrNull(index)

    /** Replaces the items with the first page. */
    fun setData(list: List<T>) {
        items.clear()
        items.addAll(list)
        hasMore = isPagingEnabled() && list.size >= pageSize
        notifyDataSetChanged()
    }

    /** Appends the next page. */
    fun addData(list: List<T>) {
        val start = itemCount
        items.addAll(list)
        hasMore = isPagingEnabled() && list.size >= pageSize
        notifyItemRangeInserted(start, list.size)
    }

    open fun hasGroupHeader(): Boolean = false

    /** The header card's layout (0: no header card). */
    open fun getLayoutId(): Int = 0

    /** The header card's holder, for a view of getLayoutId(). */
    open fun createHolderForView(view: View): RecyclerView.ViewHolder = object : RecyclerView.ViewHolder(view) {}

    open fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(getItemLayoutRes(viewType), parent, false)) {}

    open fun createGroupHeaderHolder(view: View): RecyclerView.ViewHolder = createHolderForView(view)

    /** Binds an item row; the other form of bindVideoItem. */
    open fun bindItem(holder: RecyclerView.ViewHolder?, item: T?, position: Int) {}

    open fun bindVideoItem(holder: RecyclerView.ViewHolder, item: T?, position: Int) = bindItem(holder, item, position)

    /** A partial bind of any row (the header card's included) with its payloads. */
    open fun onBindViewHolder(holder: RecyclerView.ViewHolder, payloads: List<Any>) {}

    open fun bindVideoPayloads(holder: RecyclerView.ViewHolder, item: T?, position: Int, payloads: List<Any>) {}

    open fun bindGroupHeader(holder: RecyclerView.ViewHolder) {}

    open fun getItemLayoutRes(viewType: Int): Int = viewType

    open fun getHeaderLayoutRes(): Int = getLayoutId()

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
        if (position < headerCount()) bindGroupHeader(holder)
        else bindVideoItem(holder, items.getOrNull(position - headerCount()), position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isNotEmpty()) onBindViewHolder(holder, payloads as List<Any>)
        if (payloads.isEmpty() || position < headerCount()) onBindViewHolder(holder, position)
        else bindVideoPayloads(holder, items.getOrNull(position - headerCount()), position, payloads)
    }

    protected companion object {
        const val TYPE_HEADER = 1
        const val TYPE_ITEM = 0
    }
}
