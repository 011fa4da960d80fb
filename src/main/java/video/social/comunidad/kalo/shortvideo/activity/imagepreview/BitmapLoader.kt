package video.social.comunidad.kalo.shortvideo.activity.imagepreview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory

import com.sw926.imagefileselector.k_2

import jp.co.cyberagent.android.gpuimage.a_2
import jp.co.cyberagent.android.gpuimage.d.b

import video.social.comunidad.kalo.bean.KaloImage

object BitmapLoader {

    /**
     * Both the decoded source and the lookup bitmap are recycled here. Null means the source could
     * not be decoded.
     */
    fun applyFilterToFile(context: Context, filterName: String, srcFilePath: String): Bitmap? {
        val srcBitmap = k_2.a.a(srcFilePath, 1024, 1024)
        var result: Bitmap? = null
        if (srcBitmap != null) {
            // The filter's lookup table ships as an asset image
            context.assets.open("filters/$filterName/filter.png").use { stream ->
                val lutBitmap = BitmapFactory.decodeStream(stream)
                val s = b()
                s.p(lutBitmap)
                val filter = a_2(context).apply {
                    g(srcBitmap)
                    f(s)
                }
                result = filter.b()
                lutBitmap.recycle()
            }
            srcBitmap.recycle()
        }
        return result
    }

    fun loadDisplayBitmap(context: Context, kaloImage: KaloImage): Bitmap? {
        // e() is preferred and h() is the fallback when e() is null.
        val sourcePath = kaloImage.e() ?: kaloImage.h()
        val filterName = kaloImage.d()
        // Without a filter name, or when filtering yields null, the plain decode below is
        // returned.
        if (filterName != null) {
            val filtered = applyFilterToFile(context, filterName, sourcePath)
            if (filtered != null) {
                return filtered
            }
        }
        return k_2.a.a(sourcePath, 1024, 1024)
    }

    fun loadThumbnail(kaloImage: KaloImage): Bitmap? {
        val sourcePath = kaloImage.e() ?: kaloImage.h()
        return k_2.a.a(sourcePath, 1024, 1024)
    }
}
