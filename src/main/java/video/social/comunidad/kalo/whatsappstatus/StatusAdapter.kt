/*
 * Shows a grid of date headers and status files, choosing each row's layout from the item's type.
 * Headers are bound to a relative or formatted date, and files to a thumbnail with a check icon.
 * The caller supplies the mixed list through setData, and the grid asks getSpanForItem for each
 * cell's width. Selection lives in selectedPaths, keyed by absolute path; the click listeners
 * created during binding change it and call back through listener, and clearSelection empties it.
 */
package video.social.comunidad.kalo.whatsappstatus

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.facebook.drawee.view.SimpleDraweeView

import java.io.File

import org.threeten.bp.LocalDate

import video.social.comunidad.kalo.R
import video.social.comunidad.kalo.core.loadImageAccordingToScreenWidth

/**
 * Lists date headers and status files and keeps the paths of the selected files.
 */
class StatusAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Callbacks for the hosting screen; onSelectionChanged receives the adapter's own
     * selectedPaths set, not a copy, so it reflects later changes.
     */
    interface Listener {
        fun onPreviewRequested(file: File)
        fun onSelectionChanged(selected: Set<String>)
    }

    /**
     * Holds LocalDate date headers and File entries. Any other object gets the file view type but binds
     * nothing.
     */
    private val items = mutableListOf<Any>()
    /**
     * A linked set keeps paths in the order they were picked and ignores a second add of the same
     * path.
     */
    internal val selectedPaths = linkedSetOf<String>()
    var listener: Listener? = null

    /**
     * Replaces the whole list and rebinds every row; selectedPaths is left as is, so paths of
     * files no longer listed stay selected.
     */
    fun setData(data: List<Any>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * A file cell takes 280 spans and anything else takes 840, so three file cells fill the width
     * of one header; an index outside the list also gets 840.
     */
    fun getSpanForItem(position: Int): Int =
        if (items.getOrNull(position) is File) 280 else 840

    /**
     * Rebinding every row makes each check icon read the now empty set, and then the listener is
     * told the selection is empty.
     */
    fun clearSelection() {
        selectedPaths.clear()
        notifyDataSetChanged()
        listener?.onSelectionChanged(selectedPaths)
    }

    /**
     * The layout resource id doubles as the view type, so onCreateViewHolder can pick the layout
     * to inflate straight from it.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items.getOrNull(position)) {
            is LocalDate -> R.layout.item_whatsapp_status_date
            else -> R.layout.item_whatsapp_status
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.item_whatsapp_status_date -> DateViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_whatsapp_status_date,
                    parent,
                    false
                )
            )
            else -> StatusViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_whatsapp_status,
                    parent,
                    false
                )
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is DateViewHolder -> {
                val date = items.getOrNull(position) as? LocalDate ?: return
                with(holder.itemView) {
                    // Dates are matched by equality against values from LocalDate computed on each bind.
                    // Anything else is shown with the "yyyy-MM-dd" pattern.
                    when (date) {
                        // LocalDate.now() reads the system clock in the default time zone, so a
                        // header bound before midnight keeps its label until it is bound again.
                        LocalDate.now() -> {
                            findViewById<TextView>(R.id.tvWhatsappStatusItemDate).setText(R.string.today)
                        }
                        LocalDate.now().minusDays(1) -> {
                            findViewById<TextView>(R.id.tvWhatsappStatusItemDate).setText(R.string.yesterday)
                        }
                        else -> {
                            findViewById<TextView>(R.id.tvWhatsappStatusItemDate).text =
                                date.format(org.threeten.bp.format.DateTimeFormatter.ofPattern("yyyy-MM-dd"))
                        }
                    }
                }
            }
            is StatusViewHolder -> {
                val file = items.getOrNull(position) as? File ?: return
                with(holder.itemView) {
                    findViewById<SimpleDraweeView>(R.id.ivItemWhatsappStatus)
                        .apply {
                            loadImageAccordingToScreenWidth(
                                Uri.fromFile(File(file.path)).toString(),
                                0.3f
                            )
                        }
                    findViewById<ImageView>(R.id.ivItemWhatsappStatusCheck).isSelected =
                        selectedPaths.contains(file.absolutePath) // 编辑选中状态
                    // Listeners are replaced on every bind because holders are recycled; each one
                    // must capture the file shown now, not the file the holder showed before.
                    findViewById<ImageView>(R.id.ivItemWhatsappStatusCheck)
                        .setOnClickListener(SelectClickListener(this, this@StatusAdapter, file))
                    findViewById<SimpleDraweeView>(R.id.ivItemWhatsappStatus)
                        .setOnClickListener(OpenClickListener(this, this@StatusAdapter, file))
                }
            }
        }
    }

    /**
     * Returns the live set itself, so callers see later toggles and the effect of clearSelection.
     */
    fun getSelectedPaths(): Set<String> = selectedPaths
}
