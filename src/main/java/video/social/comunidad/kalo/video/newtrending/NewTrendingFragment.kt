/*
 * Shows a staggered grid whose first item is the shared header model and whose other items are
 * video cards, one per entry of videos. The presenter is asked for page 1 on pull, first entry and
 * sign-in, and for page + 1 when the grid or the video page reaches its end. It answers with
 * showContent for page 1, which resets page and videos, or with showVideos, which appends. The
 * EventBus subscription lasts from initViews to onDestroyView, so follow and login events only
 * reach a fragment that has views.
 */
package video.social.comunidad.kalo.video.newtrending

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import video.social.comunidad.kalo.R
import video.social.comunidad.kalo.common.adapter.BaseItemModel
import video.social.comunidad.kalo.common.event.FollowChangeEvent
import video.social.comunidad.kalo.common.event.LoginEvent
import video.social.comunidad.kalo.core.DeepLinkNavigator
import video.social.comunidad.kalo.core.service.VideoLocation
import video.social.comunidad.kalo.hashtags.HashtagExhibitionActivity
import video.social.comunidad.kalo.main.MainActivity
import video.social.comunidad.kalo.mvp.MvpFragment
import video.social.comunidad.kalo.retrofit.schema.GroupInfo
import video.social.comunidad.kalo.retrofit.schema.Video
import video.social.comunidad.kalo.videodetail.VideoList
import video.social.comunidad.kalo.video.newtrending.grid.GridAdapter

/**
 * The Trending page of the HOME tab: a two-column grid of the most liked videos under the featured
 * hashtags, suggested groups and suggested creators. It loads when first shown, again when pulled
 * down, and page by page as it is scrolled to its end.
 */
class NewTrendingFragment : MvpFragment<NewTrendingPresenter>(), NewTrendingView, VideoCardItem.OnInteractionListener,
        MainActivity.OnBackPressListener {

    private val gridAdapter = GridAdapter()
    private lateinit var refreshView: SwipeRefreshLayout
    /**
     * Built once and kept for the fragment's whole life: refreshes and events replace its data
     * lists and re-notify row 0, but never create a new header. Hashtag taps after the fragment
     * has lost its context are dropped.
     */
    private val header = NewTrendingHeaderItem { tag ->
        context?.let { HashtagExhibitionActivity.start(it, tag, 0, "main_feed") }
    }
    /**
     * Every video appended since the last page 1, in card order; a card's position is its index in
     * this list.
     */
    private val videos = ArrayList<Video>()
    /**
     * The last page shown: showContent sets it to 1 and each showVideos adds 1.
     */
    private var page = 1
    /**
     * Its callback asks for the next page the same way the scroll listener does.
     */
    private val videoList = VideoList(VideoLocation.main_feed) { presenter.updatePageOffset(page + 1, videos.size) }

    override fun createPresenter(): NewTrendingPresenter = NewTrendingPresenterImpl()

    override fun getLayoutId(): Int = R.layout.fragment_new_trending

    override fun getPageName(): String = "NewTrendingFragment"

    override fun initViews(view: View) {
        refreshView = view.findViewById(R.id.swipeRefreshView)
        refreshView.setOnRefreshListener { onRefresh() }
        view.findViewById<RecyclerView>(R.id.rvTrending).apply {
            layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            adapter = gridAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Only a downward scroll that reaches the bottom asks; the presenter drops the
                    // call while a load runs or after the last page. After two pages of 20, this
                    // asks for page 3 at offset 40.
                    if (dy > 0 && !recyclerView.canScrollVertically(1)) presenter.updatePageOffset(page + 1, videos.size)
                }
            })
        }
        EventBus.getDefault().register(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    /** A creator the user now follows leaves the suggested creators. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFollowChange(event: FollowChangeEvent) {
        if (!event.isFollowed) return
        header.data.users = header.data.users.filter { it.userHash != event.userHash }
        // The header is notified only while it is the grid's first item; before page 1 arrives,
        // the new list is just kept for the next bind.
        if (gridAdapter.viewModelList.firstOrNull() === header) gridAdapter.notifyItemChanged(0)
    }

    /** Signed in: the feed is loaded again for the user. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogIn(event: LoginEvent) {
        if (event.isLogin) onRefresh()
    }

    override fun onEnter() {
        // Loads only on the first entry that has views; an entry with videos already shown keeps
        // them.
        if (videos.isEmpty() && view != null) onRefresh()
    }

    override fun onRefresh() {
        // The spinner also shows for loads started by entry or sign-in; showContent or showError
        // hides it.
        refreshView.isRefreshing = true
        presenter.updatePageOffset(1, 0)
    }

    override fun hideRefreshing() {
        refreshView.isRefreshing = false
    }

    override fun isActive(): Boolean = isAdded && view != null

    override fun showContent(videos: List<Video>, banners: List<String>?, groups: List<GroupInfo>, hasMore: Boolean) {
        page = 1
        this.videos.clear()
        header.data.hashtags = banners.orEmpty()
        header.data.groups = groups
        gridAdapter.addViewModels(listOf(header), true)
        appendVideos(videos)
        hideRefreshing()
        // The presenter keeps paging only if page 1 had videos and the server reported more.
        presenter.onRefreshFinished(videos.isNotEmpty(), hasMore)
    }

    override fun showRecommendInfo(newTrendingRecommendInfo: NewTrendingRecommendInfo) {
        header.data.users = newTrendingRecommendInfo.users.orEmpty()
        if (gridAdapter.viewModelList.firstOrNull() === header) gridAdapter.notifyItemChanged(0)
    }

    override fun showVideos(videos: List<Video>, hasMore: Boolean) {
        page++
        appendVideos(videos)
        presenter.onLoadFinished(!hasMore, videos.isNotEmpty())
    }

    override fun showError(pageDataEmpty: String) {
        hideRefreshing()
        // An empty message, as the presenter sends when the error has none, falls back to the
        // generic text.
        Toast.makeText(context, pageDataEmpty.ifEmpty { getString(R.string.fail_to_fetch_data) }, Toast.LENGTH_LONG).show()
    }

    /**
     * A card tap (VideoCardItem reports it as onLikeClick) opens the video at that position.
     */
    override fun onLikeClick(position: Int) {
        // A position outside videos, such as one from a card shown before a refresh, is ignored.
        val video = videos.getOrNull(position) ?: return
        videoList.open()
        DeepLinkNavigator.openVideoPage(requireContext(), video.id, video, VideoLocation.main_feed)
    }

    private fun appendVideos(list: List<Video>) {
        // Each card takes videos.size as its position before its video is added, so positions
        // match indexes: with 10 shown, three new cards get 10, 11 and 12.
        val cards = list.map { VideoCardItem(it, this, videos.size).also { _ -> videos.add(it) } }
        gridAdapter.addViewModels(cards as List<BaseItemModel<*, *>>, false)
        videoList.show(videos)
    }

    companion object {
        fun create(arguments: Bundle?): NewTrendingFragment = NewTrendingFragment().apply { this.arguments = arguments }
    }
}
