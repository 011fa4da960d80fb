/*
 * A Fresco postprocessor that applies a named color lookup filter to decoded images. The lookup
 * table is read from the asset filters/<name>/filter.png and run through GPUImage. The filtered
 * bitmap is then handed to the base class, which copies it into Fresco's destination bitmap.
 */
package video.social.comunidad.kalo.shortvideo.activity.imagepreview.i

import timber.log.Timber

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory

import com.facebook.cache.common.CacheKey
import com.facebook.cache.common.SimpleCacheKey
import com.facebook.imagepipeline.request.BasePostprocessor

import jp.co.cyberagent.android.gpuimage.GPUImage
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLookupFilter

class LutPostprocessor(private val context: Context, private val filterName: String) : BasePostprocessor() {
    override fun getName(): String {
        return "lut:$filterName"
    }

    /**
     * Keyed only by filter name, matching getName, so cached outputs for one filter are reused
     * across instances and kept apart from other filters.
     */
    override fun getPostprocessorCacheKey(): CacheKey {
        return SimpleCacheKey("lut:${filterName}")
    }

    override fun process(dest: Bitmap, source: Bitmap) {
        Timber.d("bitmap config: ${source.config}, filter=$filterName")
        context.assets.open("filters/$filterName/filter.png").use { stream ->
            val lutBitmap = BitmapFactory.decodeStream(stream)
            val time = System.currentTimeMillis()
            val lutFilter = GPUImageLookupFilter()
            lutFilter.setBitmap(lutBitmap)
            val filter = GPUImage(context).apply {
                setImage(source)
                setFilter(lutFilter)
            }
            super.process(dest, filter.getBitmapWithFilterApplied())
            Timber.d("process time: ${System.currentTimeMillis() - time} ms")
            lutBitmap.recycle()
        }
    }
}
