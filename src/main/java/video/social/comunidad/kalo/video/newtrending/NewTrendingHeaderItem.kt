/*
 * A single grid row that renders the three lists of its Content: the fragment replaces those lists
 * and notifies the row, and onBindViewHolder rebuilds every part from them. Each holder gets its
 * own nested adapters once, in onCreateViewHolder, and binding only feeds them items.
 */
package video.social.comunidad.kalo.video.newtrending

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import video.social.comunidad.kalo.R
import video.social.comunidad.kalo.common.adapter.BaseItemModel
import video.social.comunidad.kalo.common.x.BaseAdapter
import video.social.comunidad.kalo.core.DeepLinkNavigator
import video.social.comunidad.kalo.core.service.ProfileLocation
import video.social.comunidad.kalo.retrofit.schema.GroupInfo
import video.social.comunidad.kalo.retrofit.schema.KaloUser

/**
 * The top of the trending grid, a whole row wide: the featured hashtags, the suggested groups and
 * the suggested creators. Each part shows only when it has something.
 */
class NewTrendingHeaderItem(private val onHashtagClick: (String) -> Unit) :
        BaseItemModel<NewTrendingHeaderItem.HeaderHolder, NewTrendingHeaderItem.Content>(Content(), R.layout.item_new_trending_header) {

    /**
     * Each list is replaced whole by the fragment; a change shows at the row's next bind.
     */
    class Content {
        var hashtags: List<String> = emptyList()
        var groups: List<GroupInfo> = emptyList()
        var users: List<KaloUser> = emptyList()
    }

    class HeaderHolder(view: View) : RecyclerView.ViewHolder(view) {
        val hashtags: RecyclerView = view.findViewById(R.id.rvHashtags)
        val groups: RecyclerView = view.findViewById(R.id.rvGroups)
        val usersTitle: TextView = view.findViewById(R.id.tvSuggestedCreators)
        val users: LinearLayout = view.findViewById(R.id.llSuggestedCreators)
    }

    override fun getItemHeight(): Int = 0

    override fun onCreateViewHolder(view: View): HeaderHolder = HeaderHolder(view).apply {
        hashtags.layoutManager = LinearLayoutManager(view.context, RecyclerView.HORIZONTAL, false)
        hashtags.adapter = BaseAdapter()
        groups.layoutManager = LinearLayoutManager(view.context)
        groups.adapter = BaseAdapter()
    }

    /**
     * The whole groups list goes into one GroupSuggestListItem, or into no item when it is empty;
     * its RecyclerView is then emptied rather than hidden.
     */
    override fun onBindViewHolder(holder: HeaderHolder, pos: Int) {
        (holder.hashtags.adapter as BaseAdapter).setItems(data.hashtags.map { HashtagItem(it, onHashtagClick) }, true)
        holder.hashtags.visibility = if (data.hashtags.isEmpty()) View.GONE else View.VISIBLE
        (holder.groups.adapter as BaseAdapter).setItems(
                if (data.groups.isEmpty()) emptyList() else listOf(GroupSuggestListItem(data.groups)), true)
        holder.usersTitle.visibility = if (data.users.isEmpty()) View.GONE else View.VISIBLE
        // Creator views are built anew on each bind; without clearing first, a rebind such as the
        // one after a follow would add the creators a second time.
        holder.users.removeAllViews()
        data.users.forEach { user ->
            holder.users.addView(NewTrendingRecommendView(holder.users.context).apply {
                setUserInfo(user)
                setOnClickListener {
                    // A creator without a userHash opens nothing.
                    user.userHash?.let { DeepLinkNavigator.openUserProfile(context, it, ProfileLocation.home) }
                }
            })
        }
    }
}
