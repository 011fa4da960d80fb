/*
 * Hosts album template views in a bare Activity and drives them through touches, clicks and
 * scrolls against a KaloBackend started per test. The template picker's test checks four things:
 * loading an initial template, keeping the icon strip and the preview pager centred on the same
 * position, loading a second page near the end, and starting the photo picker with the chosen
 * template after its resource zip is downloaded. The CenterDotTabs test checks that clicks and
 * setCurrentItem both report the selected index.
 */
package video.social.comunidad.kalo.shortvideo

import android.app.Activity
import android.os.SystemClock
import android.preference.PreferenceManager
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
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
import org.robolectric.shadows.ShadowLooper
import video.social.comunidad.kalo.KaloApplication
import video.social.comunidad.kalo.photopicker.KaloPhotoPickerActivity
import video.social.comunidad.kalo.shortvideo.activity.videoalbum.AlbumTemplateSelectView
import video.social.comunidad.kalo.shortvideo.export.MaskResourceManager
import video.social.comunidad.kalo.shortvideo.http.response.ComposerConfig
import video.social.comunidad.kalo.shortvideo.ui.CenterDotTabs
import java.util.concurrent.TimeUnit
import java.util.zip.ZipFile

@RunWith(RobolectricTestRunner::class)
class AlbumTemplateTest {
    private lateinit var backend: KaloBackend
    private val app get() = RuntimeEnvironment.getApplication() as KaloApplication

    @Before
    fun startBackend() {
        backend = KaloBackend().start()
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("api_base_url", backend.baseUrl).commit()
    }

    @After
    fun stopBackend() = backend.stop()

    /**
     * Polls for up to 10 seconds. Each round advances the main looper by 20 ms and sleeps 5 ms so
     * background work can finish, and the final assert fails the test on timeout.
     */
    private fun waitFor(what: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!what() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            Thread.sleep(5)
        }
        assertTrue(what())
    }

    /**
     * The view is created with the activity as its context and fills the window. Idling the main
     * looper afterwards runs the layout and other work posted during setup.
     */
    private fun <T : View> host(view: (Activity) -> T): Pair<Activity, T> {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val hosted = view(activity)
        activity.setContentView(hosted, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        ShadowLooper.idleMainLooper()
        return activity to hosted
    }

    /**
     * Sends a DOWN and then a CANCEL one pixel inside the child's top-left corner, in the parent's
     * coordinates. The list sees a touch begin, but no click results.
     */
    private fun touchDown(parent: View, child: View) {
        val time = SystemClock.uptimeMillis()
        parent.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, child.left + 1f, child.top + 1f, 0))
        parent.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_CANCEL, child.left + 1f, child.top + 1f, 0))
    }

    /** The adapter position of the item under the list's centre. */
    private fun RecyclerView.centred() = getChildAdapterPosition(findChildViewUnder(width / 2f, height / 2f)!!)

    @Test
    fun pickerShowsTemplatesKeepsBothListsInStepAndDownloadsTheChosenOne() {
        val (activity, picker) = host { AlbumTemplateSelectView(it) }
        val title = picker.findViewById<TextView>(R.id.tvTemplateTitle)
        val count = picker.findViewById<TextView>(R.id.tvTemplateImageCount)
        val videos = picker.findViewById<RecyclerView>(R.id.recyclerViewVideoPreviews)
        val icons = picker.findViewById<RecyclerView>(R.id.recyclerViewIcons)
        // Composer id 2 is Template 2, at adapter position 1. The first page holds 20 templates,
        // and both lists are expected to settle with position 1 centred.
        picker.setInitComposerId(2)
        picker.loadInitialConfig(null)
        waitFor { title.text == "Template 2" }
        assertEquals("5 pictures", count.text)
        assertEquals(20, videos.adapter!!.itemCount)
        waitFor { videos.centred() == 1 && icons.centred() == 1 }

        // Tapping an icon selects its template; the preview pager follows.
        touchDown(picker, icons)
        // Position 3 is Template 4, with 3 pictures; the pager is expected to scroll until
        // position 3 is centred.
        icons.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        waitFor { title.text == "Template 4" && videos.centred() == 3 }
        assertEquals("3 pictures", count.text)

        // Swiping the pager selects its page; the icon strip follows. Near the end, the next page loads.
        touchDown(picker, videos)
        // Reaching position 19, the last of the first page, selects Template 20 and loads 2 more
        // templates, bringing the count to 22.
        videos.smoothScrollToPosition(19)
        waitFor { title.text == "Template 20" && icons.centred() == 19 }
        waitFor { videos.adapter!!.itemCount == 22 }

        // Using the template starts KaloPhotoPickerActivity for result with request code 105. It
        // limits the selection to the template's 3 pictures and passes the chosen config along.
        picker.findViewById<View>(R.id.tvUseTemplate).performClick()
        waitFor { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(105, started.requestCode)
        assertEquals(KaloPhotoPickerActivity::class.java.name, started.intent.component!!.className)
        assertEquals(3, started.intent.getIntExtra("image_batch_select_max_number", 0))
        val chosen = started.intent.getParcelableExtra<ComposerConfig>("album_template_config")!!
        assertEquals("Template 20", chosen.title)
        // The template's resource has been downloaded to a zip file, and its config.json is
        // checked for the expected id.
        val file = MaskResourceManager.getInstance().resourceFile(app, chosen.resource)
        ZipFile(file).use { assertTrue(String(it.getInputStream(it.getEntry("config.json")).readBytes()).contains("\"id\":520")) }
    }

    @Test
    fun tabStripReportsTheSelectedTab() {
        val (_, tabs) = host { CenterDotTabs(it) }
        val selected = ArrayList<Int>()
        tabs.onTabSelected = { selected += it }
        // Three tabs are given, with position 1 selected first; the wait lets the list lay out
        // position 2 before it is clicked.
        tabs.setTabs(listOf("Photo", "15s", "60s"), 1)
        waitFor { tabs.findViewById<RecyclerView>(R.id.discreteScrollView).findViewHolderForAdapterPosition(2) != null }

        val list = tabs.findViewById<RecyclerView>(R.id.discreteScrollView)
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        waitFor { selected.lastOrNull() == 2 }
        // The clicked tab shows its dot once the list settles on it.
        waitFor { list.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.ivTabDot).visibility == View.VISIBLE }

        tabs.setCurrentItem(0)
        // No wait is used, so setCurrentItem has to report 0 to the listener before it returns.
        assertEquals(0, selected.last())
    }
}
