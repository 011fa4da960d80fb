/*
 * Tests VideoDetailActivity end to end in Robolectric. Each test starts a KaloBackend, points the
 * API base URL at it and resets the KaloTokenTimer singleton, then opens the page through
 * DeepLinkNavigator. Helpers walk the shown view tree to read texts, click by label by climbing to
 * a clickable ancestor, and find views by type. waitFor idles the main looper in 100 ms steps
 * while requests finish, so every assertion on server data polls instead of checking once. The
 * swipe tests build VideoList instances to play the list a video was opened from, and swipeUp
 * sends synthetic touch gestures through the window.
 */
package video.social.comunidad.kalo.videodetail

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.preference.PreferenceManager
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.KaloBackend
import com.sw926.bombplayer.BombPlayer
import com.sw926.bombplayer.PlaybackState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import video.social.comunidad.kalo.KaloApplication
import video.social.comunidad.kalo.R
import video.social.comunidad.kalo.comment.SelectTagPeopleActivity
import video.social.comunidad.kalo.core.DeepLinkNavigator
import video.social.comunidad.kalo.core.service.VideoLocation
import video.social.comunidad.kalo.retrofit.request.GetSpecificVideosRequest
import video.social.comunidad.kalo.retrofit.request.LoginRequest
import video.social.comunidad.kalo.retrofit.request.ReplyCommentRequest
import video.social.comunidad.kalo.retrofit.schema.Video
import video.social.comunidad.kalo.videodetail.comment.CommentInputActivity
import video.social.comunidad.kalo.videodetail.comment.TapPeopleInputEditText
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2400dp")
class VideoPageTest {
    private lateinit var backend: KaloBackend
    private val app get() = RuntimeEnvironment.getApplication() as KaloApplication
    private val api get() = app.appComponent.kaloServiceApi
    private val opened = ArrayList<ActivityController<out Activity>>()

    @Before
    fun startBackend() {
        backend = KaloBackend().start()
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("api_base_url", backend.baseUrl).commit()
        // The coin timer is a singleton; without this reset, progress from an earlier test would
        // carry into the 20-second and 33-second counts below.
        KaloTokenTimer.getInstance().reset()
    }

    @After
    fun stopBackend() {
        // Destroys the newest activities first and skips any that are already destroyed.
        opened.reversed().forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        backend.stop()
    }

    private fun signIn(email: String, password: String) {
        // Signs in with the real login request and saves the returned user; a null body makes `!!`
        // fail.
        app.appComponent.userHelper.saveUser(api.login(LoginRequest(email, password, null, null, null)).blockingGet().body()!!.data)
    }

