/*
 * Adapts the follow feed for a RecyclerView: video cards, an optional group header row at adapter
 * position 0, and a horizontal friend-suggestion strip placed inside one video card. feedGroupInfo
 * and groupDismissed decide whether the header exists. kaloUsers and recommendDismissed decide
 * which card, if any, carries the strip. bindVideoItem does a full bind of a card, while
 * bindVideoPayloads repaints only the parts named by like, show, comment or gift payloads.
 * setGroupInfo and setKaloUsers replace state and issue the matching notify calls, so callers
 * should go through them rather than change the fields.
 */
package video.social.comunidad.kalo.video.feeds

import timber.log.Timber

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding3.view.clicks
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import java.util.concurrent.TimeUnit
import analytics.tracking.EventTracker
import analytics.tracking.TrackEvent
import video.social.comunidad.kalo.R
import video.social.comunidad.kalo.common.TrackUtils
import video.social.comunidad.kalo.common.bottomsheet.share.ShareItem
import video.social.comunidad.kalo.common.bottomsheet.share.ShareSheet
import video.social.comunidad.kalo.common.event.GiftSentEvent
import video.social.comunidad.kalo.common.event.LikeEvent
import video.social.comunidad.kalo.common.event.VideoShowEvent
import video.social.comunidad.kalo.common.deeplink.DeepLinkHandler
import video.social.comunidad.kalo.core.DeepLinkNavigator
import video.social.comunidad.kalo.core.service.FollowService
import video.social.comunidad.kalo.core.service.ProfileLocation
import video.social.comunidad.kalo.core.service.VideoLocation
import video.social.comunidad.kalo.core.widget.adapter.BaseFeedAdapter
import video.social.comunidad.kalo.recommend.GroupRecommendAdapter
import video.social.comunidad.kalo.recommend.RecommendAdapter
import video.social.comunidad.kalo.retrofit.schema.Comment
import video.social.comunidad.kalo.retrofit.schema.FeedGroupInfo
import video.social.comunidad.kalo.retrofit.schema.KaloUser
import video.social.comunidad.kalo.retrofit.schema.Video
import video.social.comunidad.kalo.ui.group.GroupCreateJoinActivity

