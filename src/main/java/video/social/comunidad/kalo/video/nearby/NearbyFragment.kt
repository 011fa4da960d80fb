/*
 * Shows a feed of videos near the user, plus suggested users, in a grid that grows as the user
 * scrolls and resets on pull-to-refresh. Entering the tab asks for location permission. loadVideos
 * then asks the presenter for data with or without a location, and the presenter answers through
 * showVideosAndUsers, showVideos, appendRecommendUsers or showError. adapterItems mirrors the
 * video cells already shown, so ad spacing and duplicate checks can use it, while recommendUsers
 * and page track the suggested-user list and its paging. Event bus handlers keep like, comment and
 * follow state in step with other screens.
 */
package video.social.comunidad.kalo.video.nearby

import analytics.tracking.EventTracker
import analytics.tracking.TrackEvent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.logging.Logger2
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.kodein.di.generic.instance
import video.social.comunidad.kalo.KaloApplication
import video.social.comunidad.kalo.R
import video.social.comunidad.kalo.common.AdItems
import video.social.comunidad.kalo.common.deeplink.LoginGuard
import video.social.comunidad.kalo.common.event.CommentChangeEvent
import video.social.comunidad.kalo.common.event.FollowChangeEvent
import video.social.comunidad.kalo.common.event.LikeChangeEvent
import video.social.comunidad.kalo.common.event.SwitchTabEvent
import video.social.comunidad.kalo.common.helper.FriendApi
import video.social.comunidad.kalo.common.loadmore.EndlessScrollListener
import video.social.comunidad.kalo.common.view.maintab.KaloMainTab
import video.social.comunidad.kalo.common.adapter.BaseItemModel
import video.social.comunidad.kalo.core.DeepLinkNavigator
import video.social.comunidad.kalo.core.SignupScene
import video.social.comunidad.kalo.core.service.VideoLocation
import video.social.comunidad.kalo.main.MainActivity
import video.social.comunidad.kalo.mvp.MvpFragment
import video.social.comunidad.kalo.retrofit.schema.KaloUser
import video.social.comunidad.kalo.retrofit.schema.Video
import video.social.comunidad.kalo.tutorial.KaloLocation
import video.social.comunidad.kalo.utils.LocationUtils
import video.social.comunidad.kalo.utils.PermissionUtils
import video.social.comunidad.kalo.tutorial.ToastUtils
import video.social.comunidad.kalo.video.feeds.FollowFeedAdapter
import video.social.comunidad.kalo.videodetail.VideoBehaviorTrackerHelper
import video.social.comunidad.kalo.videodetail.VideoList
import java.util.concurrent.TimeUnit

class NearbyFragment : MvpFragment<NearbyPresenter>(), NearbyListView, MainActivity.OnBackPressListener {
    /**
     * Created in initViews with this fragment and used only to request the two location
     * permissions.
     */
    private lateinit var rxPermissions: RxPermissions
    private var feedRecyclerView: RecyclerView? = null
    private lateinit var recommendVerticalRecyclerView: RecyclerView
    /**
     * Pages the video grid; it is reset on refresh and told after each load or error whether more
     * pages exist.
     */
    private var feedLoadMore: EndlessScrollListener? = null
    /**
     * Pages the vertical suggested-user list through loadRecommendPage.
     */
    private var recommendLoadMore: EndlessScrollListener? = null
    private lateinit var layoutNoVideo: LinearLayout
    private lateinit var refreshView: SwipeRefreshLayout
    private lateinit var feedRecommendUserAdapter: FollowFeedAdapter
    private val disposables = CompositeDisposable()
    /**
     * Holds the loadMore flag of the last loadVideos call, so later pages, pull-to-refresh and the
     * video list keep asking with or without location in the same way.
     */
    private var loadMoreEnabled = true
    /**
     * Cached after the first successful location lookup. Once set, loadVideos reuses it instead of
     * querying again, and clicks pass its coordinates to the video page.
     */
    private var locationProvider: KaloLocation? = null
    /**
     * Next page number for suggested users; it is reset to 1 on refresh and raised after each page
     * that may have more.
     */
    private var page = 1
    /**
     * Mirrors the users in the recommend cell at position 0, so indexOfUser can find a row there
     * by user hash.
     */
    private var recommendUsers = mutableListOf<KaloUser>()
    private var hasMoreRecommend = true
    /**
     * Cleared when the user closes the recommend cell, and passed to the presenter on each request
     * so the cell stays closed.
     */
    private var recommendEnabled = true
    /**
     * Set together with pendingVideo when a video is opened, so onResume reports returning from
     * that video once.
     */
    private var shouldRefreshOnResume: Boolean = false
    private var pendingVideo: Video? = null
    private val videoBehaviorTrackerHelper: VideoBehaviorTrackerHelper by instance()
    /**
     * Holds only the video cells added to the grid, without ads or the recommend cell. Its size is
     * the next video's index and drives ad spacing.
     */
    private val adapterItems = ArrayList<BaseItemModel<*, *>>()
    /**
     * Receives the presenter's videos after each showVideos; its callback loads the next page in
     * the current location mode.
     */
    private val videoList = VideoList(VideoLocation.nearby) { loadVideos(refresh = false, loadMore = loadMoreEnabled) }

