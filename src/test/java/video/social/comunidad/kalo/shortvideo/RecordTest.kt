/*
 * Drives RecordActivity as the video page opens it with a sound, against a KaloBackend whose URL
 * is stored in preferences before each test. openRecordWithSound() calls
 * DeepLinkNavigator.openVideoRecord from a plain activity, checks which component was started, and
 * builds RecordActivity from that intent. The first test walks through swapping the sound, flash,
 * manual recording, the timer countdown, cancelling a countdown, and the album panel. It moves the
 * paused main looper clock forward with idleFor to run the countdown and the clip. The second test
 * uses the filter dialog and the magic effects grid, polling with waitFor until the effects are
 * loaded and the dialog closes.
 */
package video.social.comunidad.kalo.shortvideo

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.preference.PreferenceManager
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import backend.KaloBackend
import com.facebook.drawee.backends.pipeline.PipelineDraweeController
import com.facebook.drawee.view.SimpleDraweeView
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import video.social.comunidad.kalo.core.DeepLinkNavigator
import video.social.comunidad.kalo.retrofit.schema.VideoMediaResource
import video.social.comunidad.kalo.shortvideo.activity.record.RecordActivity
import video.social.comunidad.kalo.shortvideo.activity.selectmusic.SelectMusicActivity
import video.social.comunidad.kalo.shortvideo.recordbinding.RecordLayoutBinding
import video.social.comunidad.kalo.shortvideo.recordbinding.RecordViewBinding
import java.time.Duration
import video.social.comunidad.kalo.waitFor

@RunWith(RobolectricTestRunner::class)
class RecordTest {
    private lateinit var backend: KaloBackend

    @Before
    fun startBackend() {
        backend = KaloBackend().start()
        // commit() is synchronous, so the URL is stored before RecordActivity starts.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("api_base_url", backend.baseUrl).commit()
    }

    @After
    fun stopBackend() = backend.stop()

