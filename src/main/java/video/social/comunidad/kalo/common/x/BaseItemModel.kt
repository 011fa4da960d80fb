package video.social.comunidad.kalo.common.x

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * One row of a common.x BaseAdapter: the item, the layout it inflates and its type.
 */
abstract class BaseItemModel<VH : RecyclerView.ViewHolder, T>(val item: T, val layoutId: Int) {

    abstract val itemType: Int

    abstract fun createViewHolder(view: View): VH

    abstract fun bind(holder: VH, position: Int)
}
