package video.social.comunidad.kalo.shortvideo.ui

import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.facebook.drawee.view.SimpleDraweeView
import video.social.comunidad.kalo.retrofit.schema.VideoMediaResource
import video.social.comunidad.kalo.shortvideo.R

/**
 * The magic effects, page by page, with a last row that says loading or failed. Showing the last
 * effect of a full page (PAGE_SIZE effects, besides the empty choice with id -1) asks for the next
 * page. A tap reports the effect, or null for the empty choice. adapterType is the view type of
 * the effect cells.
 */
class MaskAdapter(private val adapterType: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = ArrayList<VideoMediaResource>()
    private var nextPage = 0
    private var hasMore = false
    private var selectedId: Int? = null
    /** The last row's text, or null when there is no last row. */
    private var footerText: Int? = null
    private var onLoadMore: ((Int) -> Unit)? = null
    private var onItemSelect: ((VideoMediaResource?) -> Unit)? = null

    fun setOnLoadMore(listener: (Int) -> Unit) {
        onLoadMore = listener
    }

    fun setOnItemSelect(listener: (VideoMediaResource?) -> Unit) {
        onItemSelect = listener
    }

    fun showLoading() = setFooter(R.string.mask_effect_loading)

    fun onLoadFailed() = setFooter(R.string.mask_effect_load_failed)

    /** Page 0 replaces the effects, later pages are added; selected (if any) is highlighted. */
    fun setPageData(page: Int, data: List<VideoMediaResource>, selected: VideoMediaResource?) {
        if (page == 0) items.clear()
        items.addAll(data)
        nextPage = page + 1
        hasMore = data.count { it.id != -1 } >= PAGE_SIZE
        selected?.let { selectedId = it.id }
        footerText = null
        notifyDataSetChanged()
    }

    private fun setFooter(text: Int) {
        footerText = text
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size + if (footerText != null) 1 else 0

    override fun getItemViewType(position: Int) = if (position < items.size) adapterType else FOOTER

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        val name = TextView(context).apply { setTextColor(Color.WHITE); gravity = Gravity.CENTER }
        if (viewType == FOOTER) {
            return object : RecyclerView.ViewHolder(name) {}.apply {
                itemView.layoutParams = StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT).apply { isFullSpan = true }
            }
        }
        val size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48f, context.resources.displayMetrics).toInt()
        val cell = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            addView(SimpleDraweeView(context), LinearLayout.LayoutParams(size, size))
            addView(name)
        }
        return object : RecyclerView.ViewHolder(cell) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items.getOrNull(position)
        if (item == null) {
            (holder.itemView as TextView).setText(footerText ?: return)
            return
        }
        val cell = holder.itemView as LinearLayout
        (cell.getChildAt(0) as SimpleDraweeView).setImageURI(item.previewLink)
        (cell.getChildAt(1) as TextView).text = if (item.id == -1) cell.context.getString(R.string.filter_none) else item.name
        cell.alpha = if (item.id == selectedId) 0.6f else 1f
        cell.setOnClickListener { onItemSelect?.invoke(item.takeIf { it.id != -1 }) }
        if (position == items.size - 1 && hasMore && footerText == null) {
            cell.post {
                showLoading()
                onLoadMore?.invoke(nextPage)
            }
        }
    }

    companion object {
        const val PAGE_SIZE = 20
        private const val FOOTER = -1
    }
}
