/*
 * Screen where the user picks a time range of a video, previews it looping inside that range, and
 * on confirmation trims it and opens the edit screen. The seek bar's start and end positions are
 * shared state: the playback timer, the drag callbacks and the trimmer all read them. Setup
 * happens in onCreate only when the video opens; otherwise the activity finishes at once. After
 * trimming, the output is re-encoded only when its bitrate is unreadable or too high. One progress
 * dialog covers both stages: 0–70 % for trimming and 70–100 % for transcoding. Thumbnails for the
 * strip below are extracted again on every resume.
 */
package video.social.comunidad.kalo.shortvideo.activity.videotrim

import timber.log.Timber

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Toast

import com.alibaba.android.arouter.facade.annotation.Route
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener
import com.qiniu.pili.droid.shortvideo.PLMediaFile
import com.qiniu.pili.droid.shortvideo.PLShortVideoTranscoder
import com.qiniu.pili.droid.shortvideo.PLShortVideoTrimmer
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.activity_video_edit.*

import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.instance

import analytics.tracking.TrackEvent
import video.social.comunidad.kalo.common.BaseActivity
import video.social.comunidad.kalo.common.VideoMetaData
import video.social.comunidad.kalo.common.view.LoadingDialog
import video.social.comunidad.kalo.core.SignupScene
import video.social.comunidad.kalo.user.helper.UserHelper
import video.social.comunidad.kalo.shortvideo.R
import video.social.comunidad.kalo.shortvideo.activity.VideoEditActivity
import video.social.comunidad.kalo.shortvideo.activity.videocover.FrameExtractor
import video.social.comunidad.kalo.shortvideo.activity.videocover.VideoFrameAdapter
import video.social.comunidad.kalo.shortvideo.export.AnalyticsTracker
import video.social.comunidad.kalo.shortvideo.export.SaveErrorCodes
import video.social.comunidad.kalo.shortvideo.export.ShortVideoConfig

/**
 * Registered under this ARouter path so it can be opened by route string.
 */