    /**
     * Tracks entering the tab, then asks for coarse and fine location. If both are held it loads
     * with location; otherwise it still refreshes, but without location. Errors from the request
     * are ignored, and nothing loads if the fragment has lost its context.
     */
    private fun requestLocationPermission() {
        EventTracker.instance.trackEvent(context, TrackEvent.nearby_enter, null)
        rxPermissions.request("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION").subscribe({
            context?.let { context ->
                if (PermissionUtils.hasPermissions(context, "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION")) {
                    loadVideos(refresh = true, loadMore = true)
                } else {
                    loadVideos(refresh = true, loadMore = false)
                }
            }
        }, { })?.let { disposables.add(it) }
    }

    /**
     * Turns the recommend cell off for later requests and removes the view model at position 0,
     * where showVideosAndUsers puts it.
     */
    private fun closeRecommendViewModel() {
        recommendEnabled = false
        viewModelAdapter.removeViewModel(0)
        viewModelAdapter.notifyDataSetChanged()
    }

    /**
     * Stops asking once a page shorter than ten users has been seen; the presenter answers through
     * appendRecommendUsers.
     */
    private fun loadRecommendPage(page: Int) {
        if (!hasMoreRecommend) {
            return
        }
        presenter?.showLocationPage(page, locationProvider)
    }

    /**
     * Linear search by user hash; returns -1 when the user is not in the list.
     */
    private fun indexOfUser(userHash: String): Int {
        for ((index, user) in this.recommendUsers.withIndex()) {
            if (userHash == user.userHash) {
                return index
            }
        }
        return -1
    }

    /**
     * Built on first use and shared by every video cell. A click looks up the video by position in
     * the presenter, opens its page with the cached coordinates, remembers it for onResume and
     * tracks the click with its distance.
     */
    private val interaction by lazy {
        object : NearbyVideoAdapter.ItemInteraction {
            override fun onPositionClick(position: Int) {
                context ?: return
                presenter.getVideo(position)?.run {
                    DeepLinkNavigator.openVideoPage(context!!, id, this, VideoLocation.nearby,
                            longitude = locationProvider?.location?.longitude, latitude = locationProvider?.location?.latitude)
                    shouldRefreshOnResume = true
                    pendingVideo = this
                    EventTracker.instance.trackEvent(context, TrackEvent.nearby_click_video, mutableMapOf<String?, Any?>().also {
                        it["distance"] = distance
                    })
                    videoBehaviorTrackerHelper.trackCoverClickWithUser(context, "nearby", this)
                    videoBehaviorTrackerHelper.trackCoverClick(context, "nearby", this)
                }
            }
        }
    }

    /**
     * Fills listItems for one addViewModels call and records the video in adapterItems. Ads are
     * not counted in adapterItems, so with six videos already shown the seventh gets an ad first
     * and its index is 6; the next ad comes before the thirteenth. This path does not check for
     * duplicates.
     */
    private fun addVideoItem(video: Video, listItems: ArrayList<BaseItemModel<*, *>>) {
        // An ad item goes before every sixth video
        if (adapterItems.size % 6 == 0 && adapterItems.size != 0 && context != null) {
            listItems.add(AdItems.createAdViewModel())
        }
        NearbyVideoAdapter(video, interaction, adapterItems.size).also { videoItem ->
            listItems.add(videoItem)
            adapterItems.add(videoItem)
        }
    }

    override fun getPageName(): String {
        return "NearbyFragment"
    }

    override fun getLayoutId() = R.layout.nearby_fragment

