/*
 * Builds one list item that holds a horizontal strip of suggested users backed by
 * RecommendAdapter. Follow and unfollow taps go to the constructor's follow and unFollow
 * callbacks. Tapping a user opens that profile, and "view all" opens RecommendFollowActivity with
 * the location added when one is known. The close icon only calls closeModel, so the owner must
 * remove the item.
 */
package video.social.comunidad.kalo.video.nearby

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics.tracking.EventTracker
import analytics.tracking.TrackEvent
import video.social.comunidad.kalo.R
import video.social.comunidad.kalo.common.adapter.BaseItemModel
import video.social.comunidad.kalo.core.DeepLinkNavigator
import video.social.comunidad.kalo.core.service.ProfileLocation
import video.social.comunidad.kalo.recommend.RecommendAdapter
import video.social.comunidad.kalo.recommend.RecommendFollowActivity
import video.social.comunidad.kalo.retrofit.schema.KaloUser
import video.social.comunidad.kalo.tutorial.KaloLocation

class NearbyRecommendAdapter(
    val context: Context,
    private val location: KaloLocation?,
    private var users: List<KaloUser>,
    private val follow: (userHash: String, userName: String?) -> Unit,
    private val unFollow: (userHash: String, userName: String?) -> Unit,
    private val closeModel: () -> Unit,
) : BaseItemModel<NearbyRecommendAdapter.RecommendHolder, List<KaloUser>>(
    users,
    R.layout.item_nearby_recommend
) {

    /**
     * A fixed height is returned no matter how many users are in the list.
     */
    override fun getItemHeight(): Int = 840

    override fun onCreateViewHolder(view: View): RecommendHolder {
        return RecommendHolder(view)
    }

    /**
     * Each bind builds a fresh RecommendAdapter and layout manager and overwrites
     * recommendAdapter, so only the most recently bound holder's adapter stays reachable through
     * that field.
     */
    override fun onBindViewHolder(holder: RecommendHolder, position: Int) {
        //推荐列表
        recommendAdapter = RecommendAdapter(
            context,
            object : RecommendAdapter.RecommendClickListener {
                override fun onUserClick(userHash: String, userName: String?) {
                    DeepLinkNavigator.openUserProfile(context, userHash, ProfileLocation.home)
                }

                override fun onViewAllClick() {
                    val intent = Intent(context, RecommendFollowActivity::class.java).apply {
                        putExtra("load_more", false)
                        putExtra("from", 2)
                        // The coordinates are added only when both location and its inner location
                        // are non-null; otherwise the activity gets no longitude or latitude
                        // extras.
                        location?.location?.let {
                            putExtra("longitude", it.longitude)
                            putExtra("latitude", it.latitude)
                        }
                    }
                    context.startActivity(intent)
                    // The tracking event is sent after startActivity, tagged with the
                    // action_status value "nearby".
                    EventTracker.instance.trackEvent(
                        context,
                        TrackEvent.friend_suggest_viewall,
                        mapOf("action_status" to "nearby")
                    )
                }

                // With isFollow true the follow callback runs, otherwise unFollow runs; both get
                // the hash and name unchanged.
                override fun onFollowClick(isFollow: Boolean, userHash: String, userName: String?) {
                    if (isFollow) {
                        follow(userHash, userName)
                    } else {
                        unFollow(userHash, userName)
                    }
                }
            },
            2
        )
        holder.recyclerView.layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        holder.recyclerView.adapter = recommendAdapter
        // The data is set and then a full refresh is forced on the new adapter.
        recommendAdapter.setData(users)
        recommendAdapter.notifyDataSetChanged()
        holder.closeView.setOnClickListener {
            closeModel()
        }
    }

    inner class RecommendHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        val recyclerView: RecyclerView = itemView.findViewById(R.id.recycler_recommend)
        val closeView: ImageView = itemView.findViewById(R.id.iv_close)
    }

    /**
     * This is lateinit, so reading it before the first onBindViewHolder throws
     * UninitializedPropertyAccessException.
     */
    lateinit var recommendAdapter: RecommendAdapter
}
