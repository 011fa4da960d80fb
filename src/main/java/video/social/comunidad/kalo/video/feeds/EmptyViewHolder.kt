/*
 * Holds the top row that FollowFeedAdapter places at position 0, exposing its text view so the
 * adapter can replace the message.
 */
package video.social.comunidad.kalo.video.feeds

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import video.social.comunidad.kalo.R

class EmptyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val emptyText: TextView = view.findViewById(R.id.tvEmptyVideos)
}
