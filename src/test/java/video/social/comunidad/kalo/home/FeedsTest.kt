/*
 * Walks the HOME tab's Nearby, Trending and Following pages and the screens they lead to, along
 * with search and the event page. The tests run on a 1000 by 2400 dp screen so that more rows fit.
 * Views are found by their shown text: texts() collects shown TextViews in tree order, click()
 * taps the nearest clickable ancestor of a text, and waitShown() polls until the wanted texts
 * appear in order. Screens started by a tap are popped from the shadow application and built with
 * next(). Sign-in goes through the app's own login call against the KaloBackend.
 */
package video.social.comunidad.kalo.home

import android.app.Activity
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.preference.PreferenceManager
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import backend.KaloBackend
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import video.social.comunidad.kalo.KaloApplication
import video.social.comunidad.kalo.R
import video.social.comunidad.kalo.common.helper.AppPreferences
import video.social.comunidad.kalo.hashtags.ActivityPageActivity
import video.social.comunidad.kalo.hashtags.HashtagExhibitionActivity
import video.social.comunidad.kalo.main.MainActivity
import video.social.comunidad.kalo.recommend.RecommendFollowActivity
import video.social.comunidad.kalo.retrofit.request.LoginRequest
import video.social.comunidad.kalo.search.SearchActivity
import video.social.comunidad.kalo.video.explore.ExploreActivity

