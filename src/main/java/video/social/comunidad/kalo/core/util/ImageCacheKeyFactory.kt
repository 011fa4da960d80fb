package video.social.comunidad.kalo.core.util

import com.facebook.imagepipeline.cache.DefaultCacheKeyFactory

/**
 * Image cache keys made from the full image URL, so FrescoHelper.isInDiskCache can look an image
 * up by its URL alone.
 */
class ImageCacheKeyFactory : DefaultCacheKeyFactory()