@Route(path = "/short_video/trim")
class VideoTrimActivity : BaseActivity(), VideoRangeSeekBar.SeekListener, KodeinAware {
    override val kodein: Kodein by closestKodein()
    /**
     * Resolved lazily from the Kodein container found by closestKodein.
     */
    private val userHelper by instance<UserHelper>()
    /**
     * Non-null only when onCreate could open the video; a null value makes onCreate finish the
     * activity.
     */
    private var shortVideoTrimmer: PLShortVideoTrimmer? = null
    private var videoPath: String? = null
    /**
     * Created only when handleVideoPath decides to re-encode. The dialog's cancel listener and
     * onDestroy both cancel it.
     */
    private var transcoder: PLShortVideoTranscoder? = null
    /**
     * The 33 ms playback-position timer. startPlaybackTimer replaces it, and onPause disposes it.
     */
    private var frameDisposable: Disposable? = null
    private lateinit var processingDialog: LoadingDialog
    /**
     * Thumbnail-extraction subscription, disposed and recreated on each onResume.
     */
    private var resumeDisposable: Disposable? = null
    /**
     * Its frameCount() sets both how many thumbnails onResume requests and, through
     * FrameExtractor.thumbnailSize, their size.
     */
    private var frameAdapter = VideoFrameAdapter(9)

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If removing the title bar fails, the error is logged and ignored; the full-screen flag
        // is still applied.
        try {
            this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        setContentView(R.layout.activity_video_edit)
        // A missing extra skips all setup below and leads to finish().
        videoPath = intent.getStringExtra("video_path")
        Timber.tag("video_path_debug").d("trim path: ${videoPath}")
        videoPath?.let { path ->
            var mediaMetadataRetriever: PLMediaFile? = null
            // Everything below, including the lateinit processingDialog, is set up only when the
            // path exists and PLMediaFile constructs without throwing.
            try {
                mediaMetadataRetriever = PLMediaFile(path)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            mediaMetadataRetriever?.let { retriever ->
                videoRangeSeekBar.setTimes(3_000L, 60_000L, retriever.getDurationMs())
                // The media file is used only to read the duration, so it is released immediately.
                retriever.release()
                videoRangeSeekBar.listener = this
                shortVideoTrimmer = PLShortVideoTrimmer(this, path, ShortVideoConfig.trimOutputPath(this))

                ivBack.setOnClickListener {
                    finish()
                }

                rvVideoTrimFrames.adapter = frameAdapter
                uVideoView.setVideoPath(path)
                // Each prepare loops the video, jumps to the range start and restarts the timer;
                // startPlaybackTimer disposes any earlier timer first, so timers never stack.
                uVideoView.setOnPreparedListener {
                    it.setLooping(true)
                    uVideoView.seekTo(videoRangeSeekBar.startPosition.toInt())
                    uVideoView.start()
                    startPlaybackTimer()
                }
                processingDialog = LoadingDialog().apply {
                    setOnCancelListener {
                        shortVideoTrimmer?.cancelTrim()
                        transcoder?.cancelTranscode()
                    }
                }
            }
        }
        // Reached with a null trimmer when the path extra is missing or PLMediaFile threw.
        if (shortVideoTrimmer == null) {
            finish()
        }
    }


    /**
     * Ticks about 30 times a second on the computation scheduler and is handled on the main
     * thread. onBackpressureDrop discards ticks while the main thread lags. The 66 ms margin is
     * two ticks, so it catches the end before playback passes it: with a range of 2000–8000, any
     * position of 7934 or later jumps back to 2000.
     */
    private fun startPlaybackTimer() {
        disposeFrameTimer()
        frameDisposable = Flowable.interval(33, TimeUnit.MILLISECONDS)
                .onBackpressureDrop()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Jump back to the range start shortly before the selected end is reached.
                    if (uVideoView.currentPosition >= videoRangeSeekBar.endPosition - 66) {
                        Timber.tag("video_trim").d("player seek to: ${videoRangeSeekBar.endPosition}")
                        uVideoView.seekTo(videoRangeSeekBar.startPosition.toInt())
                    }
                    // Feeds the playhead position to the seek bar on every tick.
                    videoRangeSeekBar.setCurrentPosition(uVideoView.currentPosition)
                }, TrimErrorConsumer, TrimNoOpAction)
    }

    /**
     * Disposing an already disposed subscription does nothing in RxJava, so repeated calls from
     * onPause and startPlaybackTimer are fine.
     */
    private fun disposeFrameTimer() {
        frameDisposable?.dispose()
    }

    private fun updateDurationText() {
        // Formats with the default locale. Example: start 1500 and end 4250 give 2750 / 1000f =
        // 2.75, which prints as "2.8".
        val selectedDuration = String.format("%.1f", (videoRangeSeekBar.endPosition - videoRangeSeekBar.startPosition) / 1000f)
        tvDuration.text = resources.getString(R.string.video_trim_selected, "$selectedDuration s")
    }

    /**
     * Playback is paused while dragging; onDragStop starts it again.
     */
    override fun onDragStart() {
        uVideoView.pause()
    }

    override fun onStartChanged(videoRange: Long) {
        // Seeks only when the playhead now lies before the new start. Moving the start earlier
        // leaves the playhead where it is.
        if (uVideoView.currentPosition < videoRange) {
            uVideoView.seekTo(videoRange.toInt())
        }
        updateDurationText()
    }

    override fun onEndChanged(videoRange: Long) {
        // Same idea for the end: seeks only when the playhead now lies past the new end.
        if (uVideoView.currentPosition > videoRange) {
            uVideoView.seekTo(videoRange.toInt())
        }
        updateDurationText()
    }

    override fun onDragStop() {
        uVideoView.start()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 101 returning OK is passed on to this screen's caller, and the screen
        // closes.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    fun onDone(view: View) {
        // Both branches below call this with true. When logged out, it runs only once doAfterLogin
        // invokes its callback.
        val continueAction: (Boolean) -> Unit = { canContinue ->
            if (canContinue) {
                AnalyticsTracker.track(this@VideoTrimActivity, TrackEvent.click_next_in_clip_page, null)
                processingDialog.show(this)

                val range = videoRangeSeekBar
                // Trims exactly the seek bar's current start and end. The listener's UI work goes
                // through runOnUiThread. Success hands the output to handleVideoPath, which
                // decides whether to re-encode.
                shortVideoTrimmer?.trim(range.startPosition, range.endPosition, object : PLVideoSaveListener {
                    override fun onSaveVideoSuccess(savePath: String) {
                        Timber.tag("video_path_debug").d("trim output path: $savePath")
                        handleVideoPath(savePath)
                    }

                    override fun onSaveVideoFailed(errorCode: Int) {
                        this@VideoTrimActivity.runOnUiThread {
                            processingDialog.dismiss()
                            Toast.makeText(this@VideoTrimActivity, R.string.video_save_failed, Toast.LENGTH_SHORT).show()
                            Timber.e(SaveErrorCodes.message(errorCode))
                        }
                    }

                    override fun onProgressUpdate(progress: Float) {
                        // Trimming covers the first 70 % of the overall progress.
                        val uiProgress = (100 * progress * 0.7).toInt()
                        runOnUiThread {
                            processingDialog.setProgressText("$uiProgress %")
                        }
                    }

                    override fun onSaveVideoCanceled() {
                        this@VideoTrimActivity.runOnUiThread {
                            processingDialog.dismiss()
                        }
                    }
                })
            }
        }

        if (userHelper.isLoggedIn()) {
            continueAction(true)
        } else {
            doAfterLogin(SignupScene.FROM_NO_WHERE) { continueAction(true) }
        }
    }

    /**
     * The value read into duration is the output file's video bitrate, and it drives the transcode
     * decision. A read failure yields -1.
     */
    private fun handleVideoPath(path: String) {
        val metadataRetriever = PLMediaFile(path)
        val duration = try {
            metadataRetriever.getVideoBitrate()
        } catch (e: Throwable) {
            e.printStackTrace()
            -1
        }

        // Re-encode when the bitrate is unreadable or above 1800 * 1024.
        val needsTranscode = duration <= 1 || duration > 1024 * 1800
        if (!needsTranscode) {
            runOnUiThread { processingDialog.setProgressText("100 %") }
            startEdit(path)
        } else {
            // Rotated videos (90 or 270) get a width of 1280, others 720. The height keeps the
            // stored aspect ratio: an unrotated 1920×1080 file becomes 720×405, and a rotated
            // 1920×1080 file becomes 1280×720.
            val screenWidth = if (metadataRetriever.getVideoRotation() == 90 || metadataRetriever.getVideoRotation() == 270) 1280 else 720
            val screenHeight = (screenWidth.toFloat() * metadataRetriever.getVideoHeight() / metadataRetriever.getVideoWidth()).toInt()
            transcoder = PLShortVideoTranscoder(this, path, ShortVideoConfig.transcodeOutputPath(this))
            transcoder?.apply {
                // The target bitrate equals the threshold above, so the re-encoded file falls
                // within the accepted range.
                transcode(screenWidth, screenHeight, 1024 * 1800, object : PLVideoSaveListener {
                    override fun onSaveVideoSuccess(output: String) {
                        Timber.tag("video_path_debug").d("trim trans code path: $output")
                        startEdit(output)
                    }

                    override fun onSaveVideoFailed(errorCode: Int) {
                        this@VideoTrimActivity.runOnUiThread {
                            processingDialog.dismiss()
                            Toast.makeText(this@VideoTrimActivity, R.string.video_save_failed, Toast.LENGTH_SHORT).show()
                        }
                    }

                    override fun onProgressUpdate(progress: Float) {
                        // Transcoding covers the remaining 30 % of the overall progress.
                        val uiProgress = (30 * progress).toInt() + 70
                        runOnUiThread {
                            processingDialog.setProgressText("$uiProgress %")
                        }
                    }

                    override fun onSaveVideoCanceled() {
                    }
                })
            }
        }
        // Released after the bitrate, rotation and size have been read. The transcoder was given
        // the path, not this object.
        metadataRetriever.release()
    }

    /**
     * filePath is the trimmed or transcoded file. The metadata keeps the originally picked path,
     * plus the group_id extra (default -1) and the hash_tag extra from the launching intent.
     */
    private fun startEdit(filePath: String) {
        this@VideoTrimActivity.runOnUiThread {
            processingDialog.dismiss()
            val metaData = VideoMetaData(videoPath = videoPath, groupId = intent.getIntExtra("group_id", -1))
            VideoEditActivity.start(this@VideoTrimActivity, filePath, intent.getStringExtra("hash_tag"), "select_video", metaData, null)
        }
    }

    /**
     * The position timer is stopped here and restarts only through startPlaybackTimer, which runs
     * from the prepared listener.
     */
    override fun onPause() {
        super.onPause()
        if (uVideoView.isPlaying) {
            uVideoView.pause()
        }
        disposeFrameTimer()
    }


    override fun onResume() {
        super.onResume()
        uVideoView.resume()

        // Thumbnail dimensions depend on how many frames the adapter holds.
        val quality = FrameExtractor.thumbnailSize(this, frameAdapter.frameCount())
        val path = this.videoPath
        if (path != null) {
            // Earlier extraction is disposed so two runs never write into the adapter at once.
            resumeDisposable?.dispose()
            // Extraction runs on the io scheduler. Each emitted pair is applied to the adapter on
            // the main thread with setFrame(first, second).
            resumeDisposable = FrameExtractor.extractFrames(this, "video_trim", path, frameAdapter.frameCount(), quality.first, quality.second)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ data ->
                        frameAdapter.setFrame(data.first, data.second)
                    }, PrintStackTraceConsumer, NoOpAction)
        }
    }

    /**
     * Releases the player, destroys the trimmer, cancels any running transcode and stops thumbnail
     * extraction.
     */
    override fun onDestroy() {
        super.onDestroy()
        uVideoView.stopPlayback()
        shortVideoTrimmer?.destroy()
        if (transcoder != null) {
            transcoder?.cancelTranscode()
        }
        resumeDisposable?.dispose()
    }

    companion object
}
