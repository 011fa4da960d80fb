/*
 * Shows the videos of the hashtag in argument hash_tag, fetched in one getHashtagExhibition
 * request that also carries argument type. The answer's videos are kept in videos, handed to
 * videoList and listed after a HashtagExhibitionAdapter header. Each video item holds its index
 * and calls back through Interaction, which looks the video up in videos and opens its page at the
 * given location. The request is held in disposables and cleared when the view goes.
 */
package video.social.comunidad.kalo.hashtags

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.disposables.CompositeDisposable
import video.social.comunidad.kalo.KaloApplication
import video.social.comunidad.kalo.R
import video.social.comunidad.kalo.common.KaloBasicSupportFragment
import video.social.comunidad.kalo.common.recycler.BaseAdapter
import video.social.comunidad.kalo.core.DeepLinkNavigator
import video.social.comunidad.kalo.core.service.VideoLocation
import video.social.comunidad.kalo.retrofit.schema.Video
import video.social.comunidad.kalo.rxhelpers.simpleSubscribeData
import video.social.comunidad.kalo.videodetail.VideoList

/**
 * A hashtag's page: the tag, its reward title (for reward tags) and post count over a three-column
 * grid of its videos; a video opens its page.
 */
class HashtagExhibitionFragment : KaloBasicSupportFragment() {

    interface Interaction {
        fun onViewVideo(position: Int)
    }

    private val adapter = BaseAdapter()
    private val disposables = CompositeDisposable()
    private var videos: List<Video> = emptyList()

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.fragment_hashtag_exhibition, container, false)

    override fun getScreenName(): String = "HashtagExhibitionFragment"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<View>(R.id.backButton).setOnClickListener { activity?.finish() }
        view.findViewById<RecyclerView>(R.id.recyclerView).also {
            // 840 divides evenly into 2 to 8 columns, so spanLookup can split rows, for example
            // three columns of 280 spans.
            it.layoutManager = GridLayoutManager(context, 840).apply { spanSizeLookup = adapter.spanLookup() }
            it.adapter = adapter
        }
        // Without a hashtag nothing is requested; the back button and the empty grid still work.
        val hashTag = arguments?.getString("hash_tag") ?: return
        // getInt gives 0 for a missing key; the fallback only covers missing arguments.
        val type = arguments?.getInt("type") ?: 0
        // A missing or unknown location name falls back to explore.
        val location = VideoLocation.values().firstOrNull { it.name == arguments?.getString("location") } ?: VideoLocation.explore
        val videoList = VideoList(location) {} // the tag's videos come in one page
        val interaction = object : Interaction {
            override fun onViewVideo(position: Int) {
                // An index outside the current list does nothing.
                val video = videos.getOrNull(position) ?: return
                videoList.open()
                DeepLinkNavigator.openVideoPage(requireContext(), video.id, video, location)
            }
        }
        // data.videos may be null, in which case the grid shows only the header.
        disposables.add(KaloApplication.getApp().appComponent.kaloServiceApi.getHashtagExhibition(hashTag, type)
                .simpleSubscribeData({ data ->
                    videos = data.videos.orEmpty()
                    videoList.show(videos)
                    adapter.setItems(listOf(HashtagExhibitionAdapter(data, type)) +
                            videos.mapIndexed { index, video -> HashtagVideoAdapter(video, interaction, index, hashTag) }, true)
                }, { Toast.makeText(context, it.message ?: getString(R.string.fail_to_fetch_data), Toast.LENGTH_LONG).show() }))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear disposes of the pending request but keeps the container usable if the view is
        // created again.
        disposables.clear()
    }
}
