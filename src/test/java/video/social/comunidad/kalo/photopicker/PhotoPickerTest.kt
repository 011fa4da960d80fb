/*
 * Runs the photo picker over a fake media store and checks its limits and its result. Pictures
 * answers image queries with three PNGs written to the cache directory. The test opens the picker
 * with pictures only, a pick of 1 to 2, and a minimum aspect ratio of 0.75. It then taps grid
 * tiles and the next button. An empty pick and an out-of-ratio picture are each refused with a
 * toast, and a valid pick finishes the screen with RESULT_OK and the chosen paths.
 */
package video.social.comunidad.kalo.photopicker

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import video.social.comunidad.kalo.R
import java.io.File
import video.social.comunidad.kalo.waitFor

@RunWith(RobolectricTestRunner::class)
class PhotoPickerTest {

    /** The media store: three pictures, the last one tall (1:3). */
    class Pictures : ContentProvider() {
        /**
         * Returning true tells the framework the provider loaded.
         */
        override fun onCreate() = true
        /**
         * Writes the bitmaps to disk again on every images query, so the picker receives real
         * files. Any other URI gets an empty cursor with the requested columns.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
            val cursor = MatrixCursor(projection)
            if (uri.toString().contains("images")) {
                // Every picture is 300 wide. With a height of 900, tall has a ratio of 300/900 ≈
                // 0.33, while a and b are 1.0.
                listOf("a" to 300, "b" to 300, "tall" to 900).forEach { (name, height) ->
                    val file = File(RuntimeEnvironment.getApplication().cacheDir, "$name.png")
                    file.outputStream().use { Bitmap.createBitmap(300, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
                    // addRow fills columns by position and throws unless there are exactly three
                    // of them, so the picker's projection must ask for path, MIME type and name in
                    // that order.
                    cursor.addRow(arrayOf(file.path, "image/png", name))
                }
            }
            return cursor
        }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    @Test
    fun pickedPicturesGoBackToTheCallerWithinTheLimits() {
        // Registers Pictures under the media store authority so the picker's MediaStore queries
        // reach it. The read permission is granted next so the permission check passes.
        Robolectric.setupContentProvider(Pictures::class.java, MediaStore.AUTHORITY)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE)
        val intent = Intent().putExtra("image_select_only_picture", true)
                .putExtra("image_batch_select_min_number", 1).putExtra("image_batch_select_max_number", 2)
                .putExtra("image_batch_select_min_aspect_ratio", 0.75f)
        val screen = Robolectric.buildActivity(KaloPhotoPickerActivity::class.java, intent).setup().visible().get()
        val grid = screen.findViewById<RecyclerView>(R.id.recy)
        waitFor { grid.adapter?.itemCount == 3 }
        // Lays the grid out at 480x800 before each tap so that view holders exist. It then clicks
        // the second child of the tile's FrameLayout, not the tile itself.
        fun check(position: Int) {
            grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
            grid.layout(0, 0, 480, 800)
            ((grid.findViewHolderForAdapterPosition(position)!!.itemView as FrameLayout).getChildAt(1)).performClick()
        }

        // Nothing picked: the minimum is shown and the screen stays.
        screen.findViewById<View>(R.id.tv_next).performClick()
        assertEquals("Pick at least 1 pictures", ShadowToast.getTextOfLatestToast())
        assertFalse(screen.isFinishing)

        // Position 2 is tall: 0.33 is below 0.75, so the pick is refused.
        check(2)
        assertEquals("Pick a picture between 3:4 and 4:3", ShadowToast.getTextOfLatestToast())
        check(1)
        // Picks b and then a, which reaches the maximum of 2.
        check(0)
        screen.findViewById<View>(R.id.tv_next).performClick()
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        val picked = shadowOf(screen).resultIntent.getStringArrayListExtra("image_batch_select_list")!!
        // The result lists the pictures in tap order, not grid order.
        assertEquals(listOf("b.png", "a.png"), picked.map { File(it).name })
    }
}
