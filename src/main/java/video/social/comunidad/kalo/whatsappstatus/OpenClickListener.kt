/*
 * Handles a tap on a status thumbnail: it logs a status click event, then asks the adapter's
 * listener, if one is set, to preview that file.
 */
package video.social.comunidad.kalo.whatsappstatus

import android.view.View

import analytics.tracking.EventTracker
import analytics.tracking.TrackEvent

import java.io.File

internal class OpenClickListener(private val itemView: View, private val adapter: StatusAdapter, private val file: File) : View.OnClickListener {
    override fun onClick(v: View) {
        EventTracker.trackEvent(itemView.context, TrackEvent.status_click)
        adapter.listener?.onPreviewRequested(file)
    }
}