class FollowFeedAdapter2(
    val fragment: Fragment,
    private val followService: FollowService,
    private val recommendClickListener: RecommendAdapter.RecommendClickListener
) : BaseFeedAdapter<Video, SuggestionViewHolder>(20, 1) {

    /**
     * Holder for the group header row; each view is looked up on first access and then cached for
     * the life of the holder.
     */
    class RecommendHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon by lazy {
            itemView.findViewById<ImageView>(R.id.img_close)
        }
        val recommendList by lazy {
            itemView.findViewById<RecyclerView>(R.id.recommend_recycler_view)
        }
        val title by lazy { itemView.findViewById<TextView>(R.id.txt_recommend) }
        val seeAll by lazy { itemView.findViewById<TextView>(R.id.txt_see_all) }
    }

    /**
     * Set only to true here, by the strip's close button; setKaloUsers does not reset it, so once
     * closed the strip stays hidden for this adapter.
     */
    private var recommendDismissed = false
    /**
     * Hides the header only while the group info has list_type 1; a list_type 2 header ignores it.
     */
    private var groupDismissed = false
    /**
     * Replaced every time the suggestion card is bound, so updateFollowState always talks to the
     * most recently created one.
     */
    private var recommendAdapter: RecommendAdapter? = null
    private val binder = VideoFeedBinder(VideoLocation.follow_feed, ProfileLocation.follow_feed)
    var onItemClick: ((Video, Int) -> Unit)? = null
    var onCommentClick: ((Video, Int) -> Unit)? = null
    var onLikeInviteClick: ((Video) -> Unit)? = null
    private var feedGroupInfo: FeedGroupInfo? = null
    /**
     * setKaloUsers stores the list through a safe cast, so a list that is not an ArrayList leaves
     * this null, which hides the strip.
     */
    private var kaloUsers: ArrayList<KaloUser>? = arrayListOf()
    /**
     * Users already reported as displayed; membership goes by KaloUser equality and is cleared
     * when a new user list arrives.
     */
    private val shownUsers = LinkedHashSet<KaloUser>()
    /**
     * Video ids collected from VideoShowEvent payloads; nothing in this adapter clears it.
     */
    val exposedVideoIds = HashSet<Int>()

    fun getGroupInfo() = feedGroupInfo

    // Reports each suggested user in the visible range once.
    private fun refreshRecommendRange(context: Context?, start: Int, end: Int) {
        // Rejects RecyclerView.NO_POSITION (-1), which the layout manager returns before layout or
        // when empty, and a range that runs past the list.
        if (start < 0 || end < 0 || end < start || end >= (kaloUsers?.size ?: 0)) return
        for (idx in start..end) {
            val user = kaloUsers?.getOrNull(idx) ?: continue
            // add returns false for a user already in the set, so each user is tracked at most
            // once per list; e.g. visible 3..5 then 4..6 reports users 3, 4, 5 and then only 6. A
            // user is still marked shown when context is null and is not reported later.
            if (shownUsers.add(user)) {
                if (context != null) {
                    TrackUtils.trackSuggestion(
                        context,
                        TrackEvent.friend_suggest_display,
                        "followfeed",
                        user
                    )
                }
            }
        }
    }

    private fun setGroupDismissed(value: Boolean) {
        groupDismissed = value
    }

    private fun setRecommendDismissed(value: Boolean) {
        recommendDismissed = value
    }

    // Video index below which the friend suggestion row is shown, or -1 when it is hidden.
    private fun recommendPosition(): Int {
        // Needs at least 10 users; a list of 9 hides the strip.
        val shouldShowRecommend =
            !recommendDismissed && !kaloUsers.isNullOrEmpty() && kaloUsers!!.size >= 10
        if (!shouldShowRecommend) return -1
        // With dataCount() of 1 or 2 the strip sits in the first card (0); with 5 it sits in the
        // second (1).
        return when (dataCount()) {
            0 -> -1
            in 1..2 -> 0
            else -> 1
        }
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_base_feed_suggest_adapter, parent, false)
        return SuggestionViewHolder(view)
    }

    override fun createGroupHeaderHolder(view: View): RecyclerView.ViewHolder = RecommendHolder(view)

    /**
     * Does nothing if no suggestion card has been bound yet, since recommendAdapter is still null.
     */
    fun updateFollowState(position: Int, followState: Boolean) {
        recommendAdapter?.updateFollowState(position, followState, kaloUsers)
    }

    /**
     * Shifts a data position by one when the group header exists, e.g. position 3 becomes adapter
     * position 4.
     */
    fun notifyItemChangedWithHeader(position: Int, payload: Any?) {
        val extra = if (hasGroupHeader()) 1 else 0
        val dataPos = position + extra
        notifyItemChanged(dataPos, payload)
    }

    override fun bindVideoItem(holder: RecyclerView.ViewHolder, item: Video?, position: Int) {
        Timber.tag("FeedVideo_position").d("$position , $holder")
        // With one header row, adapter position 1 gives videoPos 0; a negative value means this is
        // not a video row and the bind is skipped.
        val videoPos = position - headerCount()
        if (holder is SuggestionViewHolder && videoPos >= 0) {
            val binding = holder.binding

            // Holders are recycled, so the shown flag is reset here and set to true again only by
            // a VideoShowEvent payload.
            binding?.isVideoShown = false
            binding?.comment = null
            binding?.video = item
            binding?.comment = item?.userComment
            binding?.executePendingBindings()
            // The parts of the card that the binding leaves: the author's labels and the comments after the first.
            binding?.let { b -> item?.let { binder.bindSocialLabel(b.likeInfoView, it) } }
            binding?.let { binder.bindReplyCount(it.moreCommentsView, item?.commentCount) }
            // The invite shows only on the first card, when its id matches the stored first-feed
            // video and postType is 10; the same test below sends like_invite_show on every full
            // bind that meets it.
            binding?.isShowLikeInvite =
                videoPos == 0 && item != null && item.id == video.social.comunidad.kalo.common.helper.AppPreferences.getFirstFeedVideo() && item.postType == 10
            // The liked flag comes from followService.isFollowed with the video id, the same check
            // the LikeEvent payload path uses.
            binding?.isLiked = item?.let { followService.isFollowed(item.id) } ?: false
            binding?.isPostType10 = item != null && item.postType == 10
            binding?.isPostType20 = item != null && item.postType == 20
            if (videoPos == 0 &&
                item != null &&
                item.id == video.social.comunidad.kalo.common.helper.AppPreferences.getFirstFeedVideo() &&
                item.postType == 10
            ) {
                EventTracker.trackEvent(holder.itemView.context, TrackEvent.like_invite_show)
            }

            // No divider on the first card or on the card right after the strip; with the strip at
            // 1, the card with videoPos 2 has none.
            binding?.divider?.visibility =
                if (videoPos == 0 || (videoPos - 1 >= 0 && videoPos - 1 == recommendPosition())) View.GONE else View.VISIBLE

            // Listeners are rebuilt on each bind so they capture this bind's item and videoPos.
            val jumpToVideoDetail = View.OnClickListener { view ->
                item?.let {
                    DeepLinkHandler.openVideo(
                        view.context,
                        it.id,
                        video.social.comunidad.kalo.core.service.VideoLocation.follow_feed
                    )
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            val comment = View.OnClickListener { view4 ->
                EventTracker.trackEvent(
                    view4.context,
                    TrackEvent.click_comment_box,
                    mapOf(
                        "videotype" to TrackUtils.videoType(item),
                        "location" to "follow_feed"
                    )
                )
                item?.let { onCommentClick?.invoke(it, videoPos) }
                SensorsDataAutoTrackHelper.trackViewOnClick(view4)
            }
            binding?.userNameText?.setOnClickListener(jumpToVideoDetail)
            binding?.captionText?.setOnClickListener(jumpToVideoDetail)
            binding?.commentCountText?.setOnClickListener(jumpToVideoDetail)
            binding?.thumbnail?.setOnClickListener(jumpToVideoDetail)
            binding?.titleText?.setOnClickListener(jumpToVideoDetail)
            binding?.shareButton?.setOnClickListener { view4 ->
                ShareSheet.show(fragment, item, ShareItem.DOWNLOAD)
                SensorsDataAutoTrackHelper.trackViewOnClick(view4)
            }
            binding?.commentView?.setOnClickListener(comment)
            binding?.commentIcon?.setOnClickListener(comment)
            holder.itemView.setOnClickListener { view3 ->
                item?.let { onItemClick?.invoke(it, videoPos) }
                SensorsDataAutoTrackHelper.trackViewOnClick(view3)
            }
            binding?.moreCommentsView?.setOnClickListener { view ->
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            // throttleFirst passes the first tap and drops any further taps for 1500 ms.
            binding?.videoInfoView?.let { videoPlayer ->
                videoPlayer.clicks()
                    .throttleFirst(1500, TimeUnit.MILLISECONDS)
                    .subscribe({ item?.let { onItemClick?.invoke(it, videoPos) } }, {
                        Timber.e(it)
                    }, { })
            }

            binding?.likeInviteButton?.let { view ->
                view.clicks()
                    .throttleFirst(1500, TimeUnit.MILLISECONDS)
                    .subscribe({
                        EventTracker.trackEvent(
                            view.context,
                            TrackEvent.like_invite_click
                        )
                        item?.let { onLikeInviteClick?.invoke(it) }
                    }, {
                        Timber.e(it)
                    }, { })
            }
            binding?.groupNameText?.let { view ->
                view.clicks()
                    .throttleFirst(1500, TimeUnit.MILLISECONDS)
                    .subscribe({
                        // A missing or zero groupId opens nothing.
                        val gid = item?.groupId ?: 0
                        if (gid > 0) { DeepLinkNavigator.openGroupDetail(
                            view.context,
                            gid,
                            item?.groupInfo,
                            null,
                            groupDetailPath = video.social.comunidad.kalo.core.service.GroupDetailPath.follow
                        )
                        }
                    }, { Timber.e(it) }, { })
            }
            Timber.tag("showRecommentPos").d("${recommendPosition()}")
            // The strip appears only in the card whose videoPos equals recommendPosition(); every
            // other card hides its header layout.
            if (recommendPosition() != -1 && videoPos == recommendPosition()) {
                holder.headerLayout.visibility = View.VISIBLE
                holder.imageView?.setOnClickListener { v ->
                    EventTracker.trackEvent(
                        v.context,
                        TrackEvent.friend_suggest_skip,
                        mapOf(

                            "action_status" to "followfeed"
                        )
                    )
                    // After this, recommendPosition() returns -1, so rebinding this position hides
                    // the strip.
                    setRecommendDismissed(true)
                    notifyItemChanged(position)
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                }
                // A fresh adapter is made on each bind of the strip card and handed the current
                // user list.
                recommendAdapter =
                    RecommendAdapter(holder.recyclerView?.context, recommendClickListener, 1)

                val manager =
                    LinearLayoutManager(holder.recyclerView?.context, RecyclerView.HORIZONTAL, false)
                holder.recyclerView?.layoutManager = manager
                holder.recyclerView?.adapter = recommendAdapter
                kaloUsers?.let { recommendAdapter?.setData(it) }

                // Reads the strip's visible range from its own horizontal layout manager and
                // reports any users not yet tracked.
                fun refresh() {
                    val context = holder.recyclerView?.context
                    val start = manager.findFirstVisibleItemPosition()
                    val end = manager.findLastVisibleItemPosition()
                    refreshRecommendRange(context, start, end)
                }
                // Deferred until after layout, since before it the visible positions come back as
                // NO_POSITION and the range is rejected.
                holder.recyclerView?.post { refresh() }
                // A recycled holder keeps its scroll listeners, so old ones are cleared before
                // adding one for this bind.
                holder.recyclerView?.clearOnScrollListeners()
                holder.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        // Reports only when scrolling settles, not on every scroll step.
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            refresh()
                        }
                    }
                })
            } else {
                holder.headerLayout.visibility = View.GONE
            }
            // Sent on every full bind of a card with a positive groupId, so rebinding the same
            // card sends it again.
            val groupIdForShow = item?.groupId ?: 0
            if (groupIdForShow > 0) {
                EventTracker.trackEvent(
                    holder.itemView.context,
                    TrackEvent.follow_feed_scroll_group_show,
                    mapOf("group_id" to item?.groupId)
                )
            }
        }
    }

    override fun bindVideoPayloads(
        holder: RecyclerView.ViewHolder,
        item: Video?,
        position: Int,
        payloads: List<Any>
    ) {
        // The base handling runs first; the loop then repaints only the views each payload
        // affects, without a full rebind.
        super.bindVideoPayloads(holder, item, position, payloads)
        if (holder !is SuggestionViewHolder) return
        for (payload in payloads) {
            when (payload) {
                is LikeEvent -> {
                    val binding = holder.binding
                    val liked = item?.let { followService.isFollowed(item.id) } ?: false
                    binding?.likeButton?.isSelected = liked
                    binding?.likeCountText?.text =
                        CountFormatter.format(item?.likeCount ?: 0, "")
                }

                is VideoShowEvent -> {
                    Timber.tag("video_item").d("get_id" + item?.id)
                    Timber.tag("video_item").d("now_id" + payload.id)
                    // Records the payload's id, which is logged next to the bound item's id.
                    exposedVideoIds.add(payload.id)
                    holder.binding?.isVideoShown = true
                    Timber.tag("video_item").d("show=true")
                }

                is Comment -> {
                    holder.binding?.commentCountText?.text = "${item?.commentCount ?: 0}"
                    holder.binding?.comment = item?.userComment
                }

                is GiftSentEvent -> {
                    holder.binding?.kaloTokenText?.text = (item?.kaloToken?.toInt() ?: 0.0f).toString()
                    holder.binding?.commentCountText?.text = "${item?.commentCount ?: 0}"
                }
            }
        }
    }

    fun setGroupInfo(data: FeedGroupInfo) {
        // Compares header presence before and after the swap: none to present inserts row 0,
        // present to none removes it, and present both times refreshes it.
        val current = if (hasGroupHeader()) 1 else 0
        feedGroupInfo = data
        val newCount = if (hasGroupHeader()) 1 else 0
        when {
            current < newCount -> notifyItemInserted(0)
            current > newCount -> notifyItemRemoved(0)
            current == 1 -> notifyItemChanged(0)
        }
    }

    override fun hasGroupHeader(): Boolean {
        val info = feedGroupInfo ?: return false
        // For list_type 1 a dismissal hides the header; otherwise it needs a non-empty
        // groupInfoList.
        val blockRecommend = (info.list_type == 1 && groupDismissed)
        return !blockRecommend && !info.groupInfoList.isNullOrEmpty()
    }

    override fun bindGroupHeader(holder: RecyclerView.ViewHolder) {
        if (holder is RecommendHolder) {
            val info = feedGroupInfo
            if (info != null && info.list_type == 1) {
                holder.title.text = holder.itemView.context.getString(R.string.group_recommend)
                holder.icon.visibility = View.VISIBLE
                holder.seeAll.visibility = View.GONE
                // groupDismissed is set before notifyItemRemoved(0) so hasGroupHeader() already
                // reports no header when the removal is processed.
                holder.icon.setOnClickListener { v ->
                    EventTracker.trackEvent(
                        holder.itemView.context,
                        TrackEvent.group_suggest_close,
                        mapOf("location" to "follow_feed")
                    )
                    setGroupDismissed(true)
                    notifyItemRemoved(0)
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                }
            } else if (info != null && info.list_type == 2) {
                holder.title.text = holder.itemView.context.getString(R.string.group_my)
                holder.icon.visibility = View.GONE
                // "See all" appears only when the server says more groups exist.
                if (info.has_more) {
                    holder.seeAll.visibility = View.VISIBLE
                } else {
                    holder.seeAll.visibility = View.GONE
                }
                holder.seeAll.setOnClickListener { v ->
                    GroupCreateJoinActivity.start(
                        holder.seeAll.context
                    )
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                }
            }
            // The group list gets a new GroupRecommendAdapter over the whole FeedGroupInfo on each
            // header bind.
            info?.let {
                val adapter = GroupRecommendAdapter(it)
                holder.recommendList.layoutManager =
                    LinearLayoutManager(holder.itemView.context, RecyclerView.HORIZONTAL, false)
                holder.recommendList.adapter = adapter
            }
        }
    }
    /**
     * Every view type uses the same card layout that createItemViewHolder inflates.
     */
    override fun getItemLayoutRes(viewType: Int): Int {
        return R.layout.layout_base_feed_suggest_adapter

    }

    override fun getHeaderLayoutRes(): Int {
        return R.layout.layout_feed_header
    }

    /**
     * Clearing shownUsers lets the users of the new list be reported again; recommendDismissed is
     * kept, and the full refresh re-evaluates which card carries the strip.
     */
    fun setKaloUsers(kaloUsers: List<KaloUser>) {
        shownUsers.clear()
        this.kaloUsers = kaloUsers as? ArrayList<KaloUser>
        notifyDataSetChanged()
    }

    fun isRecommendDismissed(): Boolean = recommendDismissed

}
