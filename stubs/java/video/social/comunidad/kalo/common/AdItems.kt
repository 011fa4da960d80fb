/*
 * Stand-in for the ad service's list cells: with no ad service here an ad cell is an empty row.
 */
package video.social.comunidad.kalo.common

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import video.social.comunidad.kalo.R
import video.social.comunidad.kalo.common.adapter.BaseItemModel

object AdItems {

    fun createAdViewModel(): BaseItemModel<*, *> = AdCell()

    private class AdCell : BaseItemModel<RecyclerView.ViewHolder, Unit>(Unit, R.layout.item_ad_banner) {
        override fun getItemHeight(): Int = 840

        override fun onCreateViewHolder(view: View): RecyclerView.ViewHolder = object : RecyclerView.ViewHolder(view) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, pos: Int) {}
    }
}
