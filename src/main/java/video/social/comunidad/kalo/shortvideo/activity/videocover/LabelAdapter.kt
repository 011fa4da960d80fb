/*
 * Shows a horizontal style picker whose first two rows are fixed choices and whose remaining rows
 * stand one for each text label. A tap records that row as selected and redraws every row, so only
 * that row is highlighted. Then the listener is told which choice was made.
 */
package video.social.comunidad.kalo.shortvideo.activity.videocover

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import video.social.comunidad.kalo.shortvideo.R
import video.social.comunidad.kalo.shortvideo.http.response.TextLabel

/**
 * The text panel's style strip: position 0 is "no style", 1 the colour block, and the loaded
 * text labels follow from position 2. The selected position is shown selected.
 */
class LabelAdapter : RecyclerView.Adapter<LabelAdapter.Holder>() {

    interface LabelSelectListener {
        fun onLabelSelected(resource: TextLabel)
        fun onNoneSelected()
        fun onBlockSelected()
    }

    class Holder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    private var labels: List<TextLabel> = emptyList()
    /**
     * An adapter position, so label i sits at i + 2; the default of 0 is the no-style row.
     */
    private var selectedPosition = 0
    private var listener: LabelSelectListener? = null

    fun setData(labels: List<TextLabel>) {
        this.labels = labels
        notifyDataSetChanged()
    }

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }

    fun setListener(listener: LabelSelectListener) {
        this.listener = listener
    }

    /**
     * The two fixed rows come first, so an empty label list still shows two rows.
     */
    override fun getItemCount() = labels.size + 2

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val padding = (12 * parent.resources.displayMetrics.density).toInt()
        return Holder(TextView(parent.context).apply {
            gravity = Gravity.CENTER
            setPadding(padding, padding, padding, padding)
        })
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val res = holder.textView.resources
        // Labels are numbered from 1 in their text: position 2 passes 1 as the format argument,
        // and position 3 passes 2.
        holder.textView.text = when (position) {
            0 -> res.getString(R.string.text_style_none)
            1 -> res.getString(R.string.text_style_block)
            else -> res.getString(R.string.text_style_label, position - 1)
        }
        holder.textView.isSelected = position == selectedPosition
        holder.textView.setOnClickListener {
            // The position is read at tap time, not captured at bind time, because rows can shift;
            // NO_POSITION means the row is being removed.
            val clicked = holder.bindingAdapterPosition
            if (clicked == RecyclerView.NO_POSITION) return@setOnClickListener
            // The highlight is updated before the listener runs, so the listener sees the new
            // selection already drawn.
            setSelectedPosition(clicked)
            when (clicked) {
                0 -> listener?.onNoneSelected()
                1 -> listener?.onBlockSelected()
                else -> listener?.onLabelSelected(labels[clicked - 2])
            }
        }
    }
}
