/*
 * Tests the image edit preview screen, opened through DeepLinkNavigator the same way the photo
 * picker opens it. picture() writes solid red PNGs of a given size to the cache. open() launches a
 * plain activity, calls the route, and builds the preview activity from the intent that was
 * started for a result. shown() forces a layout of the pager and takes the bitmap from its first
 * page. One test applies the "mono" filter and a square crop, then reads the result intent. The
 * other checks that an over-wide original size is refused.
 */
package video.social.comunidad.kalo.shortvideo

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import video.social.comunidad.kalo.bean.ImageEditPreviewArgs
import video.social.comunidad.kalo.bean.KaloImage
import video.social.comunidad.kalo.core.DeepLinkNavigator
import video.social.comunidad.kalo.shortvideo.activity.imagepreview.ImageEditPreviewActivity
import video.social.comunidad.kalo.shortvideo.activity.imagepreview.ImageEditPreviewItemView
import video.social.comunidad.kalo.shortvideo.activity.imagepreview.imagecrop.ImageCropFragment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ImageEditPreviewTest {
    private val app get() = RuntimeEnvironment.getApplication()

    private fun picture(name: String, width: Int, height: Int) = File(app.cacheDir, "$name.png").apply {
        // PNG is lossless, so every pixel decodes as exactly Color.RED, which the first pixel
        // check relies on.
        outputStream().use { Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** Opens the preview as the photo picker does, through its route. */
    private fun open(vararg files: File): ImageEditPreviewActivity {
        val picker = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The trailing 302 is the request code, and it must match the assertion below.
        DeepLinkNavigator.openImageEditPreview(picker, ImageEditPreviewArgs(files.map { KaloImage(it.path, it.name, it.path, it.path) }), null, null, true, 302)
        val started = shadowOf(picker).nextStartedActivityForResult
        assertEquals(302, started.requestCode)
        // visible() attaches the window, so the pager and the crop fragment's views can be
        // measured and clicked.
        return Robolectric.buildActivity(ImageEditPreviewActivity::class.java, started.intent).setup().visible().get()
    }

    private fun shown(screen: Activity): Bitmap {
        // Idling first lets the adapter bind whatever the activity posted. Without this, position
        // 0 may have no view holder yet.
        ShadowLooper.idleMainLooper()
        val pages = screen.findViewById<RecyclerView>(R.id.vpImageEditPreview)
        // An exact 480 by 640 measure and layout gives the RecyclerView real bounds. Without a
        // layout, findViewHolderForAdapterPosition returns null.
        pages.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY))
        pages.layout(0, 0, 480, 640)
        // Page 0 is always the first file opened, here the 400 by 300 picture. The casts assume
        // its drawable is a BitmapDrawable.
        return ((pages.findViewHolderForAdapterPosition(0)!!.itemView as ImageEditPreviewItemView).drawable as BitmapDrawable).bitmap
    }

    private fun click(screen: Activity, id: Int) {
        screen.findViewById<View>(id).performClick()
        ShadowLooper.idleMainLooper()
    }

    private fun crop(screen: ImageEditPreviewActivity): ImageCropFragment {
        click(screen, R.id.tvImageEditPreviewCrop)
        // single() fails if the crop click opened no fragment or more than one.
        return screen.supportFragmentManager.fragments.filterIsInstance<ImageCropFragment>().single()
    }

    @Test
    fun filterAndSquareCropEditTheShownPictureAndNextReturnsThem() {
        val screen = open(picture("wide", 400, 300), picture("tall", 300, 400))
        // The title reads current index over count, so it shows 1/2 for the first of two pictures.
        assertEquals("1/2", screen.findViewById<TextView>(R.id.tvImageEditPreviewTitle).text.toString())
        assertEquals(Color.RED, shown(screen).getPixel(0, 0))

        // The "mono" table of assets/filters turns red into its grey.
        val filters = screen.findViewById<ViewGroup>(R.id.layoutImageEditPreviewFilters)
        (0 until filters.childCount).map { filters.getChildAt(it) as TextView }.single { it.text.toString() == "mono" }.performClick()
        val grey = shown(screen).getPixel(0, 0)
        // Grey 76 is allowed a tolerance of 3. Equal red and blue show that the pixel is now
        // neutral grey.
        assertEquals(76f, Color.red(grey).toFloat(), 3f)
        assertEquals(Color.red(grey), Color.blue(grey))

        // A 4:3 picture opens at its original size; 1:1 saves the centred square as a JPEG in its place.
        val cropper = crop(screen)
        // 400 by 300 is exactly 4:3, so the original size is allowed and already selected.
        assertTrue(cropper.requireView().findViewById<View>(R.id.tvOriginalSize).isSelected)
        cropper.requireView().findViewById<View>(R.id.tvSize_1_1).performClick()
        cropper.requireView().findViewById<View>(R.id.ivImageCropCheck).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(screen.supportFragmentManager.fragments.none { it is ImageCropFragment })
        // A centred 1:1 square of 400 by 300 is limited by the shorter side, so it is 300 by 300.
        assertEquals(300, shown(screen).width)
        assertEquals(300, shown(screen).height)

        click(screen, R.id.tvImageEditPreviewNext)
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // The result is stored under the "mvrx:arg" key. The destructuring needs at least two
        // images in it.
        val (first, second) = shadowOf(screen).resultIntent.getParcelableExtra<ImageEditPreviewArgs>("mvrx:arg")!!.images!!
        assertEquals("mono", first.filterName)
        assertTrue(first.filePath!!.endsWith(".jpg"))
        val saved = BitmapFactory.Options().apply { inJustDecodeBounds = true; BitmapFactory.decodeFile(first.filePath, this) }
        assertEquals(listOf(300, 300), listOf(saved.outWidth, saved.outHeight))
        // 0xFF 0xD8 is the JPEG start-of-image marker. The "and 0xFF" turns the signed bytes into
        // the range 0 to 255.
        assertEquals(listOf(0xFF, 0xD8), File(first.filePath!!).readBytes().take(2).map { it.toInt() and 0xFF })
        // The untouched second picture equals a KaloImage rebuilt from its own paths, name and id,
        // so it has no filter or crop fields set.
        assertEquals(KaloImage(second.originalPath, "tall.png", second.originalPath, second.originalPath, second.imageId), second)
    }

    @Test
    fun aPictureWiderThanFourToThreeIsRefusedAtItsOriginalSize() {
        // 600 by 200 is 3:1, which is wider than 4:3.
        val screen = open(picture("panorama", 600, 200))
        val cropper = crop(screen)
        // Too wide: the crop starts at 4:3, and going back to the original is refused.
        assertTrue(cropper.requireView().findViewById<View>(R.id.tvSize_4_3).isSelected)
        cropper.requireView().findViewById<View>(R.id.tvOriginalSize).performClick()
        cropper.requireView().findViewById<View>(R.id.ivImageCropCheck).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(app.getString(R.string.max_aspect_ratio_error), ShadowToast.getTextOfLatestToast())
        // After the refusal, exactly one crop fragment stays open.
        assertNotNull(screen.supportFragmentManager.fragments.singleOrNull { it is ImageCropFragment })
    }
}
