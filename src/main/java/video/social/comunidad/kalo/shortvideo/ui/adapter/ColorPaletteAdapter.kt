package video.social.comunidad.kalo.shortvideo.ui.adapter

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import video.social.comunidad.kalo.shortvideo.view.ColorPalette

/**
 * The text panel's colour strip. What a picked colour does follows the style chosen in the label
 * strip: with no style it colours the text, with the block it colours the block, with a label it
 * colours a label text (from the palette that starts with black).
 */
class ColorPaletteAdapter : RecyclerView.Adapter<ColorPaletteAdapter.Holder>() {

    interface TextStyleListener {
        fun onColorSelected(bgColor2: Int, pageCount: Int)
        fun onBgColorSelected(i: Int, type: Int)
        fun onTextColorSelected(i: Int, type: Int)
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    private enum class Style { NONE, BLOCK, LABEL }

    private var style = Style.NONE
    private var selectedPosition = 0
    private var listener: TextStyleListener? = null

    private val palette get() = if (style == Style.LABEL) ColorPalette.blackTextColors else ColorPalette.textColors

    fun selectNoneStyle() = setStyle(Style.NONE)

    fun selectBlockStyle() = setStyle(Style.BLOCK)

    fun selectLabelStyle() = setStyle(Style.LABEL)

    private fun setStyle(style: Style) {
        this.style = style
        notifyDataSetChanged()
    }

    /** A position outside the palette (e.g. -1 for an unknown colour) selects the first colour. */
    fun setSelectedPosition(position: Int) {
        selectedPosition = if (position in palette.indices) position else 0
        notifyDataSetChanged()
    }

    fun setListener(listener: TextStyleListener) {
        this.listener = listener
    }

    fun getSelectedColor(context: Context) = ContextCompat.getColor(context, palette[selectedPosition])

    /** 0 for a light colour (dark text reads on it), 1 for a dark one (white text). */
    fun getSelectedColorType(): Int {
        val context = context ?: return 0
        return colorType(ColorUtils.calculateLuminance(getSelectedColor(context)))
    }

    private var context: Context? = null

    override fun getItemCount() = palette.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        context = parent.context
        val size = (32 * parent.resources.displayMetrics.density).toInt()
        return Holder(View(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(size, size).apply { setMargins(size / 4, size / 4, size / 4, size / 4) }
        })
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val context = holder.itemView.context
        val color = ContextCompat.getColor(context, palette[position])
        holder.itemView.background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(color)
            if (position == selectedPosition) setStroke(holder.itemView.layoutParams.width / 8, ContextCompat.getColor(context, android.R.color.darker_gray))
        }
        holder.itemView.setOnClickListener {
            val clicked = holder.bindingAdapterPosition
            if (clicked == RecyclerView.NO_POSITION) return@setOnClickListener
            setSelectedPosition(clicked)
            val picked = ContextCompat.getColor(context, palette[clicked])
            val type = colorType(ColorUtils.calculateLuminance(picked))
            when (style) {
                Style.NONE -> listener?.onTextColorSelected(picked, type)
                Style.BLOCK -> listener?.onBgColorSelected(picked, type)
                Style.LABEL -> listener?.onColorSelected(picked, type)
            }
        }
    }

    private fun colorType(luminance: Double) = if (luminance > 0.5) 0 else 1
}
