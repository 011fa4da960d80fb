package video.social.comunidad.kalo.common.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * One row of a BaseAdapter: its data, the layout it inflates and the share of an 840-span grid
 * row it takes (getItemHeight; 840 is a full row, 420 half of it).
 */
abstract class BaseItemModel<VH : RecyclerView.ViewHolder, T>(val data: T, val layoutId: Int) {

    abstract fun getItemHeight(): Int

    abstract fun onCreateViewHolder(view: View): VH

    abstract fun onBindViewHolder(holder: VH, pos: Int)
}
