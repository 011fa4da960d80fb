/*
 * Opens CreativeVideoActivity for a sound, a magic effect or a template, against a KaloBackend
 * reached through the api_base_url preference, and checks what its grid shows. The grid's child 0
 * is a header card holding a title, a description and a user count, and each video follows as one
 * more child. loaded() therefore waits for both the header text and videos + 1 children. Taps on
 * the play button, a video cell and the more menu are checked through the drawable shown, the next
 * started intent and the latest dialog.
 */
package video.social.comunidad.kalo.creativepage

import android.content.Intent
import android.net.Uri
import android.preference.PreferenceManager
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import video.social.comunidad.kalo.KaloApplication
import video.social.comunidad.kalo.R
import video.social.comunidad.kalo.common.deeplink.DeepLinkRouter
import video.social.comunidad.kalo.common.helper.AppPreferences
import video.social.comunidad.kalo.core.service.DeepLinkSource
import video.social.comunidad.kalo.main.MainActivity
import video.social.comunidad.kalo.videodetail.VideoDetailActivity
import video.social.comunidad.kalo.webview.KaloWebViewActivity

/** The creative page against the backend stand-in's sounds, magic effects and the videos made with them. */
@RunWith(RobolectricTestRunner::class)
class CreativePageTest {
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
     * Builds the page from the given intent and takes it through setup(), so it is resumed before
     * loaded() polls it.
     */
    private fun open(intent: Intent) = Robolectric.buildActivity(CreativeVideoActivity::class.java, intent).setup().get()

    private fun grid(page: CreativeVideoActivity) = page.findViewById<RecyclerView>(R.id.rvCreativeVideos)

    /** Waits for the header and the videos, and returns the header's texts and the number of videos shown. */
    private fun loaded(page: CreativeVideoActivity, videos: Int): List<String> {
        val end = System.currentTimeMillis() + 10_000
        // Null until the grid has laid out its first child, so the loop keeps waiting on an empty
        // grid instead of failing.
        fun header() = grid(page).getChildAt(0)?.findViewById<TextView>(R.id.tvTitle)
        while ((header()?.text.isNullOrEmpty() || grid(page).childCount < videos + 1) && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(); Thread.sleep(10)
        }
        // If ten seconds pass without a match, this assertion fails and reports the actual child
        // count.
        assertEquals(videos + 1, grid(page).childCount)
        val card = grid(page).getChildAt(0)
        // Returned in title, description, user count order, which is the order the callers compare
        // against.
        return listOf(R.id.tvTitle, R.id.tvDescription, R.id.tvUserCount).map { card.findViewById<TextView>(it).text.toString() }
    }

    /**
     * Rows are counted from 1, because child 0 is the header card.
     */
    private fun badge(page: CreativeVideoActivity, row: Int) =
            grid(page).getChildAt(row).findViewById<View>(R.id.tv_original_identity).visibility

    /**
     * Robolectric records the resource a drawable was created from, so the icon can be compared
     * with R.drawable ids.
     */
    private fun playIcon(play: ImageView) = shadowOf(play.drawable).createdFromResId

    @Test
    fun aSoundsLinkOpensItsPageWhoseVideosOpenTheVideoPage() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The id parameter, 400, is passed on to the page in its intent.
        DeepLinkRouter.openDeepLink(main, "blacktail://open/creative_page?id=400", DeepLinkSource.Other)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(CreativeVideoActivity::class.java.name, intent.component!!.className)
        val page = open(intent)
        assertEquals(listOf("Sound 1", "ana", "3 videos"), loaded(page, 3))
        // the original video first, with its badge
        assertEquals(listOf(View.VISIBLE, View.GONE, View.GONE), (1..3).map { badge(page, it) })

        // the play button plays the sound's preview and stops it
        val play = grid(page).getChildAt(0).findViewById<ImageView>(R.id.ivPlayButton)
        // ShadowMediaPlayer needs media info for every data source it is given. This provider
        // answers any source with a 15000 ms duration and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(15_000, 0) }
        play.performClick()
        // Idling lets the player's posted callbacks run before the icon is read.
        ShadowLooper.idleMainLooper()
        assertEquals(R.drawable.ic_pause, playIcon(play))
        play.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(R.drawable.ic_play_white, playIcon(play))

        // Child 2 is the second video, so 7002 is expected as its video_id extra.
        grid(page).getChildAt(2).performClick()
        val video = shadowOf(app).nextStartedActivity
        assertEquals(VideoDetailActivity::class.java.name, video.component!!.className)
        assertEquals(7002, video.getIntExtra("video_id", 0))

        // more: the sound's actions; report opens the report web page
        page.findViewById<View>(R.id.ivCreativeMore).performClick()
        val actions = ShadowDialog.getLatestDialog()
        actions.findViewById<View>(R.id.tv_denounce).performClick()
        // Choosing report closes the actions dialog before starting the web page.
        assertTrue(!actions.isShowing)
        val web = shadowOf(app).nextStartedActivity
        assertEquals(KaloWebViewActivity::class.java.name, web.component!!.className)
        assertEquals(app.getString(R.string.video_terms_denounce_h5), web.dataString)
    }

    @Test
    fun theTypeSelectsAMagicEffectOrATemplateWithoutPlayButton() {
        // Builds the page directly from its extras, without going through a deep link: the detail
        // id plus a type of magic, composer or original.
        fun page(type: String, id: Int) = open(Intent(app, CreativeVideoActivity::class.java)
                .putExtra("creative_page_detail_id", id).putExtra("creative_page_type", type))
        val magic = page("magic", 101)
        assertEquals(listOf("Magic 1", "", "2 videos"), loaded(magic, 2))
        // The magic page hides the play button. Its header, like the template's, has an empty
        // description.
        assertEquals(View.GONE, grid(magic).getChildAt(0).findViewById<View>(R.id.ivPlayButton).visibility)
        assertEquals(listOf("template_1", "", "2 videos"), loaded(page("composer", 1), 2)) // and the seeded 201
        // a sound without videos
        assertEquals(listOf("Sound 6", "diego", "0 videos"), loaded(page("original", 405), 0))
    }
}
