package video.social.comunidad.kalo.common.recycler

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * One row of a common.recycler BaseAdapter: its data, the layout it inflates and its view type,
 * which in a grid of 840 spans is also the share of a row it takes (840 a whole row, 280 a third).
 */
abstract class BaseItemModel<VH : RecyclerView.ViewHolder, T>(val data: T, val layoutId: Int) {

    abstract val viewType: Int

    abstract fun createViewHolder(itemView: View): VH

    abstract fun onBindViewHolder(holder: VH, position: Int)
}
