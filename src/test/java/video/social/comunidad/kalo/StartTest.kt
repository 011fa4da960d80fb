/*
 * Robolectric checks of the launch flow. On a first run, MainActivity finishes and starts the
 * sign-in tutorial, whose three-page pager shows its start button on the last page. That button
 * then reopens MainActivity, which stays open and shows three tabs. Once the tutorial flag is set
 * in AppPreferences, MainActivity stays open and starts nothing. Both tests read started
 * activities through shadowOf(app).nextStartedActivity, which removes each intent as it is read.
 */
package video.social.comunidad.kalo

import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import video.social.comunidad.kalo.common.helper.AppPreferences
import video.social.comunidad.kalo.common.view.maintab.KaloMainTab
import video.social.comunidad.kalo.main.MainActivity
import video.social.comunidad.kalo.welcome.signuptutorial.SignInTutorialActivity

@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun firstRunShowsTheTutorialAndStartOpensTheMainScreen() {
        val launcher = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // With no tutorial flag set, setup() runs MainActivity through create, start and resume,
        // and it has already asked to finish by the end.
        assertTrue(launcher.isFinishing)
        // Takes the oldest intent recorded by the shadow application, so a second call returns the
        // next one, or null.
        val tutorialIntent = shadowOf(app).nextStartedActivity
        assertEquals(SignInTutorialActivity::class.java.name, tutorialIntent.component!!.className)

        // Built from the captured intent, so the tutorial sees whatever extras MainActivity put in
        // it.
        val controller = Robolectric.buildActivity(SignInTutorialActivity::class.java, tutorialIntent).setup()
        // the user leaves the app and comes back: the tutorial stays
        val tutorial = controller.pause().stop().restart().start().resume().get()
        assertFalse(tutorial.isFinishing)
        val pager = tutorial.findViewById<ViewPager>(R.id.viewpager)
        assertEquals(3, pager.adapter!!.count)
        val start = tutorial.findViewById<View>(R.id.btn_start)
        assertFalse(start.isShown)
        // Two taps on continue move the pager from page 0 to page 2, the last of its 3 pages; only
        // then is the start button shown.
        repeat(2) { tutorial.findViewById<View>(R.id.btn_continue).performClick() }
        assertEquals(2, pager.currentItem)
        assertTrue(start.isShown)
        // A logged-out user is offered to sign in too.
        assertTrue(tutorial.findViewById<View>(R.id.btn_signin).isShown)

        // Granted before the start tap, so the shadow application reports both permissions as held
        // while the tutorial handles the tap.
        shadowOf(app).grantPermissions("android.permission.READ_CONTACTS", "android.permission.READ_PHONE_STATE")
        start.performClick()
        assertTrue(tutorial.isFinishing)
        val mainIntent = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, mainIntent.component!!.className)

        val main = Robolectric.buildActivity(MainActivity::class.java, mainIntent).setup().get()
        assertFalse(main.isFinishing)
        assertTrue(KaloApplication.get().isMainEntered)
        val tabs = main.findViewById<KaloMainTab>(R.id.mainTab)
        // Reads every direct child of the tab strip as a TextView, in order, so the strip must
        // hold exactly these three TextViews.
        assertEquals(listOf("Home", "Rewards", "Me"), (0 until tabs.childCount).map { (tabs.getChildAt(it) as TextView).text.toString() })
        assertEquals(KaloMainTab.Tab.HOME, tabs.selectedTab)
    }

    @Test
    fun laterRunsOpenTheMainScreenDirectly() {
        // Setting this flag before launch is the only difference from the first test's setup.
        AppPreferences.setShowedSigninTutorial()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertFalse(main.isFinishing)
        // Null means MainActivity started no other activity during setup.
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }
}
