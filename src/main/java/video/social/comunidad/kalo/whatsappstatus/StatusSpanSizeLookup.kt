/*
 * Lets a GridLayoutManager size each cell by asking the adapter for the span at that position.
 */
package video.social.comunidad.kalo.whatsappstatus

import androidx.recyclerview.widget.GridLayoutManager

class StatusSpanSizeLookup(private val adapter: StatusAdapter) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int = adapter.getSpanForItem(position)
}