    /** The video page's sound row opens the record screen with that sound. */
    private fun openRecordWithSound(): RecordActivity {
        val page = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Sound 7 is the sound whose name the record screen must show on tvSelectMusic.
        DeepLinkNavigator.openVideoRecord(page, null, VideoMediaResource(id = 7, name = "Sound 7"))
        val intent = shadowOf(page).nextStartedActivity
        assertEquals(RecordActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(RecordActivity::class.java, intent).setup().get()
    }

    @Test
    fun captureButtonRecordsAClipAndTheTimerRecordsForTheChosenSeconds() {
        val screen = openRecordWithSound()
        // The layout root is the first child of android.R.id.content. getBinding returns null if
        // that view is not data-bound, and then the cast fails.
        val binding = DataBindingUtil.getBinding<ViewDataBinding>(screen.findViewById<View>(android.R.id.content).let { (it as android.view.ViewGroup).getChildAt(0) }) as RecordLayoutBinding
        assertEquals("Sound 7", binding.tvSelectMusic.text.toString())
        assertTrue(binding.switchCameraButton.isActivated)
        // The sound button opens the picker; the sound it returns replaces the one in use.
        binding.tvSelectMusic.performClick()
        val pick = shadowOf(screen).nextStartedActivityForResult
        assertEquals(SelectMusicActivity::class.java.name, pick.intent.component!!.className)
        // receiveResult delivers this intent to the pending request, which triggers
        // onActivityResult. The sound under "video_media_resource" replaces Sound 7.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, Intent().putExtra("video_media_resource", VideoMediaResource(id = 8, name = "Sound 8")))
        assertEquals("Sound 8", binding.tvSelectMusic.text.toString())

        binding.flashView.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(binding.flashView.isActivated)

        // A clip: the speed row hides while recording; ending it shows Done.
        binding.bottomBar.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(View.GONE, binding.slowModeView.visibility)
        assertEquals(View.GONE, binding.finishedView.visibility)
        binding.bottomBar.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(View.VISIBLE, binding.slowModeView.visibility)
        assertEquals(View.VISIBLE, binding.finishedView.visibility)

        // The timer: 2 s chosen, a 3 s countdown, then a 2 s clip that ends by itself.
        binding.timerView.performClick()
        // The timer popup is taken from the application shadow. Its content view is data-bound to
        // RecordViewBinding.
        val popup: PopupWindow = shadowOf(screen.application).latestPopupWindow!!
        val timer = DataBindingUtil.getBinding<RecordViewBinding>(popup.contentView)!!
        // A progress of 2 is read as 2 seconds, as the "Stop after 2s" label shows.
        timer.seekVideoTime.progress = 2
        ShadowLooper.idleMainLooper()
        assertEquals("Stop after 2s", timer.countDownText.text.toString())
        timer.startCountDown.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(View.VISIBLE, binding.countdownView.visibility)
        assertEquals("3", binding.tvCurrentCountDown.text.toString())
        assertEquals(View.GONE, timer.startCountDown.visibility)
        // 3500 ms on the looper clock covers the 3 s countdown. The countdown view becomes
        // INVISIBLE, not GONE, and recording starts, which activates the bottom bar.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500))
        assertEquals(View.INVISIBLE, binding.countdownView.visibility)
        assertTrue(binding.bottomBar.isActivated)
        // Two more seconds reach the chosen length, so the clip ends by itself and the start
        // button returns.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertFalse(binding.bottomBar.isActivated)
        assertEquals(View.VISIBLE, timer.startCountDown.visibility)

        // Stopping a countdown records nothing.
        timer.startCountDown.performClick()
        timer.stopCountDown.performClick()
        // Five seconds would cover both the countdown and a clip, so an inactive bottom bar here
        // proves the stop cancelled the countdown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertFalse(binding.bottomBar.isActivated)
        assertEquals(View.INVISIBLE, binding.countdownView.visibility)

        // Album switches to the Photo MV templates.
        binding.albumPanel.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(View.VISIBLE, binding.albumTemplateSelectView.visibility)
    }

    @Test
    fun filterButtonPicksAFilterAndMagicButtonShowsTheDownloadedEffect() {
        val screen = openRecordWithSound()
        val binding = DataBindingUtil.getBinding<RecordLayoutBinding>((screen.findViewById<View>(android.R.id.content) as android.view.ViewGroup).getChildAt(0))!!
        binding.adjustBrightnessButton.performClick()
        ShadowLooper.idleMainLooper()
        val filters = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rvFilters)
        // Position 0 is the "None" entry, so real filters start at 1. Picking position 2 shows a
        // "Fresh" toast and selects that item.
        assertEquals("None", (filters.findViewHolderForAdapterPosition(0)!!.itemView as android.widget.TextView).text.toString())
        filters.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("Fresh", ShadowToast.getTextOfLatestToast())
        assertTrue(filters.findViewHolderForAdapterPosition(2)!!.itemView.isSelected)

        // The magic grid: the empty choice, then the effects; a pick is downloaded, then shown.
        binding.ivSelectedMask.performClick()
        val popup = ShadowDialog.getLatestDialog()
        val effects = popup.findViewById<RecyclerView>(R.id.rvMaskEffects)
        // The grid fills from the backend, so the test polls until the first effect after the
        // empty choice is bound and clickable.
        waitFor { effects.findViewHolderForAdapterPosition(1)?.itemView?.isClickable == true }
        val picked = effects.findViewHolderForAdapterPosition(1)!!.itemView as ViewGroup
        picked.performClick()
        waitFor { !popup.isShowing }
        val shown = (picked.getChildAt(0) as SimpleDraweeView).controller as PipelineDraweeController
        // isSameImageRequest compares the image requests of the two controllers, so the
        // selected-mask view shows the same image as the tapped cell's thumbnail.
        assertTrue((binding.ivSelectedMask.controller as PipelineDraweeController).isSameImageRequest(shown))
    }
}
