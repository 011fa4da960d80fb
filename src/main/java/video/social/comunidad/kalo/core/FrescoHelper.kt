/*
 * Configures Fresco's image pipeline once for the app and wraps a few calls on it: pausing and
 * resuming request submission, asking whether a URL is already on disk, and dropping the memory
 * caches. initialize must run before pause2, resume2 or isInDiskCache, because each of them
 * reaches Fresco's global pipeline. Only clearMemoryCaches2 checks for initialization itself.
 * loadImage calls isInDiskCache to decide whether a progress bar is worth showing.
 */
package video.social.comunidad.kalo.core

import android.app.ActivityManager
import android.content.Context
import android.graphics.Bitmap
import com.facebook.cache.common.SimpleCacheKey
import com.facebook.cache.disk.DiskCacheConfig
import com.facebook.drawee.backends.pipeline.DraweeConfig
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.facebook.imagepipeline.core.MemoryChunkType
import video.social.comunidad.kalo.core.util.ImageCacheKeyFactory
import video.social.comunidad.kalo.core.util.MemoryCacheParamsSupplier

object FrescoHelper {

    fun initialize(context: Context) {
        val appContext = context.applicationContext

        val diskCacheConfig = DiskCacheConfig.newBuilder(context).build()
        val smallDiskCacheConfig = DiskCacheConfig.newBuilder(context).build()
        val activityManager = appContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // RGB_565 stores two bytes per pixel and no alpha, which halves decoded bitmap memory
        // against ARGB_8888. Downsampling is turned on only above API 19.
        val imagePipelineConfig = ImagePipelineConfig.newBuilder(context)
                .setBitmapsConfig(Bitmap.Config.RGB_565)
                .setBitmapMemoryCacheParamsSupplier(MemoryCacheParamsSupplier(activityManager))
                .setDownsampleEnabled(android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.KITKAT)
                .setCacheKeyFactory(ImageCacheKeyFactory())
                .setSmallImageDiskCacheConfig(smallDiskCacheConfig)
                .setMainDiskCacheConfig(diskCacheConfig)
                // Encoded images are kept in Java buffers and resized in Java: the native memory
                // chunks and transcoder need Fresco's native library, which a JVM host (Robolectric)
                // cannot load.
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                .experiment().setNativeCodeDisabled(true)
        val draweeConfig = DraweeConfig.newBuilder()
        Fresco.initialize(appContext, imagePipelineConfig.build(), draweeConfig.build())
    }

    fun pause2() {
        Fresco.getImagePipeline().pause()
    }

    fun resume2() {
        Fresco.getImagePipeline().resume()
    }

    fun isInDiskCache(url: String?): Boolean {
        if (url == null) {
            return false
        }
        // Both lookups build a SimpleCacheKey straight from the raw string. The buffered disk
        // cache is asked first, and the main file cache is asked only when that reports no hit.
        val inDiskCache = Fresco.getImagePipelineFactory().mainBufferedDiskCache.containsSync(SimpleCacheKey(url))
        if (inDiskCache) {
            return true
        }
        return Fresco.getImagePipelineFactory().mainFileCache.hasKey(SimpleCacheKey(url))
    }


    fun clearMemoryCaches2() {
        // The guard lets this run before initialize without touching Fresco's global pipeline.
        if (Fresco.hasBeenInitialized()) {
            Fresco.getImagePipeline().clearMemoryCaches()
        }
    }
}
