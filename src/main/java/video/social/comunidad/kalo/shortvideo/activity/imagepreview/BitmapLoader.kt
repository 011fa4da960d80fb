/*
 * Produces bitmaps for an image preview by decoding the source file with 1024 by 1024 bounds. When
 * the image names a filter, the bitmap is also recolored on the GPU through a lookup-table image
 * read from the app's assets. loadDisplayBitmap goes through applyFilterToFile and falls back to a
 * plain decode, while loadThumbnail decodes without any filter.
 */
package video.social.comunidad.kalo.shortvideo.activity.imagepreview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory

import com.sw926.imagefileselector.ImageUtils

import jp.co.cyberagent.android.gpuimage.GPUImage
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLookupFilter

import video.social.comunidad.kalo.bean.KaloImage

object BitmapLoader {

    /**
     * Returns null when the source cannot be decoded, and a missing asset makes AssetManager.open
     * throw. The LUT and source bitmaps are recycled once the filtered result is taken, so the
     * caller keeps only the result.
     */
    fun applyFilterToFile(context: Context, filterName: String, srcFilePath: String): Bitmap? {
        val srcBitmap = ImageUtils.decodeSampledBitmap(srcFilePath, 1024, 1024)
        var result: Bitmap? = null
        if (srcBitmap != null) {
            // The filter's lookup table ships as an asset image
            context.assets.open("filters/$filterName/filter.png").use { stream ->
                val lutBitmap = BitmapFactory.decodeStream(stream)
                val s = GPUImageLookupFilter()
                s.setBitmap(lutBitmap)
                val filter = GPUImage(context).apply {
                    setImage(srcBitmap)
                    setFilter(s)
                }
                result = filter.getBitmapWithFilterApplied()
                lutBitmap.recycle()
            }
            srcBitmap.recycle()
        }
        return result
    }

    fun loadDisplayBitmap(context: Context, kaloImage: KaloImage): Bitmap? {
        // filePath is preferred and originalPath is the fallback when filePath is null.
        val sourcePath = kaloImage.filePath ?: kaloImage.originalPath
        val filterName = kaloImage.filterName
        if (filterName != null) {
            // A null filtered result falls through to decoding the same path without the filter.
            val filtered = applyFilterToFile(context, filterName, sourcePath)
            if (filtered != null) {
                return filtered
            }
        }
        return ImageUtils.decodeSampledBitmap(sourcePath, 1024, 1024)
    }

    fun loadThumbnail(kaloImage: KaloImage): Bitmap? {
        val sourcePath = kaloImage.filePath ?: kaloImage.originalPath
        return ImageUtils.decodeSampledBitmap(sourcePath, 1024, 1024)
    }
}
