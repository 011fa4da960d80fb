/*
 * Toggles one file in the adapter's shared selection set when its check icon is tapped. It flips
 * that icon's selected state directly rather than asking the adapter to rebind, then reports the
 * whole set to the adapter's listener.
 */
package video.social.comunidad.kalo.whatsappstatus

import android.view.View
import android.widget.ImageView

import analytics.tracking.EventTracker
import analytics.tracking.TrackEvent

import java.io.File

import video.social.comunidad.kalo.R

internal class SelectClickListener(private val itemView: View, private val adapter: StatusAdapter, private val file: File) : View.OnClickListener {
    override fun onClick(v: View) {
        if (adapter.selectedPaths.contains(file.absolutePath)) {
            adapter.selectedPaths.remove(file.absolutePath)
            itemView.findViewById<ImageView>(R.id.ivItemWhatsappStatusCheck).isSelected = false
        } else {
            adapter.selectedPaths.add(file.absolutePath)
            itemView.findViewById<ImageView>(R.id.ivItemWhatsappStatusCheck).isSelected = true
            // Only additions are tracked, and the count is read after the add, so picking the
            // first file sends 1.
            EventTracker
                .trackEvent(itemView.context, TrackEvent.status_select, mapOf(
                    "count" to adapter.selectedPaths.size
                ))
        }
        adapter.listener?.onSelectionChanged(adapter.selectedPaths)
    }
}
