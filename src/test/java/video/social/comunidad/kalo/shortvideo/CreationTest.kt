/*
 * Runs two full creation flows against a KaloBackend, with ana logged in through the app's own API
 * client before each test. The opened helper follows each screen as it starts the next for a
 * result, checks the target class, and builds that activity from the same intent. The flows are
 * record → edit → cover → confirm for clips, and image preview → confirm for pictures. Each flow
 * ends on ConfirmUploadActivity, and the test then inspects the post the backend stored last in
 * pageVideos.
 */
package video.social.comunidad.kalo.shortvideo

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.preference.PreferenceManager
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import backend.KaloBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.mp4parser.IsoFile
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import video.social.comunidad.kalo.HostMediaRetriever
import video.social.comunidad.kalo.KaloApplication
import video.social.comunidad.kalo.bean.FeaturedEvent
import video.social.comunidad.kalo.bean.ImageEditPreviewArgs
import video.social.comunidad.kalo.bean.KaloImage
import video.social.comunidad.kalo.common.helper.AppPreferences
import video.social.comunidad.kalo.core.DeepLinkNavigator
import video.social.comunidad.kalo.retrofit.request.LoginRequest
import video.social.comunidad.kalo.shortvideo.activity.VideoEditActivity
import video.social.comunidad.kalo.shortvideo.activity.imagepreview.ImageEditPreviewActivity
import video.social.comunidad.kalo.shortvideo.activity.record.RecordActivity
import video.social.comunidad.kalo.shortvideo.activity.videocover.VideoCoverActivity
import video.social.comunidad.kalo.shortvideo.recordbinding.RecordLayoutBinding
import video.social.comunidad.kalo.upload.ConfirmUploadActivity
import java.io.File
import java.time.Duration
import video.social.comunidad.kalo.waitFor

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [HostMediaRetriever::class])
class CreationTest {
    private lateinit var backend: KaloBackend
    private val app get() = RuntimeEnvironment.getApplication() as KaloApplication

    @Before
    fun signIn() {
        backend = KaloBackend().start()
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("api_base_url", backend.baseUrl).commit()
        // The login runs synchronously with blockingGet, and the returned user is saved, so each
        // test starts signed in as ana.
        app.appComponent.userHelper.saveUser(app.appComponent.kaloServiceApi
                .login(LoginRequest("ana@example.com", "sunflower", null, null, null)).blockingGet().body()!!.data)
    }

    @After
    fun stop() = backend.stop()

    /** The screen that the one given started for a result, opened. */
    private inline fun <reified T : Activity> opened(from: Activity): T {
        waitFor { shadowOf(from).peekNextStartedActivityForResult() != null }
        val started = shadowOf(from).nextStartedActivityForResult.intent
        assertEquals(T::class.java.name, started.component!!.className)
        return Robolectric.buildActivity(T::class.java, started).setup().visible().get()
    }

    private fun post(confirm: ConfirmUploadActivity, caption: String) {
        confirm.findViewById<EditText>(R.id.etUploadVideoCaption).setText(caption)
        confirm.findViewById<View>(R.id.tvUploadVideoPost).performClick()
        // Posting succeeds only if the screen finishes with RESULT_OK.
        waitFor { confirm.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(confirm).resultCode)
    }

