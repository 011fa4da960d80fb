/*
 * Builds an exported copy of a video that has a watermark and a 3-second branded end card
 * appended. The end card shows the avatar, user name and id, and is rendered at the source frame
 * size. Work runs as a chain of asynchronous stages: start and fetchAvatar lead to
 * createTailLeader and convertImageToVideo, then ImageVideoSaveCallback calls addWaterMark,
 * WaterMarkSaveCallback calls mergeVideos, and MergeSaveCallback reports the result. Each SDK
 * callback posts the next step to the UI thread. The shared canceled flag is checked at the start
 * of each stage, and cancel() also stops the running watermark or merge job. Intermediate files
 * are deleted once the next stage has consumed them.
 */
package video.social.comunidad.kalo.shortvideo.export

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.logging.Logger2
import com.facebook.common.executors.UiThreadImmediateExecutorService
import com.facebook.common.references.CloseableReference
import com.facebook.datasource.DataSource
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber
import com.facebook.imagepipeline.image.CloseableImage
import com.facebook.imagepipeline.request.ImageRequest
import com.makeramen.roundedimageview.RoundedImageView
import com.qiniu.pili.droid.shortvideo.PLComposeItem
import com.qiniu.pili.droid.shortvideo.PLDisplayMode
import com.qiniu.pili.droid.shortvideo.PLMediaFile
import com.qiniu.pili.droid.shortvideo.PLShortVideoComposer
import com.qiniu.pili.droid.shortvideo.PLShortVideoTranscoder
import com.qiniu.pili.droid.shortvideo.PLVideoEncodeSetting
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener
import org.jetbrains.anko.runOnUiThread as runOnUi
import video.social.comunidad.kalo.shortvideo.export.ShortVideoConfig
import java.io.File
import java.io.FileOutputStream
import java.util.UUID
import video.social.comunidad.kalo.shortvideo.R

/**
 * One instance drives one export. A null outputPath falls back to getDownloadVideoFile, whose
 * fixed name means each such export replaces the previous one. watermarkCentered moves the logo
 * and watermark into the centered square of a non-square frame.
 */
