/*
 * Checks when the rating prompt appears on the main screen. Each like is one call to
 * SatisfactionDialogManager.checkAndShow, and after each batch the test reads back the latest
 * RatingDialog still showing. The firstDay value stored in the controller preference decides
 * whether likes count at all. A KaloBackend, started per test and reached through the api_base_url
 * preference, records the submitted rating under the user id.
 */
package video.social.comunidad.kalo.common.dialog

import android.preference.PreferenceManager
import android.view.View
import android.widget.RatingBar
import android.widget.TextView
import backend.KaloBackend
import backend.ratings
import org.json.JSONObject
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import video.social.comunidad.kalo.KaloApplication
import video.social.comunidad.kalo.R
import video.social.comunidad.kalo.common.helper.AppPreferences
import video.social.comunidad.kalo.main.MainActivity
import video.social.comunidad.kalo.retrofit.schema.KaloUser

@RunWith(RobolectricTestRunner::class)
class RatingPromptTest {
    private lateinit var backend: KaloBackend
    private val app get() = RuntimeEnvironment.getApplication() as KaloApplication
    private lateinit var main: MainActivity

    @Before
    fun start() {
        backend = KaloBackend().start()
        // commit() writes synchronously, so the base URL is already stored when MainActivity is
        // built below.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("api_base_url", backend.baseUrl).commit()
        AppPreferences.setShowedSigninTutorial()
        app.appComponent.userHelper.saveUser(KaloUser(userId = "u7", userHash = "h7", loginToken = "t7"))
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    @After
    fun stop() = backend.stop()

    /**
     * Stores a controller JSON whose firstDay lies in the past. Without it, likes do not open the
     * prompt, as the second test shows.
     */
    private fun installedBefore() = AppPreferences.setSatisfactionDialogController(JSONObject().put("firstDay", "2020-01-01").toString())

    private fun like(times: Int) = repeat(times) { SatisfactionDialogManager.checkAndShow(main) }

    /**
     * Null both when the latest dialog is another type and when it is a RatingDialog that has been
     * dismissed.
     */
    private fun shown() = (ShadowDialog.getLatestDialog() as? RatingDialog)?.takeIf { it.isShowing }

    private fun RatingDialog.visible(id: Int) = findViewById<View>(id).visibility == View.VISIBLE

    @Test
    fun theFourthLikeAsksForStarsAndFiveLeadOnToThePlayStore() {
        installedBefore()
        // Three likes show nothing; the fourth is the first to show the star prompt.
        like(3)
        assertEquals(null, shown())
        like(1)
        val ask = shown()!!
        assertTrue(ask.visible(R.id.rating_bar))
        ask.findViewById<RatingBar>(R.id.rating_bar).rating = 5f
        ask.findViewById<View>(R.id.button_submit).performClick()
        val goPlay = shown()!!
        assertTrue(goPlay.visible(R.id.button_to_now))
        val end = System.currentTimeMillis() + 10_000
        // The rating reaches the backend asynchronously. The loop idles the main looper and polls
        // the record for u7 for up to ten seconds.
        while (backend.ratings["u7"] == null && System.currentTimeMillis() < end) { ShadowLooper.idleMainLooper(); Thread.sleep(10) }
        assertEquals(5, backend.ratings["u7"])
        // later: no more prompts this session
        goPlay.findViewById<View>(R.id.button_to_later).performClick()
        assertFalse(goPlay.isShowing)
        // After later, four more likes in this session show nothing.
        like(4)
        assertEquals(null, shown())
    }

    @Test
    fun likesOnTheFirstDayDoNotCountAndALowRatingEndsThePrompts() {
        like(4)
        assertEquals(null, shown())
        installedBefore()
        like(4)
        val ask = shown()!!
        ask.findViewById<RatingBar>(R.id.rating_bar).rating = 3f
        ask.findViewById<View>(R.id.button_submit).performClick()
        val thanks = shown()!!
        assertEquals(app.getString(R.string.rating_prompt_thanks_feedback), thanks.findViewById<TextView>(R.id.describe).text.toString())
        thanks.dismiss()
        // Even with the dialog state reset, the low rating keeps any prompt from showing across
        // eight likes.
        SatisfactionDialogManager.resetDialogState()
        like(8)
        assertEquals(null, shown())
    }
}