    /**
     * Polls for up to 10 seconds, moving the main looper's clock 100 ms per round, and asserts the
     * condition a final time.
     */
    private fun waitFor(what: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!what() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(5)
        }
        assertTrue(what())
    }

    private fun views(view: View, out: MutableList<View> = ArrayList()): List<View> {
        // isShown also requires every ancestor to be visible and the view to be attached, so a
        // hidden tab's content is left out even when its own visibility is VISIBLE.
        if (!view.isShown) return out
        out += view
        if (view is ViewGroup) for (i in 0 until view.childCount) views(view.getChildAt(i), out)
        return out
    }

    private fun texts(activity: Activity) = views(activity.window.decorView).mapNotNull { (it as? TextView)?.text?.toString() }

    private fun click(activity: Activity, text: String) {
        // The last match in depth-first order wins; the loop then climbs to the nearest clickable
        // ancestor.
        var view = views(activity.window.decorView).last { it is TextView && it.text.toString() == text }
        while (!view.isClickable) view = view.parent as View
        view.performClick()
    }

    /**
     * Returns the first shown view of type T in depth-first order; if none is shown, first throws
     * NoSuchElementException.
     */
    private inline fun <reified T : View> find(activity: Activity): T = views(activity.window.decorView).first { it is T } as T

    /**
     * setup() takes the activity through create, start and resume; the controller is recorded so
     * teardown can destroy it.
     */
    private fun <T : Activity> open(type: Class<T>, intent: android.content.Intent): T =
            Robolectric.buildActivity(type, intent).also { opened += it }.setup().get()

    /**
     * Opens the page the way a list does: the intent DeepLinkNavigator fires from a bare activity
     * is captured and built into VideoDetailActivity.
     */
    private fun openPage(id: Int, video: Video? = null, location: VideoLocation = VideoLocation.explore): VideoDetailActivity {
        val from = Robolectric.buildActivity(Activity::class.java).also { opened += it }.setup().get()
        DeepLinkNavigator.openVideoPage(from, id, video, location)
        return open(VideoDetailActivity::class.java, shadowOf(app).nextStartedActivity)
    }

    /**
     * Reads the video's current view count from the backend with a specific-videos request for id
     * 201.
     */
    private fun videoViews() = api.getSpecificVideos(GetSpecificVideosRequest("", "201")).blockingGet().body()!!.data[0].views

    @Test
    fun theVideoPageShowsTheVideoItsLinesAndBothCommentLists() {
        val page = openPage(201)
        waitFor { "Great moves!" in texts(page) }
        // Each expected text doubles as its own failure message, so a missing line names itself.
        listOf("@mia", "Sunset dance\nDancing on the beach", "1.5K views", "3 h", "Template 1", "Summer beat - mia",
                "Comments 3", "Gifts 0", "mia · Author", "Thank you!", "Collect").forEach { assertTrue(it, it in texts(page)) }
        click(page, "Gifts 0")
        // Switching to the gifts tab hides the comment list, so its comment text is no longer
        // shown.
        waitFor { "Great moves!" !in texts(page) }
    }

    @Test
    fun thePlayerPlaysAndStartsOverAndTheFullCoinIsCollected() {
        signIn("ana@example.com", "sunflower")
        val page = openPage(201)
        val card = waitForCard(page)
        waitFor { card.findViewById<BombPlayer>(R.id.bombPlayer).playbackState == PlaybackState.Playing }
        waitFor { card.findViewById<View>(R.id.kalo_token_layout).isShown }
        // Moves the clock 16 seconds, enough for the video to reach its end and start over.
        ShadowLooper.idleMainLooper(16, TimeUnit.SECONDS)
        waitFor { videoViews() == 1521 } // the video ended once: a view is counted
        card.findViewById<View>(R.id.kalo_token_layout).performClick() // not full yet: a hint
        assertTrue(card.context.getString(R.string.video_tutorial_can_get_token) in texts(page))
        // Steps the clock one second at a time, so the timer's per-second work runs in turn until
        // the coin is full.
        repeat(20) { ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) }
        assertTrue(KaloTokenTimer.getInstance().isCompleted())
        card.findViewById<View>(R.id.kalo_token_layout).performClick()
        // A full coin collected adds one: 120 + 1 = 121 coins.
        waitFor { ShadowToast.getTextOfLatestToast() == "+1 coin! You have 121 coins" }
    }

    @Test
    fun aVideoOpenedFromAListPlaysOnceItsLinkArrivesAndEarnsOneCoinAfterAnother() {
        signIn("ana@example.com", "sunflower")
        // the Nearby list's item, as a list that sends no links has it
        val item = api.getNearbyVideos(1, false, 19.4, -99.1).blockingGet().body()!!.data.videos.first { it.id == 201 }.copy(videoLink = null)
        val card = waitForCard(openPage(item.id, item, VideoLocation.nearby))
        val player = card.findViewById<BombPlayer>(R.id.bombPlayer)
        waitFor { player.playbackState == PlaybackState.Playing }
        val position = player.currentPosition
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        // The position must have advanced during the 2 seconds of idled clock, which shows the
        // player is really playing.
        assertTrue(player.currentPosition > position)
        // Each round fills the coin over 33 idled seconds and collects it, so the toasts count
        // 121, then 122.
        listOf(121, 122).forEach { coins ->
            repeat(33) { ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) }
            card.findViewById<View>(R.id.kalo_token_layout).performClick()
            waitFor { ShadowToast.getTextOfLatestToast() == "+1 coin! You have $coins coins" }
        }
    }

    /**
     * Sends 11 touch events through the decor view so the page's own touch handling sees a real
     * gesture. The finger starts at 80% of the view's height, rises 6% each step to 20% (0.8 − 10
     * × 0.06), stays horizontally centred, and the events are 20 ms apart.
     */
    private fun swipeUp(page: Activity, on: View) {
        val at = IntArray(2).also { on.getLocationInWindow(it) }
        (0..10).forEach { step ->
            val action = when (step) { 0 -> MotionEvent.ACTION_DOWN; 10 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            val event = MotionEvent.obtain(0, step * 20L, action, at[0] + on.width / 2f, at[1] + on.height * (0.8f - step * 0.06f), 0)
            page.window.decorView.dispatchTouchEvent(event)
            // MotionEvent.obtain draws from a pool; each event is recycled once it has been
            // dispatched.
            event.recycle()
        }
    }

    @Test
    fun aSwipeUpShowsTheNextVideoOfTheListThenOfItsNextPage() {
        signIn("ana@example.com", "sunflower")
        // Asks the backend for one page of the trending feed.
        fun trending(page: Int, offset: Int) = api.getNewTrending(page, offset).blockingGet().body()!!.data.videos
        lateinit var list: VideoList // the trending feed: its first page, then its next page when asked
        // lateinit lets the callback refer to the list it belongs to. When more videos are needed,
        // it posts to the main looper, and waitFor's idling later appends page 2 (offset 6).
        list = VideoList(VideoLocation.main_feed) { Handler(Looper.getMainLooper()).post { list.show(list.videos + trending(2, 6)) } }
        list.show(trending(1, 0))
        // Takes the fifth and sixth videos, at indices 4 and 5.
        val (fifth, sixth) = list.videos.drop(4)
        list.open() // as the feed opens its video
        val page = openPage(fifth.id, fifth, VideoLocation.main_feed)
        // The hint is shown on the first video opened from the list.
        waitFor { fifth.title in texts(page) && "Swipe up for the next video" in texts(page) }
        swipeUp(page, waitForCard(page).findViewById(R.id.bombPlayer))
        waitFor { sixth.title in texts(page) }
        assertFalse("Swipe up for the next video" in texts(page))
        swipeUp(page, waitForCard(page).findViewById(R.id.bombPlayer))
        // Swiping up from the sixth video needs index 6, which only exists once the callback has
        // appended page 2.
        waitFor { list.videos.size > 6 && list.videos[6].title in texts(page) }
    }

    @Test
    fun aSwipeUpGoesOnThroughTheListTheVideoWasOpenedFromThoughAnotherAtItsPlaceHoldsIt() {
        // The three videos arrive in one request and are destructured in the order of the returned
        // list.
        val (tacos, churros, salsa) = api.getSpecificVideos(GetSpecificVideosRequest("", "101,106,102")).blockingGet().body()!!.data
        // The empty callbacks mean neither list ever asks for more.
        val category = VideoList(VideoLocation.explore) {}.apply { show(listOf(tacos, churros)) }
        val hashtag = VideoList(VideoLocation.explore) {}.apply { show(listOf(tacos, salsa)) } // a hashtag's page, shown since
        // Opening the category list makes it the one the swipe follows, so the next video is
        // churros and not salsa.
        category.open()
        val page = openPage(tacos.id, tacos)
        waitFor { tacos.title in texts(page) }
        swipeUp(page, waitForCard(page).findViewById(R.id.bombPlayer))
        waitFor { churros.title in texts(page) }
        assertTrue(tacos in hashtag.videos && tacos in category.videos) // both lists, still there, hold it
    }

    private fun waitForCard(page: VideoDetailActivity): VideoDetailView {
        waitFor { views(page.window.decorView).any { it is VideoDetailView } }
        return find(page)
    }

    @Test
    fun aSignedInUserLikesTheVideoAndFollowsItsAuthor() {
        signIn("ana@example.com", "sunflower")
        val page = openPage(201)
        val card = waitForCard(page)
        waitFor { "Follow" in texts(page) }
        // Liking turns the button selected and raises the count to 2.
        card.findViewById<View>(R.id.ivVideoItemLike).performClick()
        waitFor { card.findViewById<View>(R.id.ivVideoItemLike).isSelected }
        assertEquals("2", card.findViewById<TextView>(R.id.tvVideoItemLikeCount).text.toString())
        click(page, "Follow")
        // After the follow, the Follow label is no longer shown.
        waitFor { "Follow" !in texts(page) }
        card.findViewById<View>(R.id.ivVideoItemLike).performClick()
        waitFor { !card.findViewById<View>(R.id.ivVideoItemLike).isSelected }
    }

    @Test
    fun commentsAndRepliesArePostedThroughTheCommentInput() {
        signIn("ana@example.com", "sunflower")
        val page = openPage(201)
        waitFor { "Great moves!" in texts(page) }
        click(page, "Add a comment…")
        // The comment input is a separate activity; it is built from the intent the page fired.
        val input = open(CommentInputActivity::class.java, shadowOf(app).nextStartedActivity)
        waitFor { views(input.window.decorView).any { it is TapPeopleInputEditText } }
        val field = find<TapPeopleInputEditText>(input)
        field.setText("So good ")
        // Moves the cursor to the end, so the tag is inserted after "So good ".
        field.setSelection(field.length())
        click(input, "@") // the people ana follows: she tags bea
        val picker = open(SelectTagPeopleActivity::class.java, shadowOf(app).nextStartedActivity)
        waitFor { "bea" in texts(picker) }
        click(picker, "bea")
        // Robolectric does not hand results between activities by itself; this passes the picker's
        // result code and intent back to the input for the request it made.
        shadowOf(input).receiveResult(shadowOf(input).nextStartedActivityForResult.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        assertEquals("So good @bea ", field.text.toString())
        click(input, "Send")
        waitFor { input.isFinishing }
        waitFor { "So good @bea" in texts(page) }
        // The new comment raises the count from 3 to 4.
        assertTrue("Comments 4" in texts(page))
        // Tapping an existing comment opens the input again, this time as a reply to that comment.
        click(page, "Great moves!")
        val reply = open(CommentInputActivity::class.java, shadowOf(app).nextStartedActivity)
        waitFor { views(reply.window.decorView).any { it is TapPeopleInputEditText } }
        find<TapPeopleInputEditText>(reply).setText("Agreed")
        click(reply, "Send")
        waitFor { "View 1 more replies" in texts(page) || "Agreed" in texts(page) }
        waitFor { "Agreed" in texts(page) }
    }

    @Test
    fun moreRepliesAreLoadedAndAnOwnReplyIsDeleted() {
        signIn("ana@example.com", "sunflower")
        // Both replies to comment 1 exist before the page loads, so they arrive collapsed behind a
        // "View 2 more replies" row.
        api.replyComment(ReplyCommentRequest("", 1, "First of mine")).blockingGet()
        api.replyComment(ReplyCommentRequest("", 1, "Second of mine")).blockingGet()
        val page = openPage(201)
        waitFor { "View 2 more replies" in texts(page) }
        assertFalse("Second of mine" in texts(page))
        click(page, "View 2 more replies")
        waitFor { "Second of mine" in texts(page) }
        // Only replies that are on screen are counted, because views() skips anything not shown.
        val deletes = views(page.window.decorView).filter { it is TextView && it.text == "Delete" }
        assertEquals(2, deletes.size) // only ana's replies can be deleted by ana
        deletes.last().performClick()
        waitFor { "Second of mine" !in texts(page) }
    }

    @Test
    fun aPicturePostShowsItsPicturesUnderItsTopBar() {
        signIn("ana@example.com", "sunflower")
        // Video 202 is a picture post; its pictures are listed in rvPictures instead of being
        // played.
        val page = openPage(202)
        waitFor { "So green" in texts(page) }
        assertEquals(3, page.findViewById<RecyclerView>(R.id.rvPictures).adapter!!.itemCount)
        assertTrue("88 views" in texts(page))
        page.findViewById<View>(R.id.ivLike).performClick()
        waitFor { page.findViewById<TextView>(R.id.tvLikeCount).text == "1" }
        page.findViewById<View>(R.id.tvFollow).performClick()
        // After the follow, the follow button is hidden.
        waitFor { !page.findViewById<View>(R.id.tvFollow).isShown }
    }

    @Test
    fun aStickerIsCollectedFromACommentAndSentFromTheInput() {
        signIn("ana@example.com", "sunflower")
        val page = openPage(201)
        waitFor { "Collect" in texts(page) }
        click(page, "Collect")
        // Once the sticker is collected, the Collect label disappears.
        waitFor { "Collect" !in texts(page) }
        click(page, "Add a comment…")
        val input = open(CommentInputActivity::class.java, shadowOf(app).nextStartedActivity)
        val grid = input.findViewById<RecyclerView>(R.id.rvEmoji)
        // The grid must hold two stickers before one is tapped.
        waitFor { views(grid).count { it is video.social.comunidad.kalo.videodetail.comment.input.CommentStickerView } == 2 }
        // Tapping a sticker posts it as a comment straight away and closes the input.
        views(grid).first { it is video.social.comunidad.kalo.videodetail.comment.input.CommentStickerView }.performClick()
        waitFor { input.isFinishing }
        waitFor { "Comments 4" in texts(page) }
    }
}
