package video.social.comunidad.kalo.common.loadmore

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Asks for the next page when the list is scrolled to within a few rows of its end; it asks once
 * until the list grows or reset() is called, and never after setHasMore(false).
 */
class EndlessScrollListener(private val listener: OnLoadMoreListener) : RecyclerView.OnScrollListener() {

    interface OnLoadMoreListener {
        fun onLoadMore()
    }

    private var hasMore = true
    private var askedAt = -1

    fun setHasMore(hasMore: Boolean) {
        this.hasMore = hasMore
    }

    fun reset() {
        hasMore = true
        askedAt = -1
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val manager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val count = manager.itemCount
        val threshold = if (manager is GridLayoutManager) 4 else 2
        if (hasMore && count > 0 && askedAt != count && manager.findLastVisibleItemPosition() >= count - threshold) {
            askedAt = count
            listener.onLoadMore()
        }
    }
}
