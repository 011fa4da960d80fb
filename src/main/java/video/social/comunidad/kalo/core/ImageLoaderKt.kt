/*
 * Extension functions that turn a LoadImageParam into a Fresco controller on a SimpleDraweeView.
 * loadImage does the work. It resolves the source URI and the target size, builds decode options
 * and the main request, adds an optional low-res request, sets up the progress bar and scale type,
 * and then swaps in a new controller. Each convenience wrapper only fills a LoadImageParam with a
 * URL and a size before calling loadImage. loadImageRes is the exception: it sets a resource URI
 * directly and skips every option.
 */
package video.social.comunidad.kalo.core

import android.graphics.Bitmap
import android.net.Uri
import androidx.core.content.ContextCompat
import app.ui.dimens.DensityUtils
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.ControllerListener
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.common.ImageDecodeOptions
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.image.ImageInfo
import com.facebook.imagepipeline.request.ImageRequestBuilder

fun SimpleDraweeView.loadImage(
        listener:ControllerListener<ImageInfo>?,
        param: LoadImageParam) {
    // An explicit uri wins over url. A url that throws while parsing is logged and treated as
    // absent.
    val uri = param.uri ?: param.url?.let {
        try {
            Uri.parse(it)
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
    }
    if (uri == null) {
        // With no source, the view is cleared and no controller is built.
        setImageURI(null as String?)
        return
    }
    // Pixel fields take precedence over their dp counterparts, so dp is only used when the pixel
    // value is null.
    val widthPixels = param.widthPixels ?: param.widthDp?.let { DensityUtils.dpToPx(context, it.toInt()) }
    val heightPixels = param.heightPixels ?: param.heightDp?.let { DensityUtils.dpToPx(context, it.toInt()) }
    val maxSizePixels = param.maxBitmapSizePixels ?: param.maxBitmapSizeDp?.let { DensityUtils.dpToPx(context, it.toInt()).toFloat() }
    // A resize is requested only when both sides are positive. For example, widthPixels 300 with
    // heightPixels 0 gives null, and the image decodes at full size.
    val md = if (widthPixels != null && widthPixels > 0 && heightPixels != null && heightPixels > 0) {
        if (maxSizePixels != null) {
            ResizeOptions(widthPixels, heightPixels, maxSizePixels)
        } else {
            ResizeOptions(widthPixels, heightPixels)
        }
    } else {
        null
    }
    // Callers that leave param.config null decode to RGB_565, matching the pipeline-wide default.
    val b = ImageDecodeOptions.newBuilder().setForceStaticImage(param.forceStaticImage)
            .setDecodePreviewFrame(true).setBitmapConfig(param.config ?: Bitmap.Config.RGB_565).build()

    val irBuilder = ImageRequestBuilder
            .newBuilderWithSource(uri)
            .setImageDecodeOptions(b)
            .setProgressiveRenderingEnabled(false)
            .setPostprocessor(param.processor)

    if (md != null) {
        irBuilder.resizeOptions = md
    }
    if (!param.isMemoryCacheEnabled) {
        irBuilder.disableMemoryCache()
    }
    if (!param.isDiskCacheEnabled) {
        irBuilder.disableDiskCache()
    }

    // Priority is always copied, so the param default of MEDIUM applies unless the caller changes
    // it.
    irBuilder.requestPriority = param.priority

    param.cacheChoice?.let {
        irBuilder.cacheChoice = it
    }

    val draweeControllerBuilder = Fresco.newDraweeControllerBuilder()

    val uri2 = param.lowRequestUrl?.let {
        try {
            Uri.parse(it)
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
    }
    if (uri2 != null) {
        // The low-res request reuses the main decode options but is capped at a 200×200 resize.
        draweeControllerBuilder.setLowResImageRequest(ImageRequestBuilder
                .newBuilderWithSource(uri2)
                .setImageDecodeOptions(b)
                .setResizeOptions(ResizeOptions(200, 200))
                .build())
    }
    val uri3 = param.thumbUrl?.let {
        try {
            Uri.parse(it)
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
    }
    if (uri3 != null) {
        // A thumbUrl request is set after any lowRequestUrl request and so replaces it when both
        // are given. It also keeps the last image shown if the main load fails.
        draweeControllerBuilder.setLowResImageRequest(ImageRequestBuilder.newBuilderWithSource(uri3).build())
        draweeControllerBuilder.setRetainImageOnFailure(true)
    }
    // The progress bar is only shown for images not yet in the disk cache
    val inDiskCache = FrescoHelper.isInDiskCache(param.url) || FrescoHelper.isInDiskCache(param.uri.toString())
    if (param.isShowProgress && !inDiskCache) {
        val b = CircleProgressBarDrawable()
        b.setProgressRadius(DensityUtils.dpToPx(context, 32f))
        b.setProgressWidth(DensityUtils.dpToPx(context, 2f))
        b.hideWhenZero = false
        b.color = ContextCompat.getColor(context, R.color.colorAccent)
        b.backgroundColor = ContextCompat.getColor(context, R.color.white)
        hierarchy.setProgressBarImage(b)
    } else {
        // Setting null explicitly clears a progress drawable left by an earlier call on this view.
        hierarchy.setProgressBarImage(null)
    }

    // When no scale type is given, the hierarchy keeps whatever scale type it already had.
    if (param.actualImageScaleType != null ) {
        this.hierarchy.actualImageScaleType = param.actualImageScaleType
    }


    // Passing the current controller lets Fresco reuse it rather than build a fresh one.
    draweeControllerBuilder
            .setImageRequest(irBuilder.build())
            .setOldController(controller)
    if (listener != null) {
        draweeControllerBuilder.setControllerListener(listener)
    }
    draweeControllerBuilder.setAutoPlayAnimations(param.autoPlayAnimations)

    controller = draweeControllerBuilder.build()
}

/**
 * Width is a fraction of the screen width and height follows from the ratio. A 1080 px screen with
 * widthRatio 0.5 gives 540 px, and aspectRatio 1.5 then gives 360 px of height.
 */
fun SimpleDraweeView.loadImageWithAspectRatio(url: String?, widthRatio: Float, aspectRatio: Float,
                                              listener: ControllerListener<ImageInfo>? = null) {
    val widthInPixel = (context.resources.displayMetrics.widthPixels * widthRatio).toInt()
    val p = LoadImageParam()
    p.url = url
    p.widthPixels = widthInPixel
    p.heightPixels = (widthInPixel / aspectRatio).toInt()
    loadImage(listener, p)
}


/**
 * Resizes to a square whose side is widthRatio times the screen width in pixels.
 */
fun SimpleDraweeView.loadImageAccordingToScreenWidth(url: String?, widthRatio: Float,
                                                     listener: ControllerListener<ImageInfo>? = null) {
    val lengthInPixel = (context.resources.displayMetrics.widthPixels * widthRatio).toInt()
    val p = LoadImageParam()
    p.url = url
    p.widthPixels = lengthInPixel
    p.heightPixels = lengthInPixel
    loadImage(listener, p)
}

/**
 * Requests a square resize of maxSizePixels on each side.
 */
fun SimpleDraweeView.loadImageWithMaxSize(url: String?, maxSizePixels: Int,
                                          listener: ControllerListener<ImageInfo>? = null) {
    val p = LoadImageParam()
    p.url = url
    p.widthPixels = maxSizePixels
    p.heightPixels = maxSizePixels
    loadImage(listener, p)
}

/**
 * Same square resize as loadImageWithMaxSize, but given in dp and converted inside loadImage.
 */
fun SimpleDraweeView.loadImageWithMaxDimens(url: String?, maxWidthDp: Int,
                                            listener: ControllerListener<ImageInfo>? = null) {
    val p = LoadImageParam()
    p.url = url
    p.widthDp = maxWidthDp
    p.heightDp = maxWidthDp
    loadImage(listener, p)
}

fun SimpleDraweeView.loadImageRes(resId: Int) {
    val url = "res://" + context.packageName + "/" + resId
    setImageURI(Uri.parse(url))
}