    /**
     * The presenter is initialized before the fragment uses it.
     */
    override fun createPresenter(): NearbyPresenter = NearbyPresenterImpl().apply {
        initialize()
    }

    /**
     * A full page of ten means more may follow. With 10 users, page goes from 2 to 3; with 7
     * users, hasMoreRecommend turns false and loadRecommendPage stops asking. A null list changes
     * nothing.
     */
    override fun appendRecommendUsers(users: List<KaloUser>?) {
        if (users != null) {
            feedRecommendUserAdapter.addData(users)
            hasMoreRecommend = users.size == 10
            if (hasMoreRecommend) {
                page++
            }
        }
    }

    /**
     * Every entry into the tab asks for permission again and triggers a refreshing load.
     */
    override fun onEnter() {
        super.onEnter()
        context ?: return
        requestLocationPermission()
    }

    override fun onTabRefresh() {
    }

    /**
     * loadMore chooses whether a location is sent. When true, the cached location is used, or the
     * last known location is fetched, cached and sent; when false, the presenter gets null. A
     * failed lookup goes to showError. refresh turns on the spinner and is passed on to the
     * presenter.
     */
    fun loadVideos(refresh: Boolean, loadMore: Boolean) {
        val context = context ?: return
        loadMoreEnabled = loadMore
        if (refresh) {
            refreshView.isRefreshing = true
        }
        if (loadMore) {
            EventTracker.instance.trackEvent(context, TrackEvent.nearby_load_more, null)
            locationProvider?.run {
                presenter.showLocation(refresh, recommendEnabled, this)
            } ?: run {
                disposables.add(LocationUtils.lastLocation(context)
                        .subscribe({
                            // The lookup may finish after the presenter is gone, so its result is
                            // used only while a presenter exists.
                            if (presenter != null) {
                                locationProvider = it
                                presenter.showLocation(refresh, recommendEnabled, it)
                            }
                        }, {
                            Logger2.log(it)
                            showError(null)
                        }))
            }
        } else {
            presenter?.showLocation(refresh, recommendEnabled, null)
        }
    }

    /**
     * Runs the follow call only after login. A failure shows the returned message as a toast, and
     * a success is tracked with the relation. Passed to the recommend cell as its follow callback.
     */
    fun follow(userHash: String, relation: String?) {
        context ?: return
        LoginGuard.runAfterLogin(context!!, SignupScene.FROM_FOLLOW) {
            disposables.add(FriendApi.getInstance().follow(userHash) { success, message ->
                if (!success) {
                    ToastUtils.showToast(activity, message)
                } else {
                    video.social.comunidad.kalo.common.EventTracker.trackUserEvent(context, TrackEvent.friend_suggest_follow, "nearby", relation, userHash)
                }
            })
        }
    }

    /**
     * On refresh, every list, the paging state and the vertical user list are reset first, even if
     * the data then turns out null. With users and videos, the recommend cell goes on top of the
     * grid and the videos follow it. With users only, the vertical list shows them instead of the
     * grid. With no users, only showVideos runs, and it handles an empty result.
     */
    override fun showVideosAndUsers(videos: MutableList<Video>?, users: MutableList<KaloUser>?, refresh: Boolean) {
        if (refresh) {
            adapterItems.clear()
            viewModelAdapter.clear()
            feedLoadMore?.reset()
            feedRecommendUserAdapter.clearData()
            recommendUsers.clear()
            page = 1
            hasMoreRecommend = true
            recommendVerticalRecyclerView.visibility = View.GONE
        }
        videos ?: return
        users ?: return
        if (users.isNotEmpty() && videos.isNotEmpty()) {
            if (context == null) {
                return
            }
            val recommendViewModels = mutableListOf<BaseItemModel<*, *>>().also {
                it.add(NearbyRecommendAdapter(context!!, locationProvider, users, ::follow, ::unFollow, ::closeRecommendViewModel))
            }
            viewModelAdapter.addViewModels(recommendViewModels, refresh)
            // refresh is false because the grid was already cleared above; clearing again would
            // drop the recommend cell just added and could trigger the empty-tab switch.
            showVideos(videos, refresh = false)
            recommendUsers.addAll(users)
            // After a refresh, the first page of users came with the videos, so the next request
            // for more users asks for page 2.
            page++
        } else if (users.isNotEmpty() && videos.isEmpty()) {
            recommendVerticalRecyclerView.visibility = View.VISIBLE
            feedRecommendUserAdapter.setData(users)
            hideRefreshing()
            hasMoreRecommend = users.size == 10
            page++
        } else {
            showVideos(videos = videos, refresh = refresh)
        }
    }

