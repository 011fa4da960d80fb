/*
 * Shows a list of users beneath a fixed top row that uses the empty layout, so adapter position p
 * maps to users[p - 1]. Callers replace, append or clear the list through the data methods, and
 * each of these also notifies the RecyclerView. Follow events from elsewhere are matched to a
 * listed user and tracked. The mode set at construction chooses between showing distance with a
 * location icon (mode 2) and showing relationship text, and also picks the analytics position
 * label and the top row's message.
 */
package video.social.comunidad.kalo.video.feeds

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import analytics.tracking.TrackEvent
import video.social.comunidad.kalo.R
import video.social.comunidad.kalo.common.EventTracker
import video.social.comunidad.kalo.common.event.FollowEvent
import video.social.comunidad.kalo.core.DeepLinkNavigator
import video.social.comunidad.kalo.core.service.ProfileLocation
import video.social.comunidad.kalo.retrofit.schema.KaloUser

class FollowFeedAdapter(private val mode: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Backing list; the row count is always one more than its size because of the top row.
     */
    private val users = mutableListOf<KaloUser>()
    fun setData(it: List<KaloUser>) {
        users.clear()
        users.addAll(it)
        notifyDataSetChanged()
    }

    fun clearData() {
        users.clear()
        notifyDataSetChanged()
    }

    fun onItemClick(clicked: Boolean) {
    }

    fun addData(data: List<KaloUser>) {
        users.addAll(data)
        // Shifts by the top row: with 3 users and 2 added, the list holds 5, and the new rows sit
        // at positions 4 and 5, so the range starts at 5 - 2 + 1 = 4.
        notifyItemRangeInserted(users.size - data.size + 1, data.size)
    }

    fun onFollowEvent(context: Context, event: FollowEvent) {
        // Only events for a user currently in the list are tracked; a hash with no match gives -1
        // and nothing happens.
        val index = users.indexOfFirst {
            it.userHash == event.userHash
        }
        if (index >= 0) {
            val position = if (mode == 2) {
                "nearby"
            } else {
                "followfeed_nofollow"
            }
            if (event.isFollow){
                EventTracker.trackUserEvent(context,TrackEvent.friend_suggest_follow,position,users[index].relationShip,event.userHash)
            }else{
                EventTracker.trackUserEvent(context,TrackEvent.friend_suggest_unfollow,position,users[index].relationShip,event.userHash)
            }


        }
    }
    /**
     * Layout resource IDs double as view types, and onCreateViewHolder compares against them to
     * inflate the matching holder.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            R.layout.layout_empty
        } else {
            R.layout.follow_user_item
        }
    }

    override fun getItemCount(): Int {
        return users.size + 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is UserViewHolder) {
            // getOrNull yields null when position - 1 is out of range, which leaves the row
            // unbound.
            users.getOrNull(position - 1)?.let { user ->
                holder.binding?.user = user
                holder.itemView.setOnClickListener {
                    onItemClick(true)
                    user.userHash?.let { userHash ->
                        DeepLinkNavigator.openUserProfile(
                                holder.itemView.context,
                                userHash,
                                ProfileLocation.follow_feed
                        )
                        EventTracker.trackUserEvent(holder.itemView.context,TrackEvent.friend_suggest_profile,"followfeed_nofollow",user.relationShip,userHash)
                    }
                }

                // Pushes the bound user into the views in this pass rather than on the next frame.
                holder.binding?.executePendingBindings()

                // In mode 2 the relation field shows the user's distance in the dark primary
                // color; otherwise it shows the relationship in black and removes the location
                // icon from layout.
                if (mode == 2) {
                    holder.locationIcon.visibility = View.VISIBLE
                    holder.relation.text = user.dist
                    holder.relation.setTextColor(
                            holder.relation.context.resources.getColor(
                                    R.color.colorPrimaryDark
                            )
                    )
                } else {
                    holder.locationIcon.visibility = View.GONE
                    holder.relation.text = user.relationShip
                    holder.relation.setTextColor(
                            holder.relation.context.resources.getColor(
                                    R.color.black
                            )
                    )
                }
            }
        } else if (holder is EmptyViewHolder) {
            // Outside mode 2 the top row keeps the text from its layout.
            if (mode == 2) {
                holder.emptyText.text = holder.emptyText.context.getString(R.string.empty_nearby)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == R.layout.layout_empty) {
            val view =
                    LayoutInflater.from(parent.context)
                            .inflate(R.layout.layout_empty, parent, false);
            EmptyViewHolder(view);
        } else {
            val view =
                    LayoutInflater.from(parent.context)
                            .inflate(R.layout.follow_user_item, parent, false);
            UserViewHolder(view);
        }
    }
}
