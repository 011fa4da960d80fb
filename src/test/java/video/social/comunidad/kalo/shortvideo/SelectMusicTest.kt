/*
 * Exercises SelectMusicActivity against the sounds served by KaloBackend, on a tall screen so the
 * featured page and the list are both laid out. MusicSnapHelper is tested separately on a plain
 * strip. Every ShadowMediaPlayer reports a 15 s duration. The helpers flatten the whole view tree,
 * so rows() can find a sound's title in both the featured page and the list, ordered featured
 * first. picker() opens the screen through SelectMusicActivity.start and waits until the featured
 * rows and the list are both bound. The tests check that only one sound plays at a time, that the
 * chosen sound is returned, that the sound in use is marked, and that the author opens a profile.
 */
package video.social.comunidad.kalo.shortvideo

import android.app.Activity
import android.preference.PreferenceManager
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import backend.KaloBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.util.ReflectionHelpers
import java.util.concurrent.TimeUnit
import video.social.comunidad.kalo.KaloApplication
import video.social.comunidad.kalo.profile.ProfileActivity
import video.social.comunidad.kalo.retrofit.schema.VideoMediaResource
import video.social.comunidad.kalo.shortvideo.activity.selectmusic.MusicSnapHelper
import video.social.comunidad.kalo.shortvideo.activity.selectmusic.SelectMusicActivity

