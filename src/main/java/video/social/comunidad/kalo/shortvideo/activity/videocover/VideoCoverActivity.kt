/*
 * Lets the user choose a cover frame for an edited video, then passes on to the upload step. A
 * strip of nine thumbnails is decoded in the background and filled in as each frame arrives. Each
 * seek bar move decodes one frame at that position and shows it large, and the frameRequests
 * counter makes the newest request win. Next writes the shown frame as a JPEG to the cover path
 * and opens the confirm-upload screen with this intent's extras. A RESULT_OK from that screen
 * closes this one with RESULT_OK too, and all Rx work is held in one CompositeDisposable.
 */
package video.social.comunidad.kalo.shortvideo.activity.videocover

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.os.Parcelable
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import video.social.comunidad.kalo.bean.ImageEditPreviewArgs
import video.social.comunidad.kalo.common.BaseActivity
import video.social.comunidad.kalo.common.VideoMetaData
import video.social.comunidad.kalo.core.DeepLinkNavigator
import video.social.comunidad.kalo.shortvideo.R
import video.social.comunidad.kalo.shortvideo.export.ImageCacheDir
import video.social.comunidad.kalo.shortvideo.recordbinding.ActivityVideoCoverBinding
import java.io.File

/**
 * The cover screen that the editor's Next opens: the video's frames along the seek bar, the
 * frame under the bar's thumb shown large; Next saves that frame as the cover
 * (ImageCacheDir.coverPath) and opens the confirm-and-upload screen (the video's sound in its
 * args), whose RESULT_OK (posted) it hands back.
 */
class VideoCoverActivity : BaseActivity() {
    private lateinit var binding: ActivityVideoCoverBinding
    private val frames = VideoFrameAdapter(FRAME_COUNT)
    private val disposables = CompositeDisposable()
    /**
     * The frame shown large and the one that next saves; it is null before the first decode ends
     * or when the frame could not be decoded.
     */
    private var cover: Bitmap? = null
    /**
     * Counts showFrame calls; a decode result is used only if no later call has been made since.
     */
    private var frameRequests = 0

    /**
     * Read lazily on first use; start always puts this extra, and the not-null assertion throws if
     * it is missing.
     */
    private val videoPath by lazy { intent.getStringExtra(EXTRA_VIDEO_PATH)!! }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_video_cover, null, false)
        setContentView(binding.root)
        // On a screen 1080 px wide this gives 1080 / 9 = 120 px wide and 120 * 16 / 9 = 213 px
        // high.
        val size = FrameExtractor.thumbnailSize(this, FRAME_COUNT)
        // The strip's container is made exactly as tall as one thumbnail.
        binding.layoutVideoCoverFrames.layoutParams.height = size.second
        binding.rvVideoCoverFrames.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.rvVideoCoverFrames.adapter = frames
        // Frames are decoded on the io scheduler and each is placed in its own slot on the main
        // thread; an error is only printed, leaving the remaining slots empty.
        disposables.add(FrameExtractor.extractFrames(this, "video_cover", videoPath, FRAME_COUNT, size.first, size.second)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ frames.setFrame(it.first, it.second) }, { it.printStackTrace() }))
        binding.videoFrameSeekBar.setListener(object : VideoFrameSeekBar.SeekListener {
            override fun onPositionChanged(position: Float) = showFrame(position)
        })
        binding.tvVideoCoverNext.setOnClickListener { next() }
        // The cover starts as the frame at the start of the video.
        showFrame(0f)
    }

    /** The frame at the position (0 to 1) of the video, as the cover. */
    private fun showFrame(position: Float) {
        // Only the latest position's frame is shown, however the decodes finish.
        val request = ++frameRequests
        disposables.add(Single.fromCallable {
            val retriever = MediaMetadataRetriever()
            try {
                // The position scales the duration into microseconds: 0.5 of a 10000 ms video asks
                // for 5,000,000 µs, the nearest sync frame.
                retriever.setDataSource(videoPath)
                // A missing or unreadable duration becomes 0, so every position then asks for the
                // frame at time 0.
                val durationMs = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0L
                // A Single emits no null: a frame that does not decode is an empty list.
                listOfNotNull(retriever.getFrameAtTime((durationMs * 1000 * position).toLong(), MediaMetadataRetriever.OPTION_CLOSEST_SYNC))
            } finally {
                retriever.release()
            }
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ frame ->
            if (request != frameRequests) return@subscribe
            // A failed decode clears the cover, so next then writes no file.
            cover = frame.firstOrNull()
            binding.ivVideoCover.setImageBitmap(cover)
        }, { it.printStackTrace() }))
    }

    private fun next() {
        val file = File(ImageCacheDir.coverPath(this))
        // The folder is ensured and any earlier cover removed, so when no frame was decoded no
        // stale cover is left at the path.
        file.parentFile?.mkdirs()
        file.delete()
        // The frame is written as a JPEG at quality 90, and use closes the stream.
        cover?.let { frame -> file.outputStream().use { frame.compress(Bitmap.CompressFormat.JPEG, 90, it) } }
        // The metadata from the intent, or a default one, is given this video's path before being
        // passed on.
        val metaData = (intent.getParcelableExtra<VideoMetaData>(EXTRA_META_DATA) ?: VideoMetaData())
                .copy(filePath = videoPath)
        DeepLinkNavigator.openConfirmUpload(this, intent.getParcelableExtra(EXTRA_ARGS), intent.getStringExtra(EXTRA_HASH_TAG),
                intent.getStringExtra(EXTRA_FROM), metaData, REQUEST_UPLOAD)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other result leaves this screen open, so the user can choose a cover again.
        if (requestCode == REQUEST_UPLOAD && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun onDestroy() {
        // Disposing stops pending decodes and drops their results before the views go away.
        disposables.dispose()
        super.onDestroy()
    }

    companion object {
        private const val FRAME_COUNT = 9
        /**
         * This code identifies the upload screen's result in onActivityResult.
         */
        private const val REQUEST_UPLOAD = 103
        private const val EXTRA_VIDEO_PATH = "video_path"
        private const val EXTRA_HASH_TAG = "hash_tag"
        private const val EXTRA_FROM = "from"
        private const val EXTRA_META_DATA = "video_meta_data"
        private const val EXTRA_ARGS = "kalo_images_arg"

        /**
         * Opens the cover screen on the edited video; args carry its sound to the upload.
         * RESULT_OK comes back once it is posted.
         */
        fun start(activity: Activity, path: String, hashTag: String?, from: String?, metaData: VideoMetaData?,
                  args: ImageEditPreviewArgs?, requestCode: Int) {
            activity.startActivityForResult(Intent(activity, VideoCoverActivity::class.java)
                    .putExtra(EXTRA_VIDEO_PATH, path)
                    .putExtra(EXTRA_HASH_TAG, hashTag)
                    .putExtra(EXTRA_FROM, from)
                    .putExtra(EXTRA_META_DATA, metaData as Parcelable?)
                    .putExtra(EXTRA_ARGS, args as Parcelable?), requestCode)
        }
    }
}
