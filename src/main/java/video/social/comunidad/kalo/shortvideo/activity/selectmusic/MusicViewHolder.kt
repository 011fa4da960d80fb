/*
 * RecyclerView holder with no fields; rows read their views straight from itemView.
 */
package video.social.comunidad.kalo.shortvideo.activity.selectmusic

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class MusicViewHolder(view: View) : RecyclerView.ViewHolder(view)
