/*
 * Shows each group in a FeedGroupInfo's groupInfoList as a padded plain TextView holding its name.
 * A tap opens that group's detail page.
 */
package video.social.comunidad.kalo.recommend

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import video.social.comunidad.kalo.core.DeepLinkNavigator
import video.social.comunidad.kalo.core.service.GroupDetailPath
import video.social.comunidad.kalo.retrofit.schema.FeedGroupInfo

/**
 * The groups of a feed's group header, one name each; a tap opens the group.
 */
class GroupRecommendAdapter(private val info: FeedGroupInfo) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = info.groupInfoList.size

    /**
     * Item views are built in code, not inflated, and the padding of 24 is in raw pixels.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(TextView(parent.context).apply { setPadding(24, 24, 24, 24) }) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val group = info.groupInfoList[position]
        (holder.itemView as TextView).text = group.name
        holder.itemView.setOnClickListener {
            // Passes the group object along with its id, and GroupDetailPath.follow as the detail
            // path.
            DeepLinkNavigator.openGroupDetail(it.context, group.id, group, null, groupDetailPath = GroupDetailPath.follow)
        }
    }
}
