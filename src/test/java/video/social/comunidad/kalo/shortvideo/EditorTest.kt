/*
 * Drives VideoEditActivity under Robolectric through its text panel, the sticker's delete handle
 * and the doodle panel, and also calls TextStyleInfo.findColorIndex directly. Before each test,
 * start() launches a KaloBackend and stores its base URL under "api_base_url", so the activity
 * built later reads it; stop() shuts the backend down after each test. Panels open on click, so
 * idle() drains the main looper before the next view lookup. touch() turns a list of action and
 * point pairs into one gesture.
 */
package video.social.comunidad.kalo.shortvideo

import android.content.Intent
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
import org.robolectric.shadows.ShadowLooper
import video.social.comunidad.kalo.KaloApplication
import video.social.comunidad.kalo.shortvideo.activity.VideoEditActivity
import video.social.comunidad.kalo.shortvideo.activity.videocover.StickerContainerView
import video.social.comunidad.kalo.shortvideo.http.response.TextLabel
import video.social.comunidad.kalo.shortvideo.ui.KaloPaintView
import video.social.comunidad.kalo.shortvideo.view.ColorsTextView
import video.social.comunidad.kalo.shortvideo.view.TextStyleInfo
import java.io.File

@RunWith(RobolectricTestRunner::class)
class EditorTest {
    private lateinit var backend: KaloBackend
    /**
     * The cast fails if Robolectric is set up with a different application class.
     */
    private val app get() = RuntimeEnvironment.getApplication() as KaloApplication

    @Before
    fun start() {
        backend = KaloBackend().start()
        // commit() writes synchronously, so the URL is stored before any activity reads
        // preferences.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("api_base_url", backend.baseUrl).commit()
    }

    @After
    fun stop() = backend.stop()

    /**
     * Three passes with short sleeps let work that reaches the main looper slightly later also
     * run; a single pass can leave panels unbound.
     */
    private fun idle() = repeat(3) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }

    /**
     * Every event shares one downTime and each later point is 10 ms further on, so the third point
     * is stamped down + 20. Coordinates are in the target view's own space.
     */
    private fun touch(view: View, vararg points: Pair<Int, Pair<Float, Float>>) {
        val down = SystemClock.uptimeMillis()
        points.forEachIndexed { i, (action, xy) ->
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 10L, action, xy.first, xy.second, 0))
        }
    }

    @Test
    fun textStickerOverTheClipIsAddedAndDeletedAndADoodleStrokeIsUndone() {
        // The 1024 bytes run 0 to 255 four times, because toByte() wraps; the file only has to
        // exist at the path passed in EXTRA_VIDEO_PATH.
        val clip = File(app.cacheDir, "clip.mp4").apply { writeBytes(ByteArray(1024) { it.toByte() }) }
        val activity = Robolectric.buildActivity(VideoEditActivity::class.java,
                Intent(app, VideoEditActivity::class.java).putExtra(VideoEditActivity.EXTRA_VIDEO_PATH, clip.path)).setup().get()
        val stickers = activity.findViewById<StickerContainerView>(R.id.stickerContainer)

        activity.findViewById<View>(R.id.tvEditorText).performClick()
        idle()
        activity.findViewById<ColorsTextView>(R.id.etEditContent).setText("Hola Kalo")
        // The block style, then a dark colour: the block takes the colour and the text turns white.
        val labels = activity.findViewById<RecyclerView>(R.id.rvTextSelectPaneTextLabels)
        // Position 1 among these seven labels is the block style that the comment above refers to.
        assertEquals(7, labels.adapter!!.itemCount)
        labels.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle()
        activity.findViewById<RecyclerView>(R.id.rvColor).findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        activity.findViewById<View>(R.id.tvTextSelectPaneComplete).performClick()
        idle()
        val sticker = stickers.getCurrentSticker()!!
        assertEquals("Hola Kalo", sticker.text.toString())
        // The block takes the colour picked at rvColor position 2, and the text colour is forced
        // to white.
        assertEquals(0xFFE94E77.toInt(), sticker.bgColor)
        assertEquals(0xFFFFFFFF.toInt(), sticker.currentTextColor)
        // Completing the edit removes the editing views from the text panel.
        assertEquals(0, activity.findViewById<ViewGroup>(R.id.layoutEditorTextPanel).childCount)

        // The delete handle sits on the sticker's top-left corner, 8 dp out.
        val pad = 8 * activity.resources.displayMetrics.density
        // The sticker's visible left edge is its layout left plus translationX. Subtracting the 8
        // dp pad moves the point onto the handle, in the container's coordinates.
        val x = sticker.left + sticker.translationX - pad
        val y = sticker.top + sticker.translationY - pad
        // DOWN and UP at the same point with no move are read as a tap on the handle.
        touch(stickers, MotionEvent.ACTION_DOWN to (x to y), MotionEvent.ACTION_UP to (x to y))
        assertEquals(0, stickers.childCount)

        activity.findViewById<View>(R.id.tvEditorPaint).performClick()
        idle()
        val colors = activity.findViewById<RecyclerView>(R.id.recycler_paint_color)
        // The click goes to the inner paint_color_view, because the listener sits there rather
        // than on the item view.
        colors.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.paint_color_view).performClick()
        // The cast assumes the paint view is the first child of layoutEditorPaint.
        val paint = activity.findViewById<ViewGroup>(R.id.layoutEditorPaint).getChildAt(0) as KaloPaintView
        touch(paint, MotionEvent.ACTION_DOWN to (10f to 10f), MotionEvent.ACTION_MOVE to (60f to 80f), MotionEvent.ACTION_UP to (90f to 120f))
        // One stroke made of DOWN, MOVE and UP records a single colour entry, and Undo removes it.
        assertEquals(listOf("#FFFF3B30"), paint.getAllPaintColors())
        activity.findViewById<View>(R.id.layoutUndo).performClick()
        assertTrue(paint.getAllPaintColors().isEmpty())
    }

    /** Labelled text is looked up in the black-first palette, a block by its colour, else the text colour. */
    @Test
    fun styleColourIsFoundInThePaletteItsStyleUses() {
        fun index(text: Int?, bg: Int? = null, label: TextLabel? = null) =
                TextStyleInfo.findColorIndex(app, TextStyleInfo().apply { textColor = text; bgColor = bg; this.label = label })
        val black = 0xFF000000.toInt()
        val white = 0xFFFFFFFF.toInt()
        // Unlabelled black text is found at index 1, while labelled black is at index 0. With a
        // white block, the block colour decides and gives 0. A block colour missing from the
        // palette gives -1, even though the text is white.
        assertEquals(1, index(black))
        assertEquals(0, index(black, label = TextLabel(1, "l", "p")))
        assertEquals(0, index(black, bg = white))
        assertEquals(-1, index(white, bg = 0xFF123456.toInt()))
    }
}
