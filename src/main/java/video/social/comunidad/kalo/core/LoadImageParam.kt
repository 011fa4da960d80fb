/*
 * Holds the options that loadImage reads for a single request. A null field means "not set", and
 * loadImage then falls back to its own default.
 */
package video.social.comunidad.kalo.core

import android.graphics.Bitmap
import android.net.Uri
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.imagepipeline.common.Priority
import com.facebook.imagepipeline.request.ImageRequest
import com.facebook.imagepipeline.request.Postprocessor

/**
 * When both a pixel and a dp size are set, loadImage uses the pixel value.
 */
data class LoadImageParam
(
        var url: String? = null,
        var uri : Uri? = null,

        var widthPixels : Int? = null,
        var heightPixels : Int? = null,

        var widthDp : Int? = null,
        var heightDp : Int? = null,

        var maxBitmapSizePixels : Float? = null,
        var maxBitmapSizeDp : Int? = null,

        var forceStaticImage: Boolean = true,

        var priority: Priority = Priority.MEDIUM,

        var processor: Postprocessor? = null,

        var thumbUrl: String? = null,
        var lowRequestUrl: String? = null,

        var isShowProgress: Boolean = false,

        var actualImageScaleType: ScalingUtils.ScaleType? = null,
        var cacheChoice: ImageRequest.CacheChoice? = null,
        var isDiskCacheEnabled: Boolean = true,
        var isMemoryCacheEnabled:Boolean = true,
        var autoPlayAnimations:Boolean = true,
        var config: Bitmap.Config? = null) {

    /** A square avatar's side in dp. */
    var avatarSize: Int?
        get() = widthDp.takeIf { it == heightDp }
        set(value) {
            // The setter writes both dp sides, while the getter returns widthDp only when it
            // equals heightDp. For example, 48 and 48 gives 48, but 48 and 64 gives null.
            widthDp = value
            heightDp = value
        }
}
