/*
 * Drives the app's deep-link routing under Robolectric. Each test builds a MainActivity, with or
 * without a link as its intent data, and then calls DeepLinkRouter.openDeepLink against it with
 * different links and sources. Results are read back from three places: the next intent the shadow
 * application recorded, the latest dialog shown, and the tab selected in the main tab bar. The
 * reward-tab checks come only after signIn() has saved a user through the app component's user
 * helper. The sign-in tutorial is marked as seen before every test.
 */
package video.social.comunidad.kalo.common.deeplink

import android.content.Intent
import android.net.Uri
import android.widget.TextView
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
import org.robolectric.shadows.ShadowDialog
import video.social.comunidad.kalo.KaloApplication
import video.social.comunidad.kalo.R
import video.social.comunidad.kalo.common.dialog.ShareInviteDialog
import video.social.comunidad.kalo.common.helper.AppPreferences
import video.social.comunidad.kalo.common.view.maintab.KaloMainTab
import video.social.comunidad.kalo.core.service.DeepLinkSource
import video.social.comunidad.kalo.hashtags.ActivityPageActivity
import video.social.comunidad.kalo.main.MainActivity
import video.social.comunidad.kalo.onboarding.signuppromo.SignupLoginActivity
import video.social.comunidad.kalo.retrofit.schema.KaloUser
import video.social.comunidad.kalo.webview.KaloWebViewActivity