/** The record screen's sound picker against the backend stand-in's sounds (2 featured pages, category "pop" first). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1000dp")
class SelectMusicTest {
    private lateinit var backend: KaloBackend
    private val app get() = RuntimeEnvironment.getApplication() as KaloApplication

    @Before
    fun startBackend() {
        backend = KaloBackend().start()
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("api_base_url", backend.baseUrl).commit()
        // MediaInfo takes a duration of 15000 ms and a preparation delay of 0, and it is given for
        // every data source.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(15_000, 0) }
    }

    @After
    fun stopBackend() = backend.stop()

    /**
     * Polls for up to 10 s, advancing the looper 20 ms per pass and sleeping 10 ms so background
     * threads can post back. The final assertTrue turns a timeout into a test failure.
     */
    private fun waitFor(what: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!what() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
        assertTrue(what())
    }

    /**
     * Visits the tree pre-order and includes v itself.
     */
    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /**
     * Climbs the parents until it reaches rvFeaturedMusic, or the window root whose parent is not
     * a View.
     */
    private fun featured(v: View): Boolean = v.id == R.id.rvFeaturedMusic || (v.parent as? View)?.let(::featured) == true

    /** The shown rows of the sound, featured page rows first. */
    private fun rows(a: Activity, title: String) = views(a.window.decorView)
            .filter { it.id == R.id.tvMusicTitle && (it as TextView).text == title }
            .map { it.parent.parent as View }.sortedBy { !featured(it) }

    private fun text(row: View, id: Int) = row.findViewById<TextView>(id).text.toString()
    /**
     * createdFromResId is the drawable resource the icon was set from, so play and pause states
     * can be compared by id.
     */
    private fun icon(row: View) = shadowOf(row.findViewById<ImageView>(R.id.ivPause).drawable).createdFromResId

    private fun picker(inUse: VideoMediaResource? = null): SelectMusicActivity {
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        SelectMusicActivity.start(caller, 7, inUse)
        // The started intent is taken from the application shadow rather than from the caller
        // activity.
        val picker = Robolectric.buildActivity(SelectMusicActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // Two rows each for Sound 1 and Sound 6 mean both the featured page and the list are
        // bound.
        waitFor { rows(picker, "Sound 1").size == 2 && rows(picker, "Sound 6").size == 2 }
        return picker
    }

    /** The link the picker's player plays. */
    private fun source(picker: SelectMusicActivity) = ReflectionHelpers.getField<String>(shadowOf(picker.player).dataSource, "dataSource")

    private fun tap(a: Activity, row: View, id: Int) {
        row.findViewById<View>(id).performClick()
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
    }

    @Test
    fun pickerPlaysOneSoundAtATimeAndReturnsTheOneUsed() {
        val picker = picker()
        assertEquals(listOf("Sound 1", "Sound 2", "Sound 3"), views(picker.window.decorView)
                .filter { it.id == R.id.tvMusicTitle && featured(it) }.map { (it as TextView).text.toString() }.take(3))
        // Featured first, because rows() sorts that way.
        val (featuredRow, listRow) = rows(picker, "Sound 1")
        assertEquals("ana", text(featuredRow, R.id.tvMusicInfo))
        assertEquals("ana", text(listRow, R.id.tvMusicInfo))
        assertEquals(listOf("Sound 1", "Sound 3", "Sound 6"), views(picker.findViewById(R.id.rvMusicList))
                .filter { it.id == R.id.tvMusicTitle }.map { (it as TextView).text.toString() })

        tap(picker, featuredRow, R.id.ivMusicCover)
        waitFor { picker.player.isPlaying }
        // Sound 1 plays from its link; both of its rows switch to the pause icon together.
        assertTrue(source(picker).endsWith("/sound/400/15.wav"))
        assertEquals(listOf(R.drawable.ic_audio_pause, R.drawable.ic_audio_pause), rows(picker, "Sound 1").map(::icon))

        // Starting Sound 3 from the list stops Sound 1 and resets both of Sound 1's icons.
        tap(picker, rows(picker, "Sound 3")[1], R.id.ivMusicCover)
        waitFor { source(picker).endsWith("/sound/402/15.wav") && picker.player.isPlaying }
        assertEquals(listOf(R.drawable.ic_audio_play, R.drawable.ic_audio_play), rows(picker, "Sound 1").map(::icon))
        assertEquals(listOf(R.drawable.ic_audio_pause, R.drawable.ic_audio_pause), rows(picker, "Sound 3").map(::icon))

        // Tapping the featured row of the sound that is playing pauses it. This shows that a
        // sound's state is shared across both lists.
        tap(picker, rows(picker, "Sound 3")[0], R.id.ivMusicCover)
        assertFalse(picker.player.isPlaying)
        assertEquals(listOf(R.drawable.ic_audio_play, R.drawable.ic_audio_play), rows(picker, "Sound 3").map(::icon))

        // "Use" finishes the picker and returns that sound's id, 402.
        tap(picker, rows(picker, "Sound 3")[1], R.id.layoutSelectStatus)
        assertTrue(picker.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        assertEquals(402, shadowOf(picker).resultIntent.getParcelableExtra<VideoMediaResource>("video_media_resource")!!.id)
    }

    @Test
    fun theSoundInUseIsMarkedAndItsAuthorOpensTheProfile() {
        // Id 405 is the sound in use, so both of Sound 6's rows show "In use".
        val picker = picker(VideoMediaResource(id = 405, name = "Sound 6"))
        assertEquals(listOf("In use", "In use"), rows(picker, "Sound 6").map { text(it, R.id.tvSelectStatus) })
        assertEquals(listOf("Use", "Use"), rows(picker, "Sound 1").map { text(it, R.id.tvSelectStatus) })

        val author = rows(picker, "Sound 1")[1]
        assertEquals("ana", text(author, R.id.tvMusicInfo))
        // ARouter keeps the context it was first started with (another test's application): give it this one.
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext").apply { isAccessible = true }.set(null, app)
        author.findViewById<View>(R.id.tvMusicInfo).performClick()
        // The click does not always start the activity synchronously, so the test waits for it.
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        val profile = shadowOf(app).nextStartedActivity
        assertEquals(ProfileActivity::class.java.name, profile.component!!.className)
        // The target hash must equal the one the backend holds for the author's account.
        assertEquals(backend.users["ana@example.com"]!!["user_hash"], profile.getStringExtra("ARG_TARGET_USER_HASH"))
    }

    /** Ten 100 px items in a 300 px strip: the snap view is the first item at least half shown, a fling jumps 3 at most. */
    @Test
    fun snapHelperSnapsToTheMostlyShownItemAndCapsAFling() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val strip = RecyclerView(activity)
        val manager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        strip.layoutManager = manager
        strip.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = 10
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                    object : RecyclerView.ViewHolder(View(activity).apply { layoutParams = RecyclerView.LayoutParams(100, 100) }) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
        }
        activity.setContentView(FrameLayout(activity).apply { addView(strip, FrameLayout.LayoutParams(300, 100)) })
        // Ten 100 px items in a 300 px strip give a total width of 1000 px and a scroll range of 0
        // to 700.
        val snap = MusicSnapHelper(activity, true)
        snap.attachToRecyclerView(strip)
        ShadowLooper.idleMainLooper()

        // At offset 160, item 1 spans -60 to 40 and shows only 40 px, while item 2 starts at 40.
        // Item 2 is picked, and it is 40 px away from snapping.
        strip.scrollBy(160, 0)
        assertEquals(2, manager.getPosition(snap.findSnapView(manager)!!))
        assertEquals(40, snap.calculateDistanceToFinalSnap(manager, snap.findSnapView(manager)!!)!![0])
        // At offset 120, item 1 spans -20 to 80 and shows 80 px, so it wins.
        strip.scrollBy(-40, 0)
        assertEquals(1, manager.getPosition(snap.findSnapView(manager)!!))
        // From item 1, a fling goes at most 3 ahead, to 4. Going back it would reach -2, which
        // stops at 0.
        assertEquals(4, snap.findTargetSnapPosition(manager, 20_000, 0))
        assertEquals(0, snap.findTargetSnapPosition(manager, -20_000, 0))

        // At the clamped end of the strip, findSnapView returns null.
        strip.scrollBy(1000, 0)
        assertNull(snap.findSnapView(manager))
    }
}
