/*
 * Holds a user row for FollowFeedAdapter: the data binding that receives the user, plus the
 * location icon and relation text that the adapter sets according to its mode.
 */
package video.social.comunidad.kalo.video.feeds

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import video.social.comunidad.kalo.R
import video.social.comunidad.kalo.binding.UserItemBinding

class UserViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val binding = DataBindingUtil.bind<UserItemBinding>(view)
    val locationIcon: ImageView = itemView.findViewById(R.id.location)
    val relation: TextView = itemView.findViewById(R.id.tvRelation)
}
