/*
 * Robolectric tests of the WhatsApp status screen, run over files the tests write into the
 * emulated external storage. Before each test, start mounts the storage, grants the write
 * permission and saves a user. openStatusScreen lets DeepLinkNavigator start the screen for a file
 * path from a host activity, then builds the screen from the intent Robolectric recorded. The
 * first test goes from playing a clip, back to the list, to saving a checked status. The second
 * opens the screen with no status folder.
 */
package video.social.comunidad.kalo.whatsappstatus

import android.Manifest
import android.media.MediaMetadataRetriever
import android.os.Environment
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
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
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import video.social.comunidad.kalo.KaloApplication
import video.social.comunidad.kalo.R
import video.social.comunidad.kalo.common.BaseActivity
import video.social.comunidad.kalo.core.DeepLinkNavigator
import video.social.comunidad.kalo.retrofit.schema.KaloUser
import java.io.File
import video.social.comunidad.kalo.waitFor

/**
 * The WhatsApp status screen over the files in WhatsApp's status folder on the device storage.
 */
@RunWith(RobolectricTestRunner::class)
class StatusTest {
    private val app get() = RuntimeEnvironment.getApplication() as KaloApplication
    private val sdcard get() = Environment.getExternalStorageDirectory()

    @Before
    fun start() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        app.appComponent.userHelper.saveUser(KaloUser(userHash = "u1", userId = "1", userName = "ana", loginToken = "t1"), false)
    }

    private fun openStatusScreen(path: String): WhatsAppStatusActivity {
        val host = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        DeepLinkNavigator.openWhatsappStatus(host, path)
        // nextStartedActivity is the intent the navigator just started, so the screen gets the
        // extras a real launch would give it; idling afterwards runs its posted work.
        val screen = Robolectric.buildActivity(WhatsAppStatusActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        ShadowLooper.idleMainLooper()
        return screen
    }

    @Test
    fun theStatusesAreListedPlayedAndAPickedOneIsSavedToKalosFolder() {
        val statuses = File(sdcard, "WhatsApp/Media/.Statuses").apply { mkdirs() }
        val first = File(statuses, "first.mp4").apply { writeText("first clip") }
        // One second older than second.mp4, which keeps the current time, so newest-first order
        // puts second.mp4 above it.
        first.setLastModified(System.currentTimeMillis() - 1000)
        val second = File(statuses, "second.mp4").apply { writeText("second clip") }
        // What the device's media reader knows of the clip.
        mapOf(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH to "720", MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT to "1280",
                MediaMetadataRetriever.METADATA_KEY_BITRATE to "2000000").forEach { (key, value) ->
            ShadowMediaMetadataRetriever.addMetadata(second.path, key, value)
        }
        // Not a video: the count of 3 below, a date header plus two rows, expects it to be left
        // out.
        File(statuses, "note.txt").writeText("not a status")

        val screen = openStatusScreen(first.path)
        assertTrue(screen.supportFragmentManager.findFragmentById(R.id.statusContainer) is WhatsAppStatusPlayFragment)
        // Back from the player shows the list; idling applies the fragment change before the list
        // is read.
        screen.onBackPressed()
        ShadowLooper.idleMainLooper()

        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)
        // A RecyclerView makes no view holders until it is measured and laid out; without this,
        // the holder lookups below return null.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        assertEquals(3, list.adapter!!.itemCount)
        assertEquals("Today", list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tvWhatsappStatusItemDate).text)

        // Newest first: position 1 is second.mp4.
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.ivItemWhatsappStatusCheck).performClick()
        screen.findViewById<TextView>(R.id.actionText).performClick()
        // Polls for the toast, because the save may not be done when the click returns.
        waitFor { ShadowToast.getTextOfLatestToast() == "Saved to the gallery" }
        assertEquals("second clip", File(sdcard, "Kalo/Media/Status/second.mp4").readText())
        // Only the checked status is copied; the unchecked first.mp4 must not reach the target
        // folder.
        assertFalse(File(sdcard, "Kalo/Media/Status/first.mp4").exists())
    }

    @Test
    fun withoutWhatsAppsFolderTheScreenSaysNoStatusWasFound() {
        // No status folder is created and no path is given.
        val screen = Robolectric.buildActivity(WhatsAppStatusActivity::class.java).setup().get()
        assertEquals("No WhatsApp statuses found", screen.findViewById<TextView>(R.id.tvStatusNoAvailableTitle).text)
    }
}
