/*
 * Drives the notification center end to end against a KaloBackend started for each test. The
 * backend's route handlers record sol following ana and commenting on video 9001, and the app is
 * then signed in as ana. A push deep link starts the center, and the test reads, clicks and
 * scrolls the rows of its RecyclerView. The base URL preference must be written before any
 * activity is built, so that the app's requests reach that backend.
 */
package video.social.comunidad.kalo.notifications

import android.preference.PreferenceManager
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.KaloBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import video.social.comunidad.kalo.KaloApplication
import video.social.comunidad.kalo.R
import video.social.comunidad.kalo.common.deeplink.DeepLinkRouter
import video.social.comunidad.kalo.common.helper.AppPreferences
import video.social.comunidad.kalo.core.service.DeepLinkSource
import video.social.comunidad.kalo.main.MainActivity
import video.social.comunidad.kalo.retrofit.schema.KaloUser
import video.social.comunidad.kalo.waitFor

/**
 * The notification center against the backend stand-in: what sol does to ana's account comes as
 * rows of ana's center, a row opens its link or follows back, and the list pages by offset time.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationCenterTest {
    /**
     * A new instance is started before each test and stopped after it.
     */
    private lateinit var backend: KaloBackend
    private val app get() = RuntimeEnvironment.getApplication() as KaloApplication

    @Before
    fun start() {
        backend = KaloBackend().start()
        // commit writes synchronously, unlike apply, so the URL is already stored when
        // MainActivity is built.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("api_base_url", backend.baseUrl).commit()
        AppPreferences.setShowedSigninTutorial()
    }

    @After
    fun stop() = backend.stop()

    /**
     * Throws if no view holder is bound at that position, so callers first wait for the load or
     * idle the main looper.
     */
    private fun row(list: RecyclerView, position: Int) = list.findViewHolderForAdapterPosition(position)!!.itemView

    private fun text(list: RecyclerView, position: Int, id: Int) = row(list, position).findViewById<TextView>(id).text.toString()

    @Test
    fun whatOthersDoComesAsRowsThatOpenTheirLinksAPageAtATime() {
        // The token on the backend record matches the one in the KaloUser saved below.
        val ana = backend.users["ana@example.com"]!!.apply { this["login_token"] = "token-ana" }
        val sol = backend.users["sol@example.com"]!!
        // Calls the route handlers directly with sol as the acting user, so the follow and the
        // comment exist before the app loads anything.
        backend.routes.getValue("v1/follow_user")(mapOf("user_hash" to ana["user_hash"], "follow" to true), sol)
        backend.routes.getValue("v1/make_comment")(mapOf("video_id" to 9001, "comment" to "What a sleepy cat!"), sol)
        app.appComponent.userHelper.saveUser(KaloUser(userHash = ana["user_hash"] as String, userId = ana["user_id"] as String,
                userName = "ana", loginToken = "token-ana"), false)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The router only queues an intent on the shadow application, and the next line builds the
        // center from that intent.
        DeepLinkRouter.openDeepLink(main, "blacktail://open/gotonotificationcenter", DeepLinkSource.Push)
        val center = Robolectric.buildActivity(NotificationCenterActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val list = center.findViewById<RecyclerView>(R.id.recyclerView)
        // The first page fills 20 rows. Scrolling to the last of them later brings the count to
        // 24.
        waitFor { list.adapter?.itemCount == 20 }
        // Runs pending layout so that view holders exist for the visible rows before row() reads
        // them.
        ShadowLooper.idleMainLooper()
        // The comment was made after the follow, and it sits above the follow at row 0.
        assertEquals("What a sleepy cat!", text(list, 0, R.id.message))
        assertEquals("commented on your video", text(list, 0, R.id.notification_type))
        assertEquals("sol started following you", text(list, 1, R.id.message))

        row(list, 0).performClick()
        // The default of 0 cannot match 9001, so a missing extra fails the check.
        assertEquals(9001, shadowOf(app).nextStartedActivity.getIntExtra("video_id", 0))
        row(list, 1).performClick()
        assertEquals(sol["user_hash"], shadowOf(app).nextStartedActivity.getStringExtra("ARG_TARGET_USER_HASH"))
        // The action view is the follow-back control. Its request finishes asynchronously, so the
        // test waits first for the backend's follows entry and then for the label.
        row(list, 1).findViewById<TextView>(R.id.action).performClick()
        waitFor { (ana["user_hash"] to sol["user_hash"]) in backend.follows }
        waitFor { text(list, 1, R.id.action) == "Following" }

        // Showing the last row of the first page triggers the next page, which adds 4 rows.
        list.scrollToPosition(19)
        waitFor { list.adapter?.itemCount == 24 }
        list.scrollToPosition(23)
        ShadowLooper.idleMainLooper()
        // The oldest entry, the welcome message, ends up last at row 23.
        assertEquals("Welcome to Kalo! Post your first video and earn coins", text(list, 23, R.id.message))
    }
}
