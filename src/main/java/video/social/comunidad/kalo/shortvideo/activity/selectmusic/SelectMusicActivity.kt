/*
 * Lets the user pick a sound for a video. The audio list call fills a sideways featured strip,
 * three sounds per page, and a row of category tabs. The first tab's sounds then load into the
 * vertical list one page at a time as it is scrolled to the end. Both adapters call back into
 * play, which toggles one shared MediaPlayer and republishes which sound is playing, and into use,
 * which returns the sound as the result and closes. The current category, the next page number and
 * the loading flag decide which page reply is kept.
 */
package video.social.comunidad.kalo.shortvideo.activity.selectmusic

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.media.MediaPlayer
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.instance
import video.social.comunidad.kalo.common.BaseActivity
import video.social.comunidad.kalo.retrofit.schema.VideoMediaResource
import video.social.comunidad.kalo.shortvideo.R
import video.social.comunidad.kalo.shortvideo.ShortVideoDataSource

/**
 * The sound picker: the featured sounds as pages swiped sideways, then the sounds of a category,
 * a page of 20 at a time. A tap on a cover plays the sound's preview (and pauses the one playing);
 * "use" returns the sound to the caller.
 */
class SelectMusicActivity : BaseActivity(), KodeinAware {
    override val kodein: Kodein by closestKodein()
    private val dataSource: ShortVideoDataSource by instance()

    private val featureAdapter = FeatureAdapter(true, null)
    private val musicAdapter = SelectMusicAdapter()
    /**
     * One player serves every preview; play resets it before each new source, and onDestroy
     * releases it.
     */
    internal val player = MediaPlayer()
    /**
     * The sound whose preview was last started, or null when none is playing; sounds are compared
     * by id, not by identity.
     */
    private var playing: VideoMediaResource? = null
    private var category: String? = null
    /**
     * The next page to request; it goes up only after a page's reply has been kept.
     */
    private var pageNumber = 0
    /**
     * True while a page request is in flight, so repeated scroll events at the bottom cannot send
     * the same page twice.
     */
    private var loading = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_music)
        // The in-use sound passed to start marks the matching row in both adapters.
        val inUse = intent.getParcelableExtra<VideoMediaResource>(EXTRA_RESOURCE)
        featureAdapter.selectedResource = inUse
        musicAdapter.inUseMusic = inUse
        featureAdapter.itemClickListener = ::use
        featureAdapter.playClickListener = ::play
        musicAdapter.itemClickListener = ::use
        musicAdapter.playClickListener = { item, _ -> play(item) }

        val featured = findViewById<RecyclerView>(R.id.rvFeaturedMusic)
        featured.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        featured.adapter = featureAdapter
        MusicSnapHelper(this, true).attachToRecyclerView(featured)

        val list = findViewById<RecyclerView>(R.id.rvMusicList)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = musicAdapter
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // canScrollVertically(1) is false once the list is at its bottom; loadPage itself
                // ignores calls while a request is out.
                if (!recyclerView.canScrollVertically(1) && musicAdapter.hasMore) loadPage()
            }
        })

        dataSource.loadAudioList({ data ->
            featureAdapter.setData(data.list.orEmpty().chunked(ROWS_PER_PAGE))
            showCategories(data.categories.orEmpty())
        }, {})
    }

    private fun showCategories(categories: List<String>) {
        val tabs = findViewById<LinearLayout>(R.id.layoutMusicCategories)
        categories.forEach { name ->
            tabs.addView(TextView(this).apply {
                text = name
                setPadding(24, 16, 24, 16)
                setOnClickListener { showCategory(name) }
            })
        }
        // The first tab is opened at once; with no categories nothing is requested and the list
        // stays empty.
        categories.firstOrNull()?.let(::showCategory)
    }

    private fun showCategory(name: String) {
        val tabs = findViewById<LinearLayout>(R.id.layoutMusicCategories)
        // Tabs are matched by their text, so every tab whose text equals the name is set bold.
        for (i in 0 until tabs.childCount) (tabs.getChildAt(i) as TextView).let { tab ->
            tab.setTypeface(null, if (tab.text.toString() == name) Typeface.BOLD else Typeface.NORMAL)
        }
        category = name
        // Paging restarts for the new category.
        pageNumber = 0
        // Clearing loading lets the new category's first request go out even while an older one is
        // pending; the older reply is then dropped by the check in loadPage's callback.
        loading = false
        loadPage()
    }

    private fun loadPage() {
        val name = category ?: return
        if (loading) return
        loading = true
        // The page is captured so the reply can be checked against the state at the time it
        // arrives.
        val page = pageNumber
        dataSource.loadCategoryResources(page, PAGE_SIZE, "list", name, { list ->
            if (name != category || page != pageNumber) return@loadCategoryResources
            // Page 0 replaces the rows, and any later page is appended.
            if (page == 0) musicAdapter.setData(list) else musicAdapter.addData(list)
            pageNumber++
            loading = false
            // The newly shown rows may contain the sound that is playing, so its highlight is
            // worked out again.
            showPlaying()
        }, { loading = false })
    }

    /** Plays the sound's preview, or pauses it when it is the one playing. */
    private fun play(item: VideoMediaResource) {
        // A second tap on the sound that is playing pauses it; any other sound replaces it.
        if (playing?.id == item.id) {
            player.pause()
            playing = null
        } else {
            // reset returns the player to its idle state so a new source can be set; playback
            // starts only when prepareAsync reports ready.
            player.reset()
            player.setDataSource(item.link)
            player.setOnPreparedListener { it.start() }
            player.prepareAsync()
            playing = item
        }
        showPlaying()
    }

    private fun showPlaying() {
        featureAdapter.playingResource = playing
        // This is the list position of the playing sound, or null when nothing plays or the sound
        // is not among the loaded rows.
        musicAdapter.selectedPosition = playing?.let { sound ->
            (0 until musicAdapter.dataCount()).firstOrNull { musicAdapter.getItem(it)?.id == sound.id }
        }
    }

    private fun use(item: VideoMediaResource) {
        setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_RESOURCE, item))
        finish()
    }

    override fun onPause() {
        super.onPause()
        // Calling play on the playing sound takes the pause branch, so the preview stops when the
        // screen leaves the foreground.
        playing?.let(::play)
    }

    override fun onDestroy() {
        player.release()
        super.onDestroy()
    }

    companion object {
        const val EXTRA_RESOURCE = "video_media_resource"
        private const val ROWS_PER_PAGE = 3
        private const val PAGE_SIZE = 20

        /**
         * Opens the picker; the chosen sound comes back as the result extra "video_media_resource".
         * The sound in use, if given, shows "in use".
         */
        @JvmStatic
        @JvmOverloads
        fun start(activity: Activity, requestCode: Int, inUse: VideoMediaResource? = null) {
            activity.startActivityForResult(Intent(activity, SelectMusicActivity::class.java)
                    .putExtra(EXTRA_RESOURCE, inUse), requestCode)
        }
    }
}
