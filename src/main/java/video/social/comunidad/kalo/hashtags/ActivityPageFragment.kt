/*
 * Builds an event page for the hashtag in argument ARG_HASH_TAG. Event details come through
 * hashtagViewModel's LiveData, first from ARG_HASH_TAG_DATA when it is given. Each arrival goes
 * through showEvent, which puts the event header in the list, resets the end-of-list listener and
 * reloads the videos from the start. Pages of videos come back through videosViewModel's
 * callbacks; showVideos turns them into ranking items and hands them to videoList. A pull to
 * refresh starts again from the event details.
 */
package video.social.comunidad.kalo.hashtags

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import video.social.comunidad.kalo.R
import video.social.comunidad.kalo.binding.HashtagPageBinding
import video.social.comunidad.kalo.common.loadmore.EndlessScrollListener
import video.social.comunidad.kalo.common.recycler.BaseAdapter
import video.social.comunidad.kalo.core.DeepLinkNavigator
import video.social.comunidad.kalo.core.service.VideoLocation
import video.social.comunidad.kalo.retrofit.schema.FeaturedEvents
import video.social.comunidad.kalo.retrofit.schema.Video
import video.social.comunidad.kalo.videodetail.VideoList

/**
 * An event's page (a hashtag with prizes): the event's picture, dates, prizes and rules on top,
 * then its videos ranked, twenty a page, the next page as the list is scrolled to its end; pulling
 * down loads it again.
 */
class ActivityPageFragment : Fragment() {

    private lateinit var binding: HashtagPageBinding
    private val hashtagViewModel = HashtagViewModel()
    private val videosViewModel = HashtagVideosViewModel()
    private val adapter = BaseAdapter()
    private var event: FeaturedEvents? = null
    /**
     * videoList's loader asks for the next page of the same hashtag, the same request loadMore
     * makes.
     */
    private val videoList = VideoList(VideoLocation.explore) { arguments?.getString("ARG_HASH_TAG")?.let { videosViewModel.loadVideos(it) } }
    /** Asks for the next page of videos when the list is scrolled to its end. */
    private val loadMore = EndlessScrollListener(object : EndlessScrollListener.OnLoadMoreListener {
        override fun onLoadMore() {
            arguments?.getString("ARG_HASH_TAG")?.let { videosViewModel.loadVideos(it) }
        }
    })

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_activity_page, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Without a hashtag nothing is wired up, not even the back button.
        val hashTag = arguments?.getString("ARG_HASH_TAG") ?: return
        // Data binding needs a lifecycle owner before the layout's LiveData expressions update.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setHashtag(hashtagViewModel)
        binding.titleView.text = getString(R.string.event_page_title)
        binding.backButton.setOnClickListener { activity?.finish() }
        // 840 divides evenly by every count from 2 to 8, so spanLookup can give rows of any of
        // those column counts whole spans, for example 280 each for three columns.
        binding.recyclerView.layoutManager = GridLayoutManager(context, 840).apply { spanSizeLookup = adapter.spanLookup() }
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(loadMore)
        // A refresh reloads the event first; the videos reload when the event arrives in
        // showEvent.
        binding.refreshLayout.setOnRefreshListener { load(hashTag) }
        hashtagViewModel.eventLiveData.observe(viewLifecycleOwner) { showEvent(it, hashTag) }
        hashtagViewModel.errorLiveData.observe(viewLifecycleOwner) { showError(it) }
        // Only the page's videos are used; the callback's other two arguments are ignored.
        videosViewModel.pageCallback = { _, videos, _ -> showVideos(videos) }
        videosViewModel.errorCallback = { showError(it) }
        val given: FeaturedEvents? = arguments?.getParcelable("ARG_HASH_TAG_DATA")
        // A given event shows the header at once, before the fetched details arrive; both reach
        // showEvent through the observer.
        if (given != null) hashtagViewModel.eventLiveData.value = given
        load(hashTag)
    }

    private fun load(hashTag: String) {
        hashtagViewModel.loadEventDetail(hashTag)
    }

    private fun showEvent(event: FeaturedEvents, hashTag: String) {
        this.event = event
        // This ends a pull to refresh, which finishes with the event's arrival and not the
        // videos'.
        binding.refreshLayout.isRefreshing = false
        adapter.setItems(listOf(FeaturedEventAdapter(event)), true)
        // Lets the end-of-list listener fire again for the fresh first page.
        loadMore.reset()
        videosViewModel.loadVideos(hashTag, reload = true)
    }

    private fun showVideos(videos: List<Video>) {
        videoList.show(videosViewModel.videos + videos)
        adapter.setItems(videos.map { video ->
            VideoRankingAdapter(video, event).apply {
                // The clicked video's id and object go to the video page with the explore
                // location, the same one videoList was made with.
                onItemClickListener = { clicked, _ ->
                    videoList.open()
                    DeepLinkNavigator.openVideoPage(requireContext(), clicked.id, clicked, VideoLocation.explore)
                }
            }
        }, false)
    }

    private fun showError(message: String?) {
        binding.refreshLayout.isRefreshing = false
        // A null message falls back to the generic fetch-failure text.
        Toast.makeText(context, message ?: getString(R.string.fail_to_fetch_data), Toast.LENGTH_LONG).show()
    }
}