    /**
     * Mirror of follow for unfollowing, with the same login check, error toast and tracking.
     */
    fun unFollow(userHash: String, relation: String?) {
        context ?: return
        LoginGuard.runAfterLogin(context!!, SignupScene.FROM_FOLLOW) {
            disposables.add(FriendApi.getInstance().unfollow(userHash) { success, message ->
                if (!success) {
                    ToastUtils.showToast(activity, message)
                } else {
                    video.social.comunidad.kalo.common.EventTracker.trackUserEvent(context, TrackEvent.friend_suggest_unfollow, "nearby", relation, userHash)
                }
            })
        }
    }

    /**
     * Falls back to a generic message when none is given, stops further paging until the next
     * reset, and ends the spinner.
     */
    override fun showError(errorMsg: String?) {
        Toast.makeText(context, if (errorMsg.isNullOrEmpty()) getString(com.netease.uikit.R.string.fail_to_fetch_data) else errorMsg, Toast.LENGTH_LONG).show()
        feedLoadMore?.setHasMore(false)
        hideRefreshing()
    }

    /**
     * Counts as active once the grid holds any view model.
     */
    override fun isActive(): Boolean = !viewModelAdapter.isEmpty

    override fun onRefresh() {
        loadVideos(refresh = true, loadMore = loadMoreEnabled)
    }

    override fun hideRefreshing() {
        refreshView.isRefreshing = false
    }

    /**
     * Cancels pending subscriptions when leaving the tab but stays registered on the event bus.
     */
    override fun onExit() {
        disposables.clear()
        EventTracker.instance.trackEvent(context, TrackEvent.nearby_exit, null)
    }

    override fun isLazy() = false

    /**
     * The flag is cleared first, so the return is reported only once per opened video.
     */
    override fun onResume() {
        super.onResume()
        if (shouldRefreshOnResume) {
            shouldRefreshOnResume = false
            pendingVideo?.run {
                videoBehaviorTrackerHelper.trackVideoPageBack(context, "nearby", this)
            }
        }
    }

    /**
     * Creates the permission helper and wires both lists, the refresh gesture and the event bus;
     * onDestroy unregisters from the bus.
     */
    override fun initViews(view: View) {
        rxPermissions = RxPermissions(this)
        feedRecyclerView = view.findViewById(R.id.rv_video)
        recommendVerticalRecyclerView = view.findViewById(R.id.rvUsers)
        feedRecyclerView?.layoutManager = layoutManagerFor(viewModelAdapter)
        feedRecyclerView?.adapter = viewModelAdapter
        feedRecyclerView?.addItemDecoration(VideoFeedBinder(2, 10, true))
        layoutNoVideo = view.findViewById(R.id.layout_no_video)
        feedRecommendUserAdapter = FollowFeedAdapter(2)
        recommendVerticalRecyclerView.adapter = this.feedRecommendUserAdapter
        refreshView = view.findViewById(R.id.swipeRefreshView)
        refreshView.setProgressViewOffset(false, 100, 200)
        refreshView.setColorSchemeResources(com.netease.uikit.R.color.colorAccent)
        refreshView.setOnRefreshListener { this.onRefresh() }
        EventBus.getDefault().register(this)
    }

    /**
     * Needs initViews to have run, since it uses both recycler views. Scrolling the grid loads the
     * next video page in the current location mode, and scrolling the user list asks for the
     * stored recommend page.
     */
    override fun initLoadMore() {
        feedLoadMore = EndlessScrollListener(object : EndlessScrollListener.OnLoadMoreListener {
            override fun onLoadMore() {
                loadVideos(refresh = false, loadMore = loadMoreEnabled)
            }
        })
        feedRecyclerView!!.addOnScrollListener(feedLoadMore!!)

        recommendLoadMore = EndlessScrollListener(object : EndlessScrollListener.OnLoadMoreListener {
            override fun onLoadMore() {
                loadRecommendPage(page)
            }
        })
        recommendVerticalRecyclerView.addOnScrollListener(recommendLoadMore!!)
    }

