/*
 * Pages through the follow feed with a timestamp cursor: load(true) fetches the newest page and
 * replaces what is shown, and load(false) passes lastFeedTimestamp to get older videos. Swipe
 * refresh, scrolling to the bottom, VideoList's callback, onEnter while stale and a sign-in all
 * call load. Each page goes to videos, to VideoList and to FollowFeedAdapter2, and an empty feed
 * shows suggestionList instead. EventBus is registered from onViewCreated to onDestroyView, and
 * the follow and like events patch the lists in place.
 */
package video.social.comunidad.kalo.video.feeds

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import io.reactivex.disposables.CompositeDisposable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import video.social.comunidad.kalo.KaloApplication
import video.social.comunidad.kalo.R
import video.social.comunidad.kalo.common.event.FollowChangeEvent
import video.social.comunidad.kalo.common.event.LikeChangeEvent
import video.social.comunidad.kalo.common.event.LoginEvent
import video.social.comunidad.kalo.common.deeplink.DeepLinkHandler
import video.social.comunidad.kalo.common.helper.AppPreferences
import video.social.comunidad.kalo.common.helper.FriendApi
import video.social.comunidad.kalo.common.helper.LikeVideoIdsHelper
import video.social.comunidad.kalo.core.DeepLinkNavigator
import video.social.comunidad.kalo.core.service.FollowService
import video.social.comunidad.kalo.core.service.ProfileLocation
import video.social.comunidad.kalo.core.service.VideoLocation
import video.social.comunidad.kalo.main.MainActivity
import video.social.comunidad.kalo.recommend.RecommendAdapter
import video.social.comunidad.kalo.recommend.RecommendFollowActivity
import video.social.comunidad.kalo.retrofit.request.GroupInfoRequest
import video.social.comunidad.kalo.retrofit.schema.KaloUser
import video.social.comunidad.kalo.retrofit.schema.Video
import video.social.comunidad.kalo.rxhelpers.simpleSubscribeData
import video.social.comunidad.kalo.videodetail.VideoList

/**
 * The Following page of the HOME tab: the videos of the people the user follows, newest first, a
 * page at a time, as playing video cards (FollowFeedAdapter2), under the user's groups (or groups
 * to join) and with a row of creators to follow among them. Someone who follows nobody yet sees
 * people to follow instead.
 */
class FeedVideosFragment : Fragment(), MainActivity.OnBackPressListener, RecommendAdapter.RecommendClickListener {

