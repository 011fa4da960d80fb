/*
 * A plain RecyclerView view holder that only wraps the given item view.
 */
package video.social.comunidad.kalo.whatsappstatus

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class StatusViewHolder(view: View) : RecyclerView.ViewHolder(view)
