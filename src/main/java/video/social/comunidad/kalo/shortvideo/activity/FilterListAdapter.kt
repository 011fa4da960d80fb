/*
 * Holds the highlighted position itself, starting from the constructor's selectedPosition, and
 * reports taps through one optional listener set by setOnItemClick. Items are plain TextViews with
 * 12dp padding and white text.
 */
package video.social.comunidad.kalo.shortvideo.activity

import android.graphics.Color
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.qiniu.pili.droid.shortvideo.PLBuiltinFilter
import video.social.comunidad.kalo.shortvideo.R

/**
 * The filter names in a row, "None" first (position 0, then filters[i] at i + 1): the selected one
 * is highlighted; a tap selects it and reports its filter, null for "None".
 */
class FilterListAdapter(private val filters: Array<PLBuiltinFilter>, private var selectedPosition: Int) :
        RecyclerView.Adapter<FilterListAdapter.FilterHolder>() {

    private var onItemClick: ((PLBuiltinFilter?) -> Unit)? = null

    fun setOnItemClick(listener: (PLBuiltinFilter?) -> Unit) {
        onItemClick = listener
    }

    /**
     * One extra row for "None" at position 0.
     */
    override fun getItemCount() = filters.size + 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = FilterHolder(TextView(parent.context).apply {
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, resources.displayMetrics).toInt()
        setPadding(padding, padding, padding, padding)
        setTextColor(Color.WHITE)
    })

    override fun onBindViewHolder(holder: FilterHolder, position: Int) {
        // position - 1 is -1 at position 0, which getOrNull turns into null, the "None" entry.
        val filter = filters.getOrNull(position - 1)
        holder.name.text = filter?.name ?: holder.name.context.getString(R.string.filter_none)
        holder.name.isSelected = position == selectedPosition
        // Unselected names are dimmed to 60% opacity.
        holder.name.alpha = if (position == selectedPosition) 1f else 0.6f
        holder.name.setOnClickListener {
            val previous = selectedPosition
            // Reads the holder's current position rather than the bound one, since rows can move
            // after binding.
            selectedPosition = holder.adapterPosition
            // Rebinding just the old and the new row moves the highlight without refreshing the
            // whole list.
            notifyItemChanged(previous)
            notifyItemChanged(selectedPosition)
            // Reports the filter captured at bind time, null for "None".
            onItemClick?.invoke(filter)
        }
    }

    class FilterHolder(val name: TextView) : RecyclerView.ViewHolder(name)
}
