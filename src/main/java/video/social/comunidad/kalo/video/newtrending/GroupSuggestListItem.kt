/*
 * Renders a block of suggested groups on the home feed. The item holds a list of GroupInfo, and
 * bind fills a nested BaseAdapter with one GroupCardItem per group and wires a more button. Each
 * card click and the more button report analytics events through EventTracker and open a screen
 * through DeepLinkNavigator, though the two paths order those steps differently.
 */
package video.social.comunidad.kalo.video.newtrending

import analytics.tracking.EventTracker
import analytics.tracking.TrackEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import video.social.comunidad.kalo.R
import video.social.comunidad.kalo.common.x.BaseAdapter
import video.social.comunidad.kalo.common.x.BaseItemModel
import video.social.comunidad.kalo.core.DeepLinkNavigator
import video.social.comunidad.kalo.core.service.GroupDetailPath
import video.social.comunidad.kalo.retrofit.schema.GroupInfo

class GroupSuggestListItem(groupList: List<GroupInfo>) : BaseItemModel<GroupSuggestListItem.GroupSuggestViewHolder, List<GroupInfo>>(groupList, R.layout.item_square_group_vertical_list) {
    /**
     * Created once per item model and reattached on every bind, so rebinding replaces its items
     * rather than building a new adapter.
     */
    private val groupAdapter = BaseAdapter()

    class GroupSuggestViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val recyclerView: RecyclerView = itemView.findViewById(R.id.recyclerView)
        val moreButton: TextView = itemView.findViewById(R.id.si_more)
    }

    override val itemType: Int
        get() = 420

    override fun createViewHolder(view: View): GroupSuggestViewHolder {
        return GroupSuggestViewHolder(view)
    }

    override fun bind(holder: GroupSuggestViewHolder, position: Int) {
        // Set on each bind because the holder, and the nested RecyclerView inside it, may have
        // been used by another item before.
        holder.recyclerView.adapter = groupAdapter
        // Logged on every bind rather than once per list, so a block that is bound again reports
        // the display event again.
        EventTracker
                .trackEvent(
                        holder.itemView.context,
                        TrackEvent.group_suggest_display,
                        mapOf("location" to "home")
                )
        groupAdapter.setItems(item.mapIndexed { index, it ->
            // Here `it` is the GroupInfo from mapIndexed, because the click callback takes no argument.
            GroupCardItem(it) {
                // The rank is the card's index in the list plus one, so index 0 reports "1".
                EventTracker
                        .trackEvent(
                                holder.itemView.context,
                                TrackEvent.group_suggest_click,
                                mapOf("location" to "home", "rank" to (index + 1).toString())
                        )
                // A card click reports the click, then opens the detail for that GroupInfo with
                // the main_feed path, and only then reports group_explore_enter.
                DeepLinkNavigator.openGroupDetail(holder.itemView.context, it.id, it, null,
                        groupDetailPath = GroupDetailPath.main_feed)
                EventTracker
                    .trackEvent(
                        holder.itemView.context,
                        TrackEvent.group_explore_enter,
                        mapOf("path" to "main_feed")
                    )
            }
        },true)

        holder.moreButton.setOnClickListener {
            EventTracker
                    .trackEvent(
                            holder.itemView.context,
                            TrackEvent.group_suggest_more_click,
                            mapOf("location" to "home")
                    )
            EventTracker
                .trackEvent(
                    holder.itemView.context,
                    TrackEvent.group_explore_enter,
                    mapOf("path" to "main_feed")
                )
            // Unlike a card click, both events here are reported before the explore screen is
            // opened.
            DeepLinkNavigator.openGroupExplore(holder.itemView.context)
        }
    }

    companion object
}
