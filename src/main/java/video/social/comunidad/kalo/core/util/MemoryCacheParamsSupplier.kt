package video.social.comunidad.kalo.core.util

import android.app.ActivityManager
import com.facebook.common.internal.Supplier
import com.facebook.imagepipeline.cache.MemoryCacheParams

/**
 * Sizes the decoded-image memory cache to a quarter of the memory the system gives the app.
 */
class MemoryCacheParamsSupplier(private val activityManager: ActivityManager) : Supplier<MemoryCacheParams> {

    override fun get(): MemoryCacheParams {
        val maxSize = activityManager.memoryClass * 1024 * 1024 / 4
        return MemoryCacheParams(maxSize, MAX_ENTRIES, maxSize / 4, MAX_ENTRIES / 4, maxSize / 8)
    }

    private companion object {
        const val MAX_ENTRIES = 256
    }
}