@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {
    /**
     * A getter rather than a stored value, because Robolectric gives each test a fresh
     * application. The cast exposes appComponent and isMainEntered to the tests.
     */
    private val app get() = RuntimeEnvironment.getApplication() as KaloApplication

    @Before
    fun seenTutorial() = AppPreferences.setShowedSigninTutorial()

    /**
     * Saves a user that has only a hash and a login token. The tab checks in
     * linksGoByTheirSchemeHostAndPath that need a signed-in user come after this call.
     */
    private fun signIn() = app.appComponent.userHelper.saveUser(KaloUser(userHash = "h1", loginToken = "t1"))

    /**
     * A null link leaves the intent data null, so the screen starts with nothing to route. setup()
     * takes the activity through create, start and resume, and the first test expects any link in
     * the intent to have been handled by the time get() returns.
     */
    private fun main(link: String? = null) =
            Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java).setData(link?.let { Uri.parse(it) })).setup().get()

    /**
     * The currently selected tab of the main tab bar, compared below with KaloMainTab.Tab values.
     */
    private fun tab(main: MainActivity) = main.findViewById<KaloMainTab>(R.id.mainTab).selectedTab

    @Test
    fun theLauncherOpensItsLinkOnceTheMainScreenIsUp() {
        // The link is routed during setup. The share dialog is expected to be the latest dialog as
        // soon as main() returns, with its title taken from the user_name query parameter.
        val main = main("blacktail://open/share_whatsapp_dialog?user_name=Ana&video_id=12")
        val dialog = ShadowDialog.getLatestDialog() as ShareInviteDialog
        assertTrue(dialog.isShowing)
        assertEquals("Ana", dialog.findViewById<TextView>(R.id.title).text.toString())
        // Closing the dialog hides it and leaves HOME selected, so the link never switched tabs.
        dialog.findViewById<android.view.View>(R.id.close).performClick()
        assertFalse(dialog.isShowing)
        assertEquals(KaloMainTab.Tab.HOME, tab(main))
    }

    @Test
    fun linksGoByTheirSchemeHostAndPath() {
        val main = main()
        // Each call pops the next intent recorded by the shadow application, or gives null when
        // none is left. That way every started() below checks exactly one routing step, in order.
        val started = { shadowOf(app).nextStartedActivity }
        // a site of its own: the in-app web page
        DeepLinkRouter.openDeepLink(main, "https://news.example/a", DeepLinkSource.Other)
        started().let { assertEquals(KaloWebViewActivity::class.java.name, it.component!!.className); assertEquals("https://news.example/a", it.dataString) }
        // a push's link is tagged with where it came from
        DeepLinkRouter.openDeepLink(main, "https://news.example/a", DeepLinkSource.Push)
        assertEquals("https://news.example/a?kalo_open_from=push", started().dataString)
        // ... after the sign-in it asks for
        DeepLinkRouter.openDeepLink(main, "https://news.example/a?need_login=true&login_hint=reward", DeepLinkSource.Other)
        // With need_login=true and no saved user yet, the router starts the sign-in screen rather
        // than the web page.
        assertEquals(SignupLoginActivity::class.java.name, started().component!!.className)
        // another scheme, or another scheme to a foreign host: nothing
        DeepLinkRouter.openDeepLink(main, "ftp://videoshare.example/gotoreward", DeepLinkSource.Other)
        DeepLinkRouter.openDeepLink(main, "blacktail://news.example/a", DeepLinkSource.Other)
        // A single null check covers both links: if either had started an activity, its intent
        // would be popped here.
        assertNull(started())
        // an own link, matched on any path segment; the reward tab wants a signed-in user
        signIn()
        // A www host, a language segment before gotoreward and the push source still select the
        // reward tab.
        DeepLinkRouter.openDeepLink(main, "https://www.videoshare.example/es/gotoreward", DeepLinkSource.Push)
        assertEquals(KaloMainTab.Tab.REWARD, tab(main))
        DeepLinkRouter.openDeepLink(main, "blacktail://open/profile", DeepLinkSource.Other)
        assertEquals(KaloMainTab.Tab.PROFILE, tab(main))
        // a video by its first path segment; an event's hash tag (type 3), in the path, on its event page
        DeepLinkRouter.openDeepLink(main, "https://videoshare.example/201/video", DeepLinkSource.Other)
        // The id 201 comes from the first path segment and travels as the video_id int extra. A
        // missing extra would read as the default 0.
        assertEquals(201, started().getIntExtra("video_id", 0))
        // The type=3 parameter selects the event page. The tag is the path segment after hash_tag
        // and travels as ARG_HASH_TAG.
        DeepLinkRouter.openDeepLink(main, "blacktail://open/hash_tag/summerdance?type=3", DeepLinkSource.Other)
        started().let { assertEquals(ActivityPageActivity::class.java.name, it.component!!.className); assertEquals("summerdance", it.getStringExtra("ARG_HASH_TAG")) }
    }

    @Test
    fun theLuckyDrawLinkShowsItsClosedNoticeOverTheRewardsTab() {
        // The main screen is built first, so the link opened through DeepLinkActivity lands on
        // this instance.
        val main = main()
        signIn()
        // a link from outside: DeepLinkActivity routes it and finishes, the notice stays over the main screen
        Robolectric.buildActivity(DeepLinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("blacktail://open/gotoluckydraw?number=3"))).setup()
        assertEquals(KaloMainTab.Tab.REWARD, tab(main))
        val notice = ShadowDialog.getLatestDialog()
        // Matching window tokens show that the notice is attached to the main screen's window
        // rather than to DeepLinkActivity.
        assertTrue(notice.isShowing && notice.window!!.attributes.token === main.window.attributes.token)
        // The number query parameter, 3, fills the rule2 text.
        assertEquals("Lucky draw number: 3", notice.findViewById<TextView>(R.id.rule2).text.toString())
        notice.findViewById<android.view.View>(R.id.ok).performClick()
        assertFalse(notice.isShowing)
    }

    @Test
    fun aLinkFromOutsideGoesThroughTheMainScreen() {
        // With isMainEntered cleared, the assertions below expect DeepLinkActivity to finish and
        // hand the link to a new MainActivity instead of routing it itself.
        app.isMainEntered = false
        val link = Robolectric.buildActivity(DeepLinkActivity::class.java,
                Intent(Intent.ACTION_VIEW, Uri.parse("blacktail://open/gotoreward"))).setup().get()
        assertTrue(link.isFinishing)
        val next = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertEquals("blacktail://open/gotoreward", next.dataString)
        // The source travels as a Serializable extra; a link from outside arrives as Linked.
        assertEquals(DeepLinkSource.Linked, next.getSerializableExtra("open_deep_line_from"))
    }

    @Test
    fun theOpenFromTagNamesTheVideoLocation() {
        // toVideoLocation maps the open-from tag to a location name: push stays push,
        // notificationcenter becomes notification_center, and a null tag falls back to linked.
        assertEquals("push", DeepLinkRouter.toVideoLocation("push").name)
        assertEquals("notification_center", DeepLinkRouter.toVideoLocation("notificationcenter").name)
        assertEquals("linked", DeepLinkRouter.toVideoLocation(null).name)
        // A blacktail link whose path ends in new_follow_feeds counts even under another segment.
        // An https link with that same path does not.
        assertTrue(DeepLinkRouter.isNewFollowFeedsUrl("blacktail://open/x/new_follow_feeds"))
        assertFalse(DeepLinkRouter.isNewFollowFeedsUrl("https://open/new_follow_feeds"))
    }
}
