/*
 * Stand-in for the ad service's list cells: a cell asks the ad service (FairBid) for a banner to
 * hold; none is ever filled here, so the cell stays empty and takes no height.
 */
package video.social.comunidad.kalo.common

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fyber.fairbid.ads.Banner
import video.social.comunidad.kalo.R
import video.social.comunidad.kalo.common.adapter.BaseItemModel

object AdItems {

    /** The banner placement of the ad service's configuration. */
    private const val PLACEMENT = "list_banner"

    fun createAdViewModel(): BaseItemModel<*, *> = AdCell()

    private class AdCell : BaseItemModel<RecyclerView.ViewHolder, Unit>(Unit, R.layout.item_ad_banner) {
        override fun getItemHeight(): Int = 840

        override fun onCreateViewHolder(view: View): RecyclerView.ViewHolder = object : RecyclerView.ViewHolder(view) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, pos: Int) {
            Banner.show(PLACEMENT, holder.itemView as ViewGroup)
        }
    }
}
