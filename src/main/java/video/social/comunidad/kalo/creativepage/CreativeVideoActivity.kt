/*
 * Pages the videos made with one sound, magic effect or template into a three-column grid under a
 * header card. onCreate reads the extras, builds the grid and asks for the first page. loadPage
 * runs again when the grid nears its end or when VideoList's callback fires, and the loading flag
 * keeps only one request out at a time. A sound's header comes with its first page; the other
 * types load it by a separate detail request. A MediaPlayer plays the sound's preview from the
 * header and is released on a second tap, at the end, on an error or on pause.
 */
package video.social.comunidad.kalo.creativepage

import android.media.MediaPlayer
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance
import timber.log.Timber
import video.social.comunidad.kalo.R
import video.social.comunidad.kalo.common.BaseActivity
import video.social.comunidad.kalo.core.DeepLinkNavigator
import video.social.comunidad.kalo.core.service.VideoLocation
import video.social.comunidad.kalo.retrofit.schema.Video
import video.social.comunidad.kalo.retrofit.schema.VideoMediaResource
import video.social.comunidad.kalo.shortvideo.ShortVideoDataSource
import video.social.comunidad.kalo.videodetail.VideoList

/**
 * The creative page (route /app/creative_video): a sound's, magic effect's or template's header
 * card, then the grid of the videos made with it, a page at a time. Extras: creative_page_detail_id
 * and creative_page_type ("magic", "composer", or a sound's type, "original" by default).
 */
@Route(path = "/app/creative_video")
class CreativeVideoActivity : BaseActivity(), KodeinAware {

    override val kodein: Kodein by kodein()

    private val dataSource: ShortVideoDataSource by instance()

    private val adapter = CreativeVideoAdapter()
    private lateinit var status: TextView
    private var detailId = 0
    private var type = "original"
    /**
     * This is the zero-based index of the next page to request; while it is 0, a result replaces
     * the grid rather than extending it.
     */
    private var page = 0
    /**
     * Set while a request is out and cleared by showPage or showError, so a failed page can be
     * asked for again.
     */
    private var loading = false
    /**
     * Non-null only while a preview is preparing or playing; togglePlay treats it as the play
     * state.
     */
    private var player: MediaPlayer? = null
    private val videoList = VideoList(VideoLocation.unknown) { if (adapter.hasMore) loadPage() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_creative_video)
        detailId = intent.getIntExtra("creative_page_detail_id", 0)
        type = intent.getStringExtra("creative_page_type") ?: "original"
        status = findViewById(R.id.tvCreativeStatus)
        val list = findViewById<RecyclerView>(R.id.rvCreativeVideos)
        list.layoutManager = GridLayoutManager(this, 3).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // The header card fills all three columns; each video takes one cell.
                override fun getSpanSize(position: Int) = if (position < adapter.headerCount()) 3 else 1
            }
        }
        list.adapter = adapter
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val last = (recyclerView.layoutManager as GridLayoutManager).findLastVisibleItemPosition()
                // Asks for more once one of the last three positions shows; with 21 rows it fires
                // from position 18. Repeated scroll events are absorbed by the loading check.
                if (last >= adapter.itemCount - 3 && adapter.hasMore) loadPage()
            }
        })
        adapter.itemClickListener = { video, _ ->
            videoList.open()
            DeepLinkNavigator.openVideoPage(this, video.id, video, VideoLocation.unknown)
        }
        adapter.mediaClickListener = { togglePlay(it) }
        findViewById<View>(R.id.ivCreativeBack).setOnClickListener { finish() }
        findViewById<View>(R.id.ivCreativeMore).setOnClickListener { VideoActionsDialog(this, adapter.getItem(0)).show() }
        if (!isSound(type)) {
            if (type == "magic") dataSource.loadMagicDetail(detailId, adapter::setItem, ::showError)
            else dataSource.loadComposerDetail(detailId, adapter::setItem, ::showError)
        }
        loadPage()
    }

    /** A sound's page pages through the sound's own detail; a magic effect's or template's through props_videos. */
    private fun loadPage() {
        if (loading) return
        loading = true
        status.text = adapter.status
        status.visibility = View.VISIBLE
        if (isSound(type)) {
            dataSource.loadAudioDetail(detailId, page, PAGE_SIZE, { data ->
                if (page == 0) adapter.setItem(data.videoMediaResource)
                showPage(data.list.orEmpty())
            }, ::showError)
        } else {
            dataSource.loadPropsVideos(type, detailId, page, PAGE_SIZE, { showPage(it.list.orEmpty()) }, ::showError)
        }
    }

    private fun showPage(videos: List<Video>) {
        if (page == 0) adapter.setData(videos) else adapter.addData(videos)
        // VideoList always gets every video loaded so far, not just the new page.
        videoList.show(if (page == 0) videos else videoList.videos + videos)
        // The page advances only after a success, so after an error the same page is requested
        // next.
        page++
        loading = false
        status.visibility = View.GONE
    }

    private fun showError(message: String) {
        loading = false
        status.text = message
        status.visibility = View.VISIBLE
    }

    /** The header's play button: plays the sound's preview, or stops it when playing. */
    private fun togglePlay(resource: VideoMediaResource) {
        // A tap while a player exists stops it instead of starting another.
        if (player != null) return stopSound()
        player = MediaPlayer().apply {
            setOnPreparedListener { it.start() }
            setOnCompletionListener { stopSound() }
            // Returning true marks the error as handled, so the completion listener is not called
            // as well.
            setOnErrorListener { _, _, _ -> stopSound(); true }
        }
        // The header shows playing at once; any failure below resets it through stopSound.
        adapter.setPlaying(true)
        try {
            player?.setDataSource(resource.link)
            player?.prepareAsync()
        } catch (e: Exception) {
            Timber.e(e)
            stopSound()
        }
    }

    private fun stopSound() {
        player?.release()
        player = null
        adapter.setPlaying(false)
    }

    override fun onPause() {
        super.onPause()
        if (player != null) stopSound()
    }

    companion object {
        private const val PAGE_SIZE = 20

        /** The page types of magic effects and templates; any other type is a sound's. */
        fun isSound(type: String) = type != "magic" && type != "composer"
    }
}
