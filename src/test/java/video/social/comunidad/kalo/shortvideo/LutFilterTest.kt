package video.social.comunidad.kalo.shortvideo

import android.graphics.Bitmap
import android.graphics.Color
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import video.social.comunidad.kalo.shortvideo.activity.imagepreview.i.LutPostprocessor

@RunWith(RobolectricTestRunner::class)
class LutFilterTest {

    @Test
    fun lookupTableFromTheAssetsRecoloursThePicture() {
        val source = Bitmap.createBitmap(2, 1, Bitmap.Config.ARGB_8888).apply {
            setPixel(0, 0, Color.RED)
            setPixel(1, 0, Color.WHITE)
        }
        // An RGB_565 destination: Fresco copies into it with a Canvas (same-config copies are native).
        val dest = Bitmap.createBitmap(2, 1, Bitmap.Config.RGB_565)
        LutPostprocessor(RuntimeEnvironment.getApplication(), "mono").process(dest, source)
        // The "mono" table maps a colour to its luma: red to grey 76, white stays white.
        val grey = dest.getPixel(0, 0)
        listOf(Color.red(grey), Color.green(grey), Color.blue(grey)).forEach { assertEquals(76f, it.toFloat(), 3f) }
        assertEquals(Color.WHITE, dest.getPixel(1, 0))
    }
}
