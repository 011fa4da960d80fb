/*
 * Robolectric tests of the share sheet, likes and rating prompt on the video page, run against a
 * KaloBackend started for each test. start() must run before any page opens: it points the
 * api_base_url preference at the backend and saves a logged-in user. Each test opens video 101
 * through DeepLinkNavigator and drives the sheet by tapping visible text. It then checks the
 * started intents, gallery rows, toasts and dialogs. Backend replies arrive off the main thread,
 * so the local waitFor pumps the main looper until a condition holds. stop() tears down every
 * recorded activity before stopping the backend.
 */
package video.social.comunidad.kalo.common.bottomsheet.share

import android.app.Activity
import android.content.Intent
import android.preference.PreferenceManager
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.KaloBackend
import org.json.JSONObject
import org.mp4parser.IsoFile
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import video.social.comunidad.kalo.HostMediaStore
import video.social.comunidad.kalo.KaloApplication
import video.social.comunidad.kalo.R
import video.social.comunidad.kalo.common.dialog.RatingDialog
import video.social.comunidad.kalo.common.helper.AppPreferences
import video.social.comunidad.kalo.core.DeepLinkNavigator
import video.social.comunidad.kalo.core.service.VideoLocation
import video.social.comunidad.kalo.nim.main.activity.ChatUserActivity
import video.social.comunidad.kalo.retrofit.request.LoginRequest
import video.social.comunidad.kalo.retrofit.schema.Video
import video.social.comunidad.kalo.videodetail.VideoDetailActivity
import video.social.comunidad.kalo.videodetail.VideoDetailView
import java.net.URL
import java.nio.channels.Channels
import java.util.concurrent.TimeUnit