    @Test
    fun twoRecordedClipsGetACoverAndArePostedInTheGroupUnderTheEventsHashtag() {
        // The group id is looked up by name in the backend's seeded groups. The event's hashtag
        // and the group id go to the recorder as extras.
        val group = backend.groups.first { it["name"] == "Cat lovers" }["id"] as Int
        val record = Robolectric.buildActivity(RecordActivity::class.java, Intent()
                .putExtra("ARG_HASH_TAG_DATA_2", FeaturedEvent(hashTag = "dance")).putExtra("group_id", group)).setup().get()
        // The record screen's binding is taken from the first child of the content view.
        val binding = DataBindingUtil.getBinding<RecordLayoutBinding>((record.findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0))!!
        // Three clips of 3 s, the last one deleted.
        repeat(3) {
            binding.bottomBar.performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            binding.bottomBar.performClick()
            waitFor { binding.playbackView.progress == 3000 * (it + 1) }
        }
        record.findViewById<View>(R.id.tvRecordDelete).performClick()
        waitFor { binding.playbackView.progress == 6000 }
        binding.finishedView.performClick()

        val editor = opened<VideoEditActivity>(record)
        val clips = editor.intent.getStringExtra(VideoEditActivity.EXTRA_VIDEO_PATH)!!
        // The MP4 header duration is converted to milliseconds: duration × 1000 / timescale must
        // give 6000, the two remaining clips.
        assertEquals(6000L, IsoFile(clips).use { it.movieBox.movieHeaderBox.run { duration * 1000 / timescale } })
        editor.findViewById<View>(R.id.tvEditorNext).performClick()
        val cover = opened<VideoCoverActivity>(editor)
        waitFor { cover.findViewById<ImageView>(R.id.ivVideoCover).drawable != null }
        cover.findViewById<View>(R.id.tvVideoCoverNext).performClick()

        val confirm = opened<ConfirmUploadActivity>(cover)
        // The caption is pre-filled from the event's hashtag, with a trailing space.
        assertEquals("#dance ", confirm.findViewById<EditText>(R.id.etUploadVideoCaption).text.toString())
        waitFor { confirm.findViewById<TextView>(R.id.tvUploadVideoSelectGroupHint).text.toString() == "Posting in Cat lovers" }
        post(confirm, "#dance Salsa steps")
        // The post made last is the newest entry, and its hashtag, group, author and 6000 ms
        // duration are checked against the flow's inputs.
        val posted = backend.pageVideos.last()
        assertEquals(listOf("dance"), posted["hash_tag"])
        assertEquals(group, posted["group_id"])
        assertEquals(backend.users["ana@example.com"]!!["user_hash"], posted["user_hash"])
        assertEquals(6000, posted["duration"])
        // The preview link ends in .jpg.
        assertTrue((posted["preview_link"] as String).endsWith(".jpg"))
        assertTrue(AppPreferences.isFirstUploadVideo())
    }

    @Test
    fun threePicturesArePostedAsAPhotoPostOnceTheyHaveACaption() {
        // The colours are Long literals because they exceed Int.MAX_VALUE, and toInt() keeps their
        // low 32 bits as the ARGB int. Each picture is a 300 × 400 PNG of one colour.
        val pictures = listOf(0xffe57373, 0xff64b5f6, 0xff81c784).mapIndexed { i, colour ->
            File(app.cacheDir, "picture_$i.png").apply {
                val picture = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888).apply { eraseColor(colour.toInt()) }
                outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
            }
        }
        val picker = Robolectric.buildActivity(Activity::class.java).setup().get()
        DeepLinkNavigator.openImageEditPreview(picker, ImageEditPreviewArgs(pictures.map { KaloImage(it.path, it.name, it.path, it.path) }),
                null, null, false, 302)
        val preview = opened<ImageEditPreviewActivity>(picker)
        preview.findViewById<View>(R.id.tvImageEditPreviewNext).performClick()
        val confirm = opened<ConfirmUploadActivity>(preview)

        // Posting with an empty caption only shows a toast. The screen stays open and the backend
        // gets no new post.
        val before = backend.pageVideos.size
        confirm.findViewById<View>(R.id.tvUploadVideoPost).performClick()
        assertEquals("Write a caption first", ShadowToast.getTextOfLatestToast())
        assertFalse(confirm.isFinishing)
        assertEquals(before, backend.pageVideos.size)

        post(confirm, "Spring colours #garden")
        val posted = backend.pageVideos.last()
        // The picture post has post_type 20, the hashtag taken from the caption, and each
        // picture's width and height as 300 and 400.
        assertEquals(20, posted["post_type"])
        assertEquals(listOf("garden"), posted["hash_tag"])
        assertEquals(List(3) { 300 to 400 }, (posted["picture_info"] as List<*>).map { (it as Map<*, *>)["width"] to it["height"] })
    }
}