/** The HOME tab's pages and the screens they open, against the backend stand-in ("feeds" seed). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1000dp-h2400dp")
class FeedsTest {
    private lateinit var backend: KaloBackend
    private val app get() = RuntimeEnvironment.getApplication() as KaloApplication

    @Before
    fun start() {
        backend = KaloBackend().start()
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("api_base_url", backend.baseUrl).commit()
        AppPreferences.setShowedSigninTutorial()
    }

    @After
    fun stop() = backend.stop()

    /**
     * Walks depth-first, so texts come out in view-tree order. A hidden group is skipped along
     * with everything inside it.
     */
    private fun texts(view: View, out: MutableList<String> = ArrayList()): List<String> {
        if (view.isShown && view is TextView) out += view.text.toString()
        if (view.isShown && view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), out)
        return out
    }

    private fun click(activity: Activity, text: String) = click(activity.window.decorView, text)

    /**
     * Finds the first shown TextView whose text matches exactly, then climbs to the first
     * clickable ancestor, since the click handler may sit on a parent row rather than on the
     * label. Fails on the null assertion when no such text is shown.
     */
    private fun click(root: View, text: String) {
        fun find(view: View): View? = if (view.isShown && view is TextView && view.text.toString() == text) view
        else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        var view = find(root)!!
        // Climbing past the decor view would hit a parent that is not a View, and the cast would
        // throw.
        while (!view.isClickable) view = view.parent as View
        view.performClick()
    }

    /**
     * Pops the next started intent, checks that it targets the expected class, and builds that
     * activity from it.
     */
    private fun <T : Activity> next(type: Class<T>): T {
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /**
     * Gives 0 when the started intent has no video_id extra.
     */
    private fun openedVideo() = shadowOf(app).nextStartedActivity.getIntExtra("video_id", 0)

    /** The main screen at a place in Mexico City, showing its Nearby page. */
    private fun nearby(): MainActivity {
        // Grants both location permissions and simulates a GPS fix before the main screen is
        // built, so the Nearby page has a location when it loads.
        shadowOf(app).grantPermissions("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION")
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).simulateLocation(
                Location(LocationManager.GPS_PROVIDER).apply { latitude = 19.4326; longitude = -99.1332; time = 1 })
        return home().also { click(it, "Nearby") }
    }

    private fun home() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun signInAsAna() {
        val api = app.appComponent.kaloServiceApi
        // Logs in with a blocking call to the backend and saves the returned user as the signed-in
        // account.
        app.appComponent.userHelper.saveUser(api.login(LoginRequest("ana@example.com", "sunflower", null, null, null)).blockingGet().body()!!.data)
    }

    /**
     * Idles the main looper between checks so posted UI work runs. The final assertTrue fails the
     * test if ten seconds pass without success.
     */
    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) { ShadowLooper.idleMainLooper(); Thread.sleep(10) }
        assertTrue(done())
    }

    /**
     * HOME's pager pages are looked up by the tag FragmentPagerAdapter gives them,
     * android:switcher:<pager id>:<index>. Here 0 is Nearby, 1 is Trending and 2 is Following.
     */
    private fun page(main: MainActivity, index: Int): View = (main.supportFragmentManager.findFragmentByTag("HOME") as HomeFragment)
            .childFragmentManager.findFragmentByTag("android:switcher:${R.id.vpContent}:$index")!!.requireView()

    /** Waits until the view shows all the texts, in this order. */
    private fun waitShown(view: View, vararg wanted: String) {
        // Keeps only the wanted texts, removes repeats after their first showing, and compares the
        // result with the wanted list. Other texts in between are allowed, but presence and order
        // are both checked.
        fun inOrder() = texts(view).let { seen -> seen.filter { it in wanted }.distinct() == wanted.toList() }
        val end = System.currentTimeMillis() + 10_000
        while (!inOrder() && System.currentTimeMillis() < end) { ShadowLooper.idleMainLooper(); Thread.sleep(10) }
        // On timeout, the texts actually shown become the failure message.
        assertTrue(texts(view).toString(), inOrder())
    }

    @Test
    fun homeOpensOnTrendingWithItsTagsGroupsCreatorsAndMostLikedVideos() {
        // The expected order mixes tags, groups, creators and videos the way the page lays them
        // out.
        val trending = page(home(), 1)
        waitShown(trending, "#dance", "#food", "Dancers", "sol", "Rainbow flick #football", "Salsa basics #dance",
                "Cumbia challenge #dance", "Coffee farm tour #travel")
    }

    @Test
    fun aTrendingHashtagOpensItsPageWithItsVideos() {
        val main = home()
        // The tag must be shown before click() can find it.
        waitShown(page(main, 1), "#travel")
        click(main, "#travel")
        val tag = next(HashtagExhibitionActivity::class.java)
        waitShown(tag.window.decorView, "#travel", "2 posts")
        val grid = tag.findViewById<RecyclerView>(R.id.recyclerView)
        // Three children: the header and the two posts.
        assertEquals(3, grid.childCount)
        grid.getChildAt(1).performClick()
        assertEquals(107, openedVideo()) // the more liked of the two first
    }

    @Test
    fun nearbyShowsPeopleAndVideosClosestFirst() {
        val main = nearby()
        val nearby = page(main, 0)
        waitShown(nearby, "People nearby", "sol", "tomas", "diego", "Tacos at midnight #food", "Salsa basics #dance",
                "Rainbow flick #football", "Morning in Bogota #travel")
        // sofia must not appear before the first video, which means she is not among the people
        // nearby.
        assertTrue("sofia" !in texts(nearby).takeWhile { it != "Tacos at midnight #food" })
    }

    @Test
    fun viewAllOfPeopleNearbyListsThemClosestFirst() {
        val main = nearby()
        waitShown(page(main, 0), "View all")
        click(main, "View all")
        val all = next(RecommendFollowActivity::class.java)
        // Each person comes with a distance, and the people are listed by increasing distance.
        waitShown(all.window.decorView, "sol", "0 m", "tomas", "1.1 km", "diego", "8.5 km")
        assertTrue("sofia" !in texts(all.window.decorView))
    }

    @Test
    fun followingShowsTheFollowedCreatorsVideoCardsNewestFirstAndATapOpensOne() {
        signInAsAna()
        // Adds the follow straight into the backend's follow set as a pair of user hashes,
        // follower first, without any request from the app.
        backend.follows += backend.users["ana@example.com"]!!["user_hash"] as String to backend.users["diego@example.com"]!!["user_hash"] as String
        val main = home()
        click(main, "Following")
        // Each number after a title is a count shown on that video's card, checked in the same
        // order as the titles.
        waitShown(page(main, 2), "Goal of the week #football #dance", "45", "Rainbow flick #football", "510")
        assertTrue("diego" in texts(page(main, 2)) && "People you may know" !in texts(page(main, 2)))
        click(main, "Goal of the week #football #dance")
        assertEquals(108, openedVideo())
    }

    @Test
    fun followingShowsTheUsersGroupsAndCreatorsToFollowLessOneTheUserIsNotInterestedIn() {
        signInAsAna() // ana follows bea, whose "Sunset" was posted 5000 minutes ago, and leo, who liked it
        val main = home()
        click(main, "Following")
        val following = page(main, 2)
        waitShown(following, "My groups", "Cat lovers", "sol", "tomas", "bea", "3 d", "Sunset", "leo", "carlos : What colours!")
        click(main, "Not interested") // sol's, the first
        // Waiting for sol to disappear while tomas stays shows that exactly one card was removed.
        waitUntil { "sol" !in texts(following) && "tomas" in texts(following) }
        // The backend must also drop sol from its recommendations, not just the page.
        assertTrue(app.appComponent.kaloServiceApi.getNewTrendingRecommendUsers(0, 20).blockingGet().body()!!.data!!.users!!.none { it.userName == "sol" })
    }

    @Test
    fun theFirstFollowFromTheFollowingFeedsCreatorsAsksFirst() {
        signInAsAna()
        val main = home()
        click(main, "Following")
        waitShown(page(main, 2), "tomas", "Sunset")
        click(main, "Follow") // sol's
        // Lets the follow click post its dialog before the fragment is looked up.
        ShadowLooper.idleMainLooper()
        val feed = (main.supportFragmentManager.findFragmentByTag("HOME") as HomeFragment).childFragmentManager
                .findFragmentByTag("android:switcher:${R.id.vpContent}:2")!!
        // The confirmation is a DialogFragment in the Following page's child fragment manager,
        // under the tag follow_premission.
        val ask = feed.childFragmentManager.findFragmentByTag("follow_premission") as DialogFragment
        click(ask.dialog!!.window!!.decorView, "Continue")
        val (ana, sol) = listOf("ana@example.com", "sol@example.com").map { backend.users[it]!!["user_hash"] as String }
        // The follow reaches the backend only after Continue, stored as the pair of user hashes.
        waitUntil { ana to sol in backend.follows }
    }

    @Test
    fun signingInShowsTheUsersFollowingFeedAndTrendingWithoutARestart() {
        val main = home()
        click(main, "Following")
        waitShown(page(main, 2), "People you may know")
        // Before sign-in, Trending lists the Cat lovers group among its groups.
        waitShown(page(main, 1), "Dancers", "Cat lovers")
        // No activity is rebuilt after this call, so the pages already shown must refresh
        // themselves.
        signInAsAna()
        waitShown(page(main, 2), "My groups", "Cat lovers", "bea", "Sunset")
        waitUntil { "Cat lovers" !in texts(page(main, 1)) } // ana runs it: not a group she may like
    }

    @Test
    fun followingOffersPeopleToFollowWhenTheUserFollowsNobody() {
        val main = home()
        click(main, "Following")
        waitShown(page(main, 2), "People you may know", "sol", "tomas", "sofia", "diego")
        // With nobody followed, the Following page shows no videos.
        assertTrue("Rainbow flick #football" !in texts(page(main, 2)))
    }

    @Test
    fun exploreShowsTheFeaturedVideosMostLikedFirst() {
        val main = home()
        click(main, "Explore")
        val explore = next(ExploreActivity::class.java)
        waitShown(explore.window.decorView, "Featured", "Rainbow flick #football", "Salsa basics #dance", "Tacos at midnight #food")
    }

    @Test
    fun searchFindsHashtagsThenPeople() {
        val search = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        // The first search returns hashtags. After tapping the user tab label, the same box
        // returns people.
        search.findViewById<EditText>(R.id.input_edittext).setText("foo")
        click(search, "Search")
        waitShown(search.window.decorView, "#food", "2 posts", "#football")
        click(search, app.getString(R.string.user_kalo))
        search.findViewById<EditText>(R.id.input_edittext).setText("so")
        click(search, "Search")
        waitShown(search.window.decorView, "sol", "sofia")
    }

    @Test
    fun aSearchWithNoResultSaysNothingFound() {
        val search = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        search.findViewById<EditText>(R.id.input_edittext).setText("zzz")
        click(search, "Search")
        waitShown(search.window.decorView, "Nothing found")
    }

    @Test
    fun theEventPageShowsTheEventItsPrizesAndItsVideosRanked() {
        // start() is called with a plain Activity as its context, and the intent it starts is then
        // built into the event page.
        ActivityPageActivity.start(Robolectric.buildActivity(Activity::class.java).setup().get(), "dance")
        val event = next(ActivityPageActivity::class.java)
        waitShown(event.window.decorView, "Event", "Prizes of Dance challenge", "500 coins", "1st", "2nd", "3rd")
        // 1st opens the top-ranked video, 102.
        click(event, "1st")
        assertEquals(102, openedVideo())
    }

    @Test
    fun theEventPageShowsEachOfItsVideosOnceItsSecondPageAtItsEnd() {
        ActivityPageActivity.start(Robolectric.buildActivity(Activity::class.java).setup().get(), "dance")
        val list = next(ActivityPageActivity::class.java).findViewById<RecyclerView>(R.id.recyclerView)
        // Every check scrolls 10000 px down, so the list reaches its end and loads its next page.
        waitUntil { list.scrollBy(0, 10_000); list.adapter!!.itemCount == 28 } // the event and its 27 videos
        // Three more scrolls at the end must not add items, so no page loads twice and no video
        // repeats.
        repeat(3) { list.scrollBy(0, 10_000); ShadowLooper.idleMainLooper(); Thread.sleep(50) }
        assertEquals(28, list.adapter!!.itemCount)
    }
}