    override fun showVideos(videos: MutableList<Video>, refresh: Boolean) {
        // An empty first page shows the empty layout and schedules a switch to the home tab two
        // seconds later. The switch fires only if the fragment is still visible, and clearing the
        // disposables cancels it.
        if (videos.isEmpty() && refresh) {
            layoutNoVideo.visibility = View.VISIBLE
            // Nothing nearby: switch to the home tab after a short delay
            disposables.add(Observable.just(2L).delay(2L, TimeUnit.SECONDS).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        try {
                            if (this.isVisible) {
                                EventBus.getDefault().post(SwitchTabEvent(KaloMainTab.Tab.HOME, 1))
                            }
                        } catch (e: Throwable) {
                            e.printStackTrace()
                        }
                    })
        } else {
            layoutNoVideo.visibility = View.INVISIBLE
            if (refresh) {
                Toast.makeText(context, resources.getString(R.string.get_new_videos), Toast.LENGTH_LONG).show()
            }
        }
        if (videos.isEmpty() && !refresh) {
            Toast.makeText(context, resources.getString(R.string.videos_not_available), Toast.LENGTH_LONG).show()
        }
        val listItems = ArrayList<BaseItemModel<*, *>>()
        if (refresh) {
            adapterItems.clear()
            viewModelAdapter.clear()
            feedLoadMore?.reset()
        }
        // With banner ads on, videos go through addVideoItem with ad spacing. Otherwise, a video
        // whose id is already shown is skipped, so overlapping pages do not repeat cells.
        if (KaloApplication.instance.configManager.config.needShowNearByBannerAd()) {
            videos.forEach {
                addVideoItem(it, listItems)
            }
        } else {
            videos.forEach { video ->
                val index = adapterItems.indexOfFirst { (it.data as Video).id == video.id }
                if (index == -1) {
                    NearbyVideoAdapter(video, interaction, adapterItems.size).also { videoItem ->
                        listItems.add(videoItem)
                        adapterItems.add(videoItem)
                    }
                }
            }
        }
        viewModelAdapter.addViewModels(listItems, false)
        // An empty page ends paging until the next reset.
        feedLoadMore?.setHasMore(videos.isNotEmpty())
        hideRefreshing()
        presenter.getVideos()?.let { videoList.show(it) }
    }

    /**
     * Adjusts the comment count of the matching video held by the presenter by the event's count;
     * unknown ids are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCommentChangeEvent(event: CommentChangeEvent) {
        presenter.getVideos()?.apply {
            val index = this.indexOfFirst { it.id == event.videoId }
            if (index >= 0) {
                this[index].run {
                    if (event.isAdded) {
                        commentCount += event.count
                    } else {
                        commentCount -= event.count
                    }
                }
            }
        }
    }

    /**
     * Adds or removes one like on the matching video held by the presenter; unknown ids are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLikeChangeEvent(event: LikeChangeEvent) {
        presenter.getVideos()?.apply {
            val index = this.indexOfFirst { it.id == event.videoId }
            if (index >= 0) {
                this.getOrNull(index)?.run {
                    if (event.isLiked) {
                        likeCount++
                    } else {
                        likeCount--
                    }
                }
            }
        }
    }

    /**
     * The vertical user list is always updated. The recommend cell is touched only when it sits at
     * position 0, and the row is found through recommendUsers, whose order is taken to match the
     * cell's data list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFollowChange(event: FollowChangeEvent) {
        context?.let { nonNullContext ->
            feedRecommendUserAdapter.also { convertAdapter ->
                convertAdapter.onFollowEvent(nonNullContext, event)
                convertAdapter.notifyDataSetChanged()
            }
        }
        if (viewModelAdapter.itemCount <= 0 || viewModelAdapter.getViewModelAtPosition(0) !is NearbyRecommendAdapter) {
            return
        }
        val index = indexOfUser(event.userHash)
        if (index < 0) {
            return
        }
        (viewModelAdapter.getViewModelAtPosition(0).data as List<KaloUser>).apply {
            this[index].youFollowed = event.isFollowed
        }
        (viewModelAdapter.getViewModelAtPosition(0) as NearbyRecommendAdapter).recommendAdapter
                .notifyItemChanged(index)
    }

    /**
     * Unregisters from the event bus and drops pending work such as location lookups and the
     * delayed tab switch.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        disposables.clear()
    }

    companion object {
        fun newInstance(): NearbyFragment {
            val bundle = Bundle()
            val fragment = NearbyFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