    /**
     * Holds every request, so onDestroyView can drop them all at once.
     */
    private val disposables = CompositeDisposable()
    /** A card's liked state is read from the liked videos. */
    private val likes = object : FollowService {
        override fun isFollowed(id: Int) = LikeVideoIdsHelper.getInstance().isLiked(id.toString())
    }
    private val feedAdapter = FollowFeedAdapter2(this, likes, this)
    private val suggestionAdapter = FollowFeedAdapter(1)
    /**
     * Every video shown so far, in feed order; onLikeChange finds a card by its index here.
     */
    private val videos = ArrayList<Video>()
    /**
     * VideoList's callback loads the next older page.
     */
    private val videoList = VideoList(VideoLocation.follow_feed) { load(false) }
    /** The creators suggested in the feed's row. */
    private val suggested = ArrayList<KaloUser>()
    /**
     * The server's cursor from the last page; it is passed back for the next older page and left
     * out on refresh.
     */
    private var lastFeedTimestamp: String? = null
    /**
     * Blocks overlapping requests, because scroll events keep firing near the bottom.
     */
    private var loading = false
    /**
     * Becomes false once a page comes back shorter than PAGE_SIZE, which stops load(false); a
     * refresh sets it again.
     */
    private var hasMore = true
    /** Set when the user follows or unfollows someone: the feed is loaded again on the next enter. */
    private var stale = true
    /**
     * Set in onViewCreated; load touches refreshView, which is why onEnter checks that the view
     * exists.
     */
    private lateinit var refreshView: SwipeRefreshLayout
    private lateinit var feedList: RecyclerView
    private lateinit var suggestionList: RecyclerView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.fragment_feed_videos, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        refreshView = view.findViewById(R.id.swipeRefreshView)
        refreshView.setOnRefreshListener { load(true) }
        feedList = view.findViewById(R.id.rvFeed)
        feedList.layoutManager = LinearLayoutManager(context)
        feedList.adapter = feedAdapter
        feedAdapter.onItemClick = { video, _ -> DeepLinkNavigator.openVideoPage(requireContext(), video.id, video, VideoLocation.follow_feed) }
        feedAdapter.onCommentClick = { video, _ -> DeepLinkHandler.openVideo(requireContext(), video.id, true, null, VideoLocation.follow_feed) }
        feedList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // dy above 0 with no room left downward means the user has scrolled to the bottom;
                // load drops the repeats.
                if (dy > 0 && !recyclerView.canScrollVertically(1)) load(false)
            }
        })
        suggestionList = view.findViewById(R.id.rvSuggestions)
        suggestionList.layoutManager = LinearLayoutManager(context)
        suggestionList.adapter = suggestionAdapter
        // Events arrive only while a view exists, because both onLikeChange and onLogIn reach
        // views.
        EventBus.getDefault().register(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        // Disposes pending requests so their callbacks never touch the destroyed views; after
        // clear the container can still take the next view's requests.
        disposables.clear()
    }

    override fun onEnter() {
        // stale starts true, so the first enter loads; a successful load clears it until a follow
        // changes.
        if (stale && view != null) load(true)
    }

    /**
     * refresh loads the newest page again; otherwise the page older than the last one shown.
     */
    private fun load(refresh: Boolean) {
        // For example, a refresh while a page is loading is dropped, and so is any older-page
        // request once hasMore is false.
        if (loading || (!refresh && !hasMore)) return
        loading = true
        // The spinner shows only for a refresh.
        refreshView.isRefreshing = refresh
        val api = KaloApplication.getApp().appComponent.kaloServiceApi
        disposables.add(api.getFollowFeed(if (refresh) null else lastFeedTimestamp).simpleSubscribeData({ page ->
            loading = false
            // stale is cleared only on success, so after a failure the next enter tries again.
            stale = false
            refreshView.isRefreshing = false
            val list = page.list.orEmpty()
            if (refresh) videos.clear()
            lastFeedTimestamp = page.lastFeedTimesTamp
            // For example, 20 videos give hasMore true, and 12 give false.
            hasMore = list.size >= PAGE_SIZE
            videos.addAll(list)
            // VideoList gets the whole list so far, while the adapter gets only this page,
            // appended unless this is a refresh.
            videoList.show(videos)
            if (refresh) feedAdapter.setData(list) else feedAdapter.addData(list)
            // An empty feed after this page counts as following nobody.
            val followsNobody = videos.isEmpty()
            feedList.visibility = if (followsNobody) View.GONE else View.VISIBLE
            suggestionList.visibility = if (followsNobody) View.VISIBLE else View.GONE
            if (followsNobody) loadSuggestions()
            // The group header and the suggestion row are fetched only on a refresh with videos;
            // older pages keep them.
            if (refresh && !followsNobody) loadFeedParts()
        }, {
            // On failure the cursor and the lists stay as they were, and clearing loading lets the
            // next trigger retry.
            loading = false
            refreshView.isRefreshing = false
            Toast.makeText(context, it.message ?: getString(R.string.fail_to_fetch_data), Toast.LENGTH_LONG).show()
        }))
    }

    private fun loadSuggestions() {
        disposables.add(KaloApplication.getApp().appComponent.kaloServiceApi.getNewTrendingRecommendUsers(0, 20)
                .simpleSubscribeData({ suggestionAdapter.setData(it.users.orEmpty()) }))
    }

    /** The group header (the user's groups, else groups to join) and the creators suggested in the feed. */
    private fun loadFeedParts() {
        val component = KaloApplication.getApp().appComponent
        disposables.add(component.groupService.getGroups(GroupInfoRequest(component.userHelper.userHash().orEmpty(),
                GroupInfoRequest.VIDEO_RECOMMEND_PAGE)).simpleSubscribeData({ feedAdapter.setGroupInfo(it) }))
        disposables.add(component.kaloServiceApi.getNewTrendingRecommendUsers(0, 20).simpleSubscribeData({
            // The adapter gets a copy, so later edits to suggested reach it only through another
            // setKaloUsers.
            suggested.clear()
            suggested.addAll(it.users.orEmpty())
            feedAdapter.setKaloUsers(ArrayList(suggested))
        }))
    }

    override fun onUserClick(userHash: String, userName: String?) =
            DeepLinkNavigator.openUserProfile(requireContext(), userHash, ProfileLocation.follow_feed)

    override fun onViewAllClick() = startActivity(android.content.Intent(context, RecommendFollowActivity::class.java))

    /** The first follow from a suggestion asks first (FollowPremissionDialog). */
    override fun onFollowClick(isFollow: Boolean, userHash: String, userName: String?) {
        // Unfollowing never asks first, and its result is ignored.
        if (!isFollow) {
            disposables.add(FriendApi.getInstance().unfollow(userHash) { _, _ -> })
            return
        }
        // The stored count goes up before the follow request, so the dialog stops appearing after
        // the first follow the user accepts.
        val doFollow = {
            AppPreferences.setRecommendFollowCount(AppPreferences.getRecommendFollowCount() + 1)
            disposables.add(FriendApi.getInstance().follow(userHash) { _, _ -> })
        }
        // A count above 0 means the user has already followed from a suggestion, so the follow
        // goes through at once.
        if (AppPreferences.getRecommendFollowCount() > 0) {
            doFollow()
            return
        }
        // If the user declines, the count stays at 0, so the next follow asks again.
        FollowPremissionDialog.factory.create(object : FollowPremissionDialog.OnChoiceCallback {
            override fun onChoice(follow: Boolean) {
                if (follow) doFollow()
            }
        }).show(childFragmentManager, "follow_premission")
    }

    /** A suggestion the user is not interested in leaves the row and is not suggested again. */
    override fun onNotInterestedClick(userHash: String) {
        // The suggestion leaves the row only after the server accepts; on an error a toast shows
        // and the row stays as it was.
        disposables.add(KaloApplication.getApp().appComponent.kaloServiceApi.notInterested(NoIntrestingRequest(userHash))
                .simpleSubscribeData({
                    suggested.removeAll { it.userHash == userHash }
                    feedAdapter.setKaloUsers(ArrayList(suggested))
                }, { Toast.makeText(context, it.message, Toast.LENGTH_LONG).show() }))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFollowChange(event: FollowChangeEvent) {
        // The feed loads again on the next onEnter.
        stale = true
        context?.let { suggestionAdapter.onFollowEvent(it, event) }
        // This index is the user's place in suggested, in the order the row was last given.
        val index = suggested.indexOfFirst { it.userHash == event.userHash }
        if (index >= 0) feedAdapter.updateFollowState(index, event.isFollowed)
    }

    /** Signed in: the feed is the user's own now. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogIn(event: LoginEvent) {
        // A LoginEvent whose isLogin is false changes nothing.
        if (event.isLogin) load(true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLikeChange(event: LikeChangeEvent) {
        // Videos are matched by id; a video that is not shown is ignored.
        val index = videos.indexOfFirst { it.id == event.videoId }
        if (index < 0) return
        // For example, unliking a video at 0 likes gives -1, which is raised back to 0.
        videos[index].likeCount = (videos[index].likeCount + if (event.isLiked) 1 else -1).coerceAtLeast(0)
        feedAdapter.notifyItemChangedWithHeader(index, event)
    }

    companion object {
        /**
         * A page this long means older videos may remain.
         */
        private const val PAGE_SIZE = 20

        fun create(): FeedVideosFragment = FeedVideosFragment()
    }
}