/** The video page's share sheet: sharing to an app and to a chat, saving to the gallery; the rating prompt after likes. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2400dp")
class ShareTest {
    /**
     * Started fresh in start() and stopped in stop(); its pageVideos list supplies the expected
     * titles and links.
     */
    private lateinit var backend: KaloBackend
    /**
     * A getter, so each use reads the application of the test that is running.
     */
    private val app get() = RuntimeEnvironment.getApplication() as KaloApplication
    /**
     * Every controller the tests build, kept so stop() can tear them down newest first.
     */
    private val opened = ArrayList<ActivityController<out Activity>>()

    @Before
    fun start() {
        backend = KaloBackend().start()
        // commit() writes synchronously, so the preference holds the backend URL before the next
        // line fetches the service API.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("api_base_url", backend.baseUrl).commit()
        val api = app.appComponent.kaloServiceApi
        // blockingGet waits on this thread for the login reply, and its data is stored through
        // userHelper before any page opens.
        app.appComponent.userHelper.saveUser(api.login(LoginRequest("ana@example.com", "sunflower", null, null, null)).blockingGet().body()!!.data)
    }

    @After
    fun stop() {
        // Reversed, so the video page is torn down before the plain Activity that launched it; any
        // activity already destroyed is skipped.
        opened.reversed().forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        backend.stop()
    }

    /**
     * Each pass runs main-looper tasks due within the next 100 ms of shadow time, so delayed posts
     * also fire; after 10 s of wall time it stops and asserts once more.
     */
    private fun waitFor(what: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!what() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(5)
        }
        assertTrue(what())
    }

    /**
     * Walks the tree depth-first with each parent before its children; a view that is not VISIBLE
     * is skipped with its whole subtree.
     */
    private fun views(view: View, out: MutableList<View> = ArrayList()): List<View> {
        if (view.visibility != View.VISIBLE) return out
        out += view
        if (view is ViewGroup) for (i in 0 until view.childCount) views(view.getChildAt(i), out)
        return out
    }

    /**
     * Text of every visible TextView in that walk, including subclasses such as Button.
     */
    private fun texts(view: View) = views(view).mapNotNull { (it as? TextView)?.text?.toString() }

    /**
     * A blank Activity gives DeepLinkNavigator a context to launch from, and the page is then
     * built from the intent it recorded. The method returns only once a VideoDetailView is
     * visible, which needs the backend's reply.
     */
    private fun openPage(videoId: Int): VideoDetailActivity {
        val from = Robolectric.buildActivity(Activity::class.java).also { opened += it }.setup().get()
        DeepLinkNavigator.openVideoPage(from, videoId, null, VideoLocation.explore)
        val page = Robolectric.buildActivity(VideoDetailActivity::class.java, shadowOf(app).nextStartedActivity).also { opened += it }.setup().get()
        waitFor { views(page.window.decorView).any { it is VideoDetailView } }
        return page
    }

    /**
     * The first visible VideoDetailView on the page; first() throws if there is none.
     */
    private fun card(page: VideoDetailActivity) = views(page.window.decorView).first { it is VideoDetailView }

    /** Taps the page's share button, then the sheet's item that shows text. */
    private fun share(page: VideoDetailActivity, text: String) {
        card(page).findViewById<View>(R.id.ivVideoItemShare).performClick()
        // Waits until the newest dialog is showing and contains the wanted text.
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true && text in texts(ShadowDialog.getLatestDialog().window!!.decorView) }
        var view = views(ShadowDialog.getLatestDialog().window!!.decorView).first { it is TextView && it.text.toString() == text }
        // Climbs from the label to its nearest clickable ancestor, because the listener may sit on
        // a containing row.
        while (!view.isClickable) view = view.parent as View
        view.performClick()
        // Runs what the click posted to the main looper.
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun theSheetSharesTheVideoToAnAppAndToAFriendsChat() {
        val page = openPage(101)
        share(page, "Whatsapp")
        val sent = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, sent.action)
        assertEquals("com.whatsapp", sent.`package`)
        // The backend entry with id 101 gives the expected shared text: its title, a newline, then
        // its video_link.
        val video = backend.pageVideos.first { it["id"] == 101 }
        assertEquals("${video["title"]}\n${video["video_link"]}", sent.getStringExtra(Intent.EXTRA_TEXT))
        assertEquals(listOf(1, 2, 3, 4, 5, 6, 7), AppPreferences.getShareTargets()) // WhatsApp was first already
        share(page, "chat")
        val picker = shadowOf(app).nextStartedActivity
        assertEquals(ChatUserActivity::class.java.name, picker.component!!.className)
        // The chat picker must receive the "video" category and a Video parcelable whose id is
        // 101.
        assertEquals("video", picker.getStringExtra("share_im_category"))
        assertEquals(101, picker.getParcelableExtra<Video>("share_data")!!.id)
    }

    @Test
    fun saveDownloadsTheVideoAndPutsItsCopyWithTheAuthorsTailInTheGallery() {
        // HostMediaStore is registered under MediaStore.AUTHORITY, so the app's gallery insert
        // lands in its rows as a table and row pair.
        val gallery = Robolectric.setupContentProvider(HostMediaStore::class.java, MediaStore.AUTHORITY)
        val page = openPage(101)
        share(page, "Save")
        val progress = ShadowDialog.getLatestDialog()
        // The wait ends on the saved toast; by then the progress dialog captured above must show
        // the saving text at 100.
        waitFor { ShadowToast.getTextOfLatestToast() == app.getString(R.string.share_saved) }
        assertTrue(app.getString(R.string.share_saving, 100) in texts(progress.window!!.decorView))
        // single() fails unless exactly one row was inserted.
        val (table, row) = gallery.rows.single()
        assertEquals("video", table)
        assertEquals("Movies/Kalo", row.getAsString(MediaStore.MediaColumns.RELATIVE_PATH))
        val link = backend.pageVideos.first { it["id"] == 101 }["video_link"] as String
        // the author's tail clip, 3 s, follows the video
        fun lengthMs(channel: java.nio.channels.ReadableByteChannel) = IsoFile(channel).use { it.movieBox.movieHeaderBox.run { duration * 1000 / timescale } }
        // Reads the source over the network and the saved copy from the path in the DATA column;
        // the copy must be exactly 3000 ms longer.
        assertEquals(lengthMs(Channels.newChannel(URL(link).openStream())) + 3000,
                lengthMs(java.io.FileInputStream(row.getAsString(MediaStore.MediaColumns.DATA)).channel))
        // a link that serves nothing, and a save the user cancels at once
        GallerySaver(page, Video(id = 9, videoLink = link.replace("/media/", "/gone/"))).start()
        waitFor { ShadowToast.getTextOfLatestToast() == app.getString(R.string.share_download_failed) }
        GallerySaver(page, Video(id = 9, videoLink = link)).start()
        // Cancels the progress dialog right after the save starts; the cancel toast must follow,
        // and the row count stays at 1.
        ShadowDialog.getLatestDialog().cancel()
        ShadowLooper.idleMainLooper()
        assertEquals(app.getString(R.string.share_save_canceled), ShadowToast.getTextOfLatestToast())
        assertEquals(1, gallery.rows.size)
    }

    @Test
    fun theFourthLikeOnTheVideoPageAsksForARating() {
        // Stores the satisfaction-dialog controller JSON, with only a firstDay key, before the
        // page opens.
        AppPreferences.setSatisfactionDialogController(JSONObject().put("firstDay", "2020-01-01").toString())
        val page = openPage(101)
        // A lambda, so each tap and check finds the like view in the card as it is at that moment.
        val like = { card(page).findViewById<View>(R.id.ivVideoItemLike) }
        repeat(7) { i -> // like, unlike, ...: the fourth like is the seventh tap
            like().performClick()
            // Even i are likes, which leave the view selected, and odd i are unlikes; taps 0, 2, 4
            // and 6 are likes one to four.
            waitFor { like().isSelected == (i % 2 == 0) }
            // The rating dialog must be showing after tap 6, the fourth like, and after no earlier
            // tap.
            assertEquals(i == 6, (ShadowDialog.getLatestDialog() as? RatingDialog)?.isShowing == true)
        }
    }
}
