/*
 * Tests ShortVideoDataSource as taken from the app's Kodein container against KaloBackend, and the
 * trim screen's hand-off to the editor. The data source test pages templates, filters sounds by
 * category, and then stops the backend to get the error callback. describe() registers Robolectric
 * metadata for a path. trim() saves a user, describes the trim output, drags the range start,
 * calls onDone and returns the intent that was started. The trim test reads the cut file's
 * duration with mp4parser and checks that a high bitrate leads to the transcode output path
 * instead.
 */
package video.social.comunidad.kalo.shortvideo

import android.app.Activity
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.os.SystemClock
import android.preference.PreferenceManager
import android.view.MotionEvent
import android.view.View
import backend.KaloBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.mp4parser.IsoFile
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import video.social.comunidad.kalo.KaloApplication
import video.social.comunidad.kalo.retrofit.schema.KaloUser
import video.social.comunidad.kalo.shortvideo.activity.VideoEditActivity
import video.social.comunidad.kalo.shortvideo.activity.videotrim.VideoTrimActivity
import video.social.comunidad.kalo.shortvideo.export.ShortVideoConfig
import java.io.File
import video.social.comunidad.kalo.waitFor

@RunWith(RobolectricTestRunner::class)
class ShortVideoTest {
    private lateinit var backend: KaloBackend
    private val app get() = RuntimeEnvironment.getApplication() as KaloApplication

    @Before
    fun startBackend() {
        backend = KaloBackend().start()
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("api_base_url", backend.baseUrl).commit()
    }

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun dataSourceFromTheAppContainerPagesTemplatesAndFiltersSounds() {
        val source = app.kodein.direct.instance<ShortVideoDataSource>()
        var templates: List<String>? = null
        // The callbacks only assign the locals, so waitFor polls until the success callback has
        // run. Page 1 with size 20 yields Templates 21 and 22.
        source.loadComposerConfigs(this, 1, 20, { list -> templates = list.map { it.title } }, {})
        waitFor { templates != null }
        assertEquals(listOf("Template 21", "Template 22"), templates)

        var sounds: List<String?>? = null
        // Offset 0 with size 20, filtered by "list" and "latin", yields only Sounds 2 and 5.
        source.loadCategoryResources(0, 20, "list", "latin", { list -> sounds = list.map { it.name } }, {})
        waitFor { sounds != null }
        assertEquals(listOf("Sound 2", "Sound 5"), sounds)

        // With the backend stopped, the request fails and only the error callback sets a value.
        backend.stop()
        var error: String? = null
        source.loadMediaResources(this, 0, 20, {}, { error = it })
        waitFor { error != null }
    }

    /**
     * The metadata is keyed by path, and each value is the string that MediaMetadataRetriever
     * would return.
     */
    private fun describe(path: String, bitrate: Int) =
            mapOf(MediaMetadataRetriever.METADATA_KEY_DURATION to "4000", MediaMetadataRetriever.METADATA_KEY_BITRATE to "$bitrate",
                    MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH to "1080", MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT to "1920",
                    MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION to "0").forEach { (key, value) ->
                ShadowMediaMetadataRetriever.addMetadata(path, key, value)
            }

    /** Trims from 1 s and goes on to the editor; a clip over 1.8 Mbit/s is transcoded first. */
    private fun trim(source: File, bitrate: Int): Intent {
        // A user with hash and token is saved before the screen is built.
        app.appComponent.userHelper.saveUser(KaloUser(userHash = "u1", loginToken = "token"))
        // The bitrate is registered on the trim output, which is the file that gets checked
        // against the 1.8 Mbit/s limit.
        describe(ShortVideoConfig.trimOutputPath(app), bitrate)
        val screen = Robolectric.buildActivity(VideoTrimActivity::class.java, Intent().putExtra("video_path", source.path)).setup().visible().get()
        // The range's start dragged as far right as the 3 s minimum lets it: from 1 s.
        val range = screen.findViewById<View>(R.id.videoRangeSeekBar)
        val down = SystemClock.uptimeMillis()
        // DOWN at x = 0 grabs the start of the range, and the move to mid-width pushes it right
        // until the 3 s minimum stops it at 1 s of the 4 s clip.
        listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to range.width / 2f, MotionEvent.ACTION_UP to range.width / 2f).forEach { (action, x) ->
            range.dispatchTouchEvent(MotionEvent.obtain(down, down, action, x, range.height / 2f, 0))
        }
        // onDone is called directly instead of clicking a button.
        screen.onDone(screen.window.decorView)
        waitFor { shadowOf(screen).peekNextStartedActivityForResult() != null }
        return shadowOf(screen).nextStartedActivityForResult.intent
    }

    @Test
    fun trimOpensTheEditorOnTheClipCutToTheRangeAndTranscodesAHighBitrate() {
        // 4 s of the recorder stand-in's sample, a sync picture each second
        val source = File(app.cacheDir, "clip.mp4").apply {
            writeBytes(ShortVideoTest::class.java.getResource("/com/qiniu/pili/droid/shortvideo/sample.mp4")!!.readBytes())
            describe(path, 1_000_000)
        }
        val edit = trim(source, 1_000_000)
        assertEquals(VideoEditActivity::class.java.name, edit.component!!.className)
        assertEquals(ShortVideoConfig.trimOutputPath(app), edit.getStringExtra("video_path"))
        // The movie header duration is in timescale units. For example, 270000 at a timescale of
        // 90000 gives 3000 ms.
        assertEquals(3000L, IsoFile(edit.getStringExtra("video_path")!!).use { it.movieBox.movieHeaderBox.run { duration * 1000 / timescale } })

        val transcoded = trim(source, 4_000_000)
        // 4 Mbit/s is above the limit, so the editor receives the transcode output path instead.
        assertEquals(ShortVideoConfig.transcodeOutputPath(app), transcoded.getStringExtra("video_path"))
    }
}