class VideoComposer(
    private val context: Context,
    private val videoPath: String,
    private val userName: String?,
    private val avatarUrl: String?,
    private val kaloId: String?,
    private var outputPath: String?,
    private val watermarkCentered: Boolean = false,
) {
    /**
     * Read once at construction. Its width and height feed the size check, the encode settings,
     * the end-card layout and the watermark position.
     */
    private val videoInfo = PLMediaFile(videoPath)
    /**
     * Configured in init and used only by the final merge, so the merged output follows these
     * settings, not the end clip's settings.
     */
    private val transcoder = PLVideoEncodeSetting(context)
    /**
     * Kept as a field so cancel() can stop a merge that is running.
     */
    private val videoMerger = PLShortVideoComposer(context)

    /**
     * Stage callbacks reach it through runOnUi. Errors from start() and createTailLeader are
     * raised on the calling thread instead, which is the Fresco UI executor for the latter.
     */
    var listener: VideoExportListener? = null
    /**
     * Stays null until addWaterMark runs, so a cancel before that stage only sets the flag.
     */
    private var watermarkProcessor: PLShortVideoTranscoder? = null
    /**
     * Checked only when a stage begins. A stage that is already encoding is stopped only if
     * cancel() holds a reference to its job.
     */
    private var canceled = false

    companion object {
        /**
         * Uses external cache when it exists and otherwise internal cache. The result of mkdirs is
         * not checked, so a failure shows up later as a file write error.
         */
        private fun getDownloadDir(context: Context): File {
            val cacheRoot = context.externalCacheDir?.takeIf { it.exists() } ?: context.cacheDir
            val downloadDir = File(cacheRoot, "/video_download/")
            if (!downloadDir.exists()) {
                downloadDir.mkdirs()
            }
            return downloadDir
        }

        /**
         * A random UUID name keeps end-card images from different composers from colliding.
         */
        private fun newTempImageFile(context: Context): File {
            val downloadDir = getDownloadDir(context)
            return File(downloadDir, "${UUID.randomUUID()}.jpg")
        }

        fun getDownloadVideoFile(context: Context): File {
            val downloadDir = getDownloadDir(context)
            return File(downloadDir, "kalo_download_video.mp4")
        }

        /**
         * The prefix identifies the stage and the UUID keeps repeated runs apart.
         */
        fun newPrefixedVideoFile(context: Context, prefix: String): File {
            val downloadDir = getDownloadDir(context)
            return File(downloadDir, "${prefix}_${UUID.randomUUID()}.mp4")
        }
    }

    /**
     * Final merge settings: the source's own size is preferred, at 2,000,000 bits per second in
     * quality-priority mode.
     */
    init {
        transcoder.setEncodingSizeLevel(PLVideoEncodeSetting.VIDEO_ENCODING_SIZE_LEVEL.VIDEO_ENCODING_SIZE_LEVEL_480P_3)
        transcoder.setEncodingBitrateMode(PLVideoEncodeSetting.BitrateMode.QUALITY_PRIORITY)
        transcoder.setPreferredEncodingSize(videoInfo.videoWidth, videoInfo.videoHeight)
        transcoder.setEncodingBitrate(2000 * 1000)
    }

    fun start() {
        // Non-positive dimensions would make the bitmap and the encode sizes invalid. Stopping
        // here means onError is the only callback and no async work starts.
        if (videoInfo.videoWidth <= 0 || videoInfo.videoHeight <= 0) {
            listener?.onError(videoPath, "video file format error")
            return
        }
        fetchAvatar()
    }

    /**
     * The flag is set first so stages that have not started yet bail out. The two calls then stop
     * whichever watermark or merge job is active.
     */
    fun cancel() {
        canceled = true
        watermarkProcessor?.cancelTranscode()
        videoMerger.cancelComposeVideos()
    }

    /**
     * If parsing fails, the uri becomes null. Both the result and the failure path continue to
     * createTailLeader, so a missing avatar swaps in the placeholder instead of aborting the
     * export. The UI-thread executor matters because the card is inflated and drawn as views.
     */
    private fun fetchAvatar() {
        val uri = try {
            Uri.parse(avatarUrl)
        } catch (t: Throwable) {
            t.printStackTrace()
            null
        }
        Fresco.getImagePipeline().fetchDecodedImage(ImageRequest.fromUri(uri), null).subscribe(object :
            BaseBitmapDataSubscriber() {
            // Fresco releases this bitmap after the callback returns. createTailLeader finishes
            // drawing it synchronously inside the callback, before that happens.
            override fun onNewResultImpl(bitmap: Bitmap?) {
                createTailLeader(bitmap)
            }

            override fun onFailureImpl(dataSource: DataSource<CloseableReference<CloseableImage>>) {
                createTailLeader(null)
            }
        }, UiThreadImmediateExecutorService.getInstance())
    }

    /**
     * Renders the end card at exactly the video's pixel size and writes it to a temp JPEG. It then
     * hands the JPEG to convertImageToVideo. Any exception ends the chain with onError.
     */
    private fun createTailLeader(bitmap: Bitmap?) {
        if (canceled) {
            Logger2.warn("canceled")
            listener?.onCanceled(videoPath, "create tail leader canceled")
            return
        }
        try {
            val width = videoInfo.videoWidth
            val height = videoInfo.videoHeight
            val standardSize = 720
            // Sizes are designed for a 720-pixel short side. For example, 1080x1920 gives 1080/720
            // = 1.5, so the user name is drawn at 48 px and the avatar at 240 px.
            val dpiScale = if (height > width) width.toFloat() / standardSize else height.toFloat() / standardSize

            var verticalOffsetRatio = 0.05f
            var horizontalOffsetRatio = 0.05f

            // Shifts the logo into the centered square. For 1920x1080, the horizontal ratio is
            // 0.05 + 840/2/1920 = 0.26875, giving a margin of 516 px: the square's left edge (420)
            // plus 5% of the width (96).
            if (watermarkCentered) {
                if (videoInfo.videoWidth > videoInfo.videoHeight) {
                    horizontalOffsetRatio += (videoInfo.videoWidth.toFloat() - videoInfo.videoHeight) / 2 / videoInfo.videoWidth
                } else if (videoInfo.videoWidth < videoInfo.videoHeight) {
                    verticalOffsetRatio += (videoInfo.videoHeight.toFloat() - videoInfo.videoWidth) / 2 / videoInfo.videoHeight
                }
            }

            val horizontalSpace = width * horizontalOffsetRatio
            val verticalSpace = height * verticalOffsetRatio

            val view = LayoutInflater.from(context).inflate(R.layout.layout_video_tail_leader, null, false)
            view.findViewById<TextView>(R.id.tvUserName).setTextSize(TypedValue.COMPLEX_UNIT_PX, 32f * dpiScale)
            view.findViewById<TextView>(R.id.tvKaloId).setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f * dpiScale)

            view.findViewById<RoundedImageView>(R.id.ivTailLeaderAvatar).apply {
                layoutParams.width = (160f * dpiScale).toInt()
                layoutParams.height = (160f * dpiScale).toInt()
            }
            view.findViewById<ImageView>(R.id.ivGooglePlay).apply {
                layoutParams.width = (228f * dpiScale).toInt()
            }
            // The margin is applied only if the icon's params are FrameLayout params. With any
            // other parent type, the cast yields null and the block is skipped.
            view.findViewById<ImageView>(R.id.ivKaloIcon).apply {
                    (layoutParams as? FrameLayout.LayoutParams)?.apply {
                        this.width = (192f * dpiScale).toInt()
                        setMargins(horizontalSpace.toInt(), verticalSpace.toInt(), 0, 0)
                    }
                }

            // A null or empty decode falls back to the bundled placeholder avatar.
            if (bitmap == null || bitmap.width <= 0 || bitmap.height <= 0) {
                view.findViewById<RoundedImageView>(R.id.ivTailLeaderAvatar).setImageResource(R.drawable.fresco_placeholder_avatar)
            } else {
                view.findViewById<RoundedImageView>(R.id.ivTailLeaderAvatar).setImageBitmap(bitmap)
            }
            view.findViewById<TextView>(R.id.tvUserName).text = userName
            // With a null kaloId, the layout's own text for tvKaloId stays as it is.
            if (kaloId != null) {
                view.findViewById<TextView>(R.id.tvKaloId).text = context.getString(R.string.tail_leader_kalo_id, kaloId)
            }

            // EXACTLY specs make the root fill the full frame, so the card bitmap matches the
            // video size when the clips are composed.
            view.measure(
                View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY),
            )
            view.layout(0, 0, width, height)
            // ARGB_8888 takes 4 bytes per pixel, about 8.3 MB for 1080x1920. It is recycled right
            // after compression.
            val viewBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(viewBitmap)
            view.draw(canvas)

            val file = newTempImageFile(context)
            file.parentFile?.apply {
                if (!exists()) {
                    mkdirs()
                }
            }
            // The UUID name is new, so the file is normally absent. Append mode therefore writes
            // into an empty file.
            if (file.exists()) {
                file.delete()
            }
            file.createNewFile()

            FileOutputStream(file, true).use {
                viewBitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
                it.flush()
            }
            viewBitmap.recycle()
            // 生成尾帧
            convertImageToVideo(file.absolutePath, width, height)
        } catch (t: Throwable) {
            // Covers inflation, drawing and file errors. The exception message may be null, in
            // which case the listener receives the text "null".
            Logger2.error(t)
            listener?.onError(videoPath, "${t.message}")
        }
    }

    /**
     * Encodes the single JPEG as a 3-second clip. It uses a separate local setting: the 720P level
     * at the card's size and 3600 * 2048 = 7,372,800 bits per second.
     */
    private fun convertImageToVideo(imagePath: String, width: Int, height: Int) {
        if (canceled) {
            Logger2.warn("canceled")
            return
        }
        val imageToVideoOutputPath = ShortVideoConfig.getImageVideoPath(context)
        val imageToVideoFile = File(imageToVideoOutputPath)
        if (imageToVideoFile.exists()) {
            imageToVideoFile.delete()
        }

        val transcoder = PLVideoEncodeSetting(context).apply {
            setEncodingSizeLevel(PLVideoEncodeSetting.VIDEO_ENCODING_SIZE_LEVEL.VIDEO_ENCODING_SIZE_LEVEL_720P_3)
            setEncodingBitrateMode(PLVideoEncodeSetting.BitrateMode.QUALITY_PRIORITY)
            setPreferredEncodingSize(width, height)
            setEncodingBitrate(3600 * 2048)
        }

        val imageToVideo = PLShortVideoComposer(context)
        // One item with no transition, so the clip is exactly the card held for 3000 ms.
        val videoMaterial = PLComposeItem(imagePath).apply {
            setDurationMs(3 * 1000L)
            setTransitionTimeMs(0)
        }

        val outputFile = newPrefixedVideoFile(context, "convert_image_to_video").absolutePath
        imageToVideo.composeImages(
            listOf(videoMaterial),
            null,
            false,
            outputFile,
            PLDisplayMode.FIT,
            transcoder,
            ImageVideoSaveCallback {
                // Returns the Boolean from delete, which matches the callback's () -> Boolean
                // type.
                Logger2.info("clean tail leader image: $imagePath")
                File(imagePath).delete()
            }
        )
    }

    /**
     * Re-encodes the source with the watermark at its own width, height and bitrate. The end-clip
     * path travels in the callback so the merge can use it. On cancel, the end clip is deleted
     * here.
     */
    private fun addWaterMark(imageVideoPath: String) {
        if (canceled) {
            Logger2.warn("canceled")
            File(imageVideoPath).delete()
            listener?.onCanceled(videoPath, "add water mark canceled")
            return
        }
        val outputFile = newPrefixedVideoFile(context, "add_water_mark").absolutePath
        watermarkProcessor = PLShortVideoTranscoder(context, videoPath, outputFile).apply {
            val config = ImageCacheDir.watermarkConfig()

            // Uses the same offset formula as the end-card logo. For 1920x1080, the position is
            // (0.26875, 0.05). Square videos keep the config's own position.
            if (watermarkCentered) {
                if (videoInfo.videoWidth > videoInfo.videoHeight) {
                    config.setPosition((videoInfo.videoWidth.toFloat() - videoInfo.videoHeight) / 2 / videoInfo.videoWidth + 0.05F, 0.05F)
                } else if (videoInfo.videoWidth < videoInfo.videoHeight) {
                    config.setPosition(0.05F, (videoInfo.videoHeight.toFloat() - videoInfo.videoWidth) / 2 / videoInfo.videoHeight + 0.05F)
                }
            }

            setWatermark(config)
            transcode(
                videoInfo.videoWidth,
                videoInfo.videoHeight,
                videoInfo.videoBitrate,
                WaterMarkSaveCallback(imageVideoPath)
            )
        }
    }

    /**
     * video1 is the watermarked source and video2 is the end clip. Their order in the list sets
     * the playback order.
     */
    private fun mergeVideos(
        video1Path: String,
        video2Path: String,
    ) {
        if (canceled) {
            Logger2.warn("canceled")
            File(video1Path).delete()
            File(video2Path).delete()
            listener?.onCanceled(videoPath, "merge video canceled")
            return
        }

        // Any existing file at the target is deleted first, so the merge always writes a new file.
        val outputFile = outputPath?.let { File(it) } ?: getDownloadVideoFile(context)
        if (outputFile.exists()) {
            outputFile.delete()
        }
        Logger2.debug("mergeVideo output file: $outputFile")

        // Uses the field encode setting from init and the field merger, so cancel() can reach this
        // job.
        videoMerger.composeVideos(
            listOf(video1Path, video2Path),
            outputFile.absolutePath,
            transcoder,
            MergeSaveCallback(video1Path, video2Path)
        )
    }

    // Overall progress: image-to-video 0–30, watermark 30–60, merge 60–100.
    inner class MergeSaveCallback(
        private val video1Path: String,
        private val video2Path: String,
    ) : PLVideoSaveListener {
        /**
         * Both inputs are deleted on every terminal outcome of the merge.
         */
        override fun onSaveVideoSuccess(destFile: String?) {
            Logger2.debug("mergeVideo onSaveVideoSuccess: $destFile")

            File(video1Path).delete()
            File(video2Path).delete()

            context.runOnUi {
                if (destFile != null) {
                    listener?.onSuccess(videoPath, destFile)
                } else {
                    listener?.onError(videoPath, "merge video error: output file is null")
                }
            }
        }

        override fun onSaveVideoFailed(errorCode: Int) {
            Logger2.warn("mergeVideo onSaveVideoFailed: $errorCode")

            File(video1Path).delete()
            File(video2Path).delete()

            context.runOnUi {
                listener?.onError(videoPath, "merge video error: $errorCode")
            }
        }

        override fun onProgressUpdate(progress: Float) {
            Logger2.debug("mergeVideo progress: $progress")
            context.runOnUi {
                // Maps 0..1 onto 60..100. For example, 0.5 gives 60 + 20 = 80.
                listener?.onProgress(videoPath, 60 + (100 * progress * 0.4).toInt())
            }
        }

        override fun onSaveVideoCanceled() {
            Logger2.debug("mergeVideo onSaveVideoCanceled")

            File(video1Path).delete()
            File(video2Path).delete()

            context.runOnUi {
                listener?.onCanceled(videoPath, "merge video canceled")
            }
        }
    }

    /**
     * Passes the watermarked file and the end clip, kept from addWaterMark, to mergeVideos on the
     * UI thread.
     */
    inner class WaterMarkSaveCallback(private val imageVideoPath: String) : PLVideoSaveListener {
        override fun onSaveVideoSuccess(destFile: String?) {
            Logger2.debug("addWaterMark onSaveVideoSuccess: $destFile")
            context.runOnUi {
                if (destFile != null) {
                    mergeVideos(destFile, imageVideoPath)
                } else {
                    listener?.onError(videoPath, "add water mark error: output file is null")
                }
            }
        }

        override fun onSaveVideoFailed(errorCode: Int) {
            Logger2.warn("addWaterMark onSaveVideoFailed: $errorCode")
            context.runOnUi {
                listener?.onError(videoPath, "add water mark error: $errorCode")
            }
        }

        override fun onProgressUpdate(progress: Float) {
            context.runOnUi {
                Logger2.debug("addWaterMark progress: $progress")
                // Maps 0..1 onto 30..60. For example, 0.5 gives 15 + 30 = 45.
                listener?.onProgress(videoPath, (100 * progress * 0.3 + 30).toInt())
            }
        }

        override fun onSaveVideoCanceled() {
            context.runOnUi {
                Logger2.debug("addWaterMark onSaveVideoCanceled")
                listener?.onCanceled(videoPath, "add water mark canceled")
            }
        }
    }

    /**
     * deleteTailImage removes the source JPEG on success, failure and cancel, since the image is
     * not needed once encoding ends.
     */
    inner class ImageVideoSaveCallback(private val deleteTailImage: () -> Boolean) : PLVideoSaveListener {
        override fun onSaveVideoSuccess(destFile: String?) {
            Logger2.debug("convertImageToVideo onSaveVideoSuccess: $destFile")
            context.runOnUi {
                deleteTailImage()
                if (destFile != null) {
                    addWaterMark(destFile)
                } else {
                    listener?.onError(videoPath, "convert image to video error: output file is null")
                }
            }
        }

        override fun onSaveVideoFailed(errorCode: Int) {
            context.runOnUi {
                deleteTailImage()
                Logger2.warn("convertImageToVideo onSaveVideoFailed: $errorCode")
                listener?.onError(videoPath, "convert image to video error: $errorCode")
            }
        }

        override fun onProgressUpdate(progress: Float) {
            context.runOnUi {
                Logger2.debug("convertImageToVideo progress: $progress")
                // Maps 0..1 onto 0..30. For example, 0.5 gives 15.
                listener?.onProgress(videoPath, (100 * progress * 0.3).toInt())
            }
        }

        override fun onSaveVideoCanceled() {
            context.runOnUi {
                deleteTailImage()
                Logger2.debug("convertImageToVideo onSaveVideoCanceled")
                listener?.onCanceled(videoPath, "convert image to video canceled")
            }
        }
    }
}
