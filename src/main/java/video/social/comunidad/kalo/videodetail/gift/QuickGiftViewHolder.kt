/*
 * Plain view holder for quick gift rows; it adds no fields or behavior.
 */
package video.social.comunidad.kalo.videodetail.gift

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class QuickGiftViewHolder(view: View) : RecyclerView.ViewHolder(view) {
}
