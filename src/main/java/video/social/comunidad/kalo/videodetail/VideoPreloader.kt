/*
 * Owns one on-disk MediaCache for video and hands out one ExoPlayer-based backend per Activity
 * instance, each reading through that cache. preload queues work on a single background thread
 * that copies the start of a URL into the cache, skipping URLs already handled and URLs with more
 * than 128 KB cached. The same object listens to every backend it creates: it reports video-end
 * tracking and posts one PlaybackStartedEvent on the first Playing state. The cache size is fixed
 * at construction from the free disk space.
 */
package video.social.comunidad.kalo.videodetail

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.net.Uri
import android.os.StatFs
import android.util.Log
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.upstream.DefaultAllocator
import com.sw926.bombplayer.AnalyticsListener
import com.sw926.bombplayer.BombPlayer
import com.sw926.bombplayer.BombPlayerListener
import com.sw926.bombplayer.PlaybackState
import com.sw926.bombplayer.PlayerBackend
import com.sw926.bombplayer.g.ExoPlayerBackend
import com.sw926.bombplayer.g.MediaCache
import java.io.File
import java.io.IOException
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import org.greenrobot.eventbus.EventBus
import timber.log.Timber
import video.social.comunidad.kalo.core.util.AdEventTracker
import video.social.comunidad.kalo.retrofit.schema.VideoTrackingTag

class VideoPreloader(context: Application, videoBehaviorTrackerHelper: VideoEventTracker) : BombPlayerListener, AnalyticsListener {
    /**
     * Shared by all backends, not kept per backend.
     */
    private var playbackStarted = false

    private val application: Application = context
    private val trackerHelper: VideoEventTracker = videoBehaviorTrackerHelper

    /**
     * Each entry is dropped at the next lookup once its backend reports isReleased.
     */
    private val mediaManagers: MutableMap<String, PlayerBackend> = LinkedHashMap()

    private val cache: MediaCache

    /**
     * Checked before each preload and handed to CacheUtil.cache, which stops an ongoing copy with
     * InterruptedException once it is true.
     */
    private val cancelled: AtomicBoolean = AtomicBoolean(false)
    /**
     * URLs already cached or skipped; read and written only inside preloadVideo on the executor
     * thread.
     */
    private val queuedUrls: MutableSet<String> = LinkedHashSet()
    /**
     * A single thread, so preloads run one at a time in submission order.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    init {
        // Upstream HTTP source, with this user agent, used for cache misses.
        val dataSourceFactory = com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory("kalo_android")

        var cacheDir = application.externalCacheDir

        // Uses the external cache when it exists and falls back to the internal cache directory.
        // The media_gif folder is created in whichever directory is used.
        if (cacheDir != null && cacheDir.exists()) {
            cacheDir = File(application.externalCacheDir, "/media_gif/")
            cacheDir.mkdirs()
        } else {
            cacheDir = File(application.cacheDir, "/media_gif/")
            cacheDir.mkdirs()
        }

        // Free space of the chosen folder; on failure the 20 MB fallback below is used.
        val freeSpace: Long? = try {
            StatFs(cacheDir.path).availableBytes
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
        val fs = freeSpace ?: 20971520L

        // 30% of the free space, at most 100 MB and, where the disk has room, at least 20 MB
        val maxCacheSize = 104857600L
        val minCacheSize = 20971520L
        // Examples: 1 GB free gives about 322 MB, capped to 100 MB; 50 MB free gives 15 MB, raised
        // to 20 MB; unknown space counts as 20 MB free and gives 6291456 bytes, not raised because
        // free space is not above 20 MB.
        var maxSize = (fs * 0.3).toLong()
        if (maxSize > maxCacheSize) {
            maxSize = maxCacheSize
        } else if ((maxSize + 1) <= minCacheSize && fs > minCacheSize) {
            maxSize = minCacheSize
        }

        val cacheSize = maxSize

        // The directory above serves only the free-space check; MediaCache receives just the
        // folder name media_gif.
        cache = MediaCache(application, "media_gif", cacheSize, MediaDataSourceFactory(application.applicationContext), dataSourceFactory)
    }

    private fun createMediaManager(context: Context, tag: String): ExoPlayerBackend {

        // Buffers: 50 s minimum, 100 s maximum, 1 s before playback starts or restarts after
        // rebuffering; 64 KB allocation segments, trimmed on reset.
        val loadControl = DefaultLoadControl.Builder().setBufferDurationsMs(50000, 100000, 1000, 1000).setAllocator(DefaultAllocator(true, 64 * 1024)).createDefaultLoadControl()

        val appContext = context.applicationContext
        // Every backend shares this preloader's cache, so preloaded bytes are served to playback.
        val mediaManager = ExoPlayerBackend(appContext, loadControl, cache, tag)

        mediaManager.addListener(this)

        return mediaManager
    }

    fun getVideoMediaManager(context: Activity): PlayerBackend {
        // One backend per Activity instance: two instances of the same Activity class differ in
        // hashCode and get separate backends.
        val key = context.javaClass.name + "_" + context.hashCode()
        Timber.w("getVideoMediaManager: $key")
        // A released backend's key is never asked for again, so its entry is dropped here.
        mediaManagers.values.removeAll { it.released }

        var player = mediaManagers[key]

        if (player == null) {
            Timber.w("create new manager for $key")
            val tag = context.javaClass.simpleName

            player = createMediaManager(context, tag)

            // This object is both player listener and analytics listener of every backend it
            // creates.
            player.setAnalyticsListener(this)

            mediaManagers[key] = player
        }

        return player
    }

    override fun onPrepared() {
    }

    override fun onPlaybackStart(position: Long, tag: Any?) {
        Timber.d("onPlayStart")

    }

    override fun onProgress(current: Long, duration: Long, bufferedDuration: Long) {
    }

    override fun onPlaybackEnd(position: Long, tag: Any?) {
        if (tag != null && tag is VideoTrackingTag) {
            // Position is in ms, so 2500 is logged as 2.5s.
            Timber.d("tracking end: video_id=" + tag.video.id + ", time=" + position / 1000f + "s")
            trackerHelper.trackVideoEnd(application, tag.trackingLocation, tag.video, position)
        }
    }

    override fun onRelease() {

    }

    override fun onError(e: Exception) {

        val errorMessage = e.message
        val st = Log.getStackTraceString(e)

        Timber.e("Play Error: $errorMessage\n\n$st")
    }

    override fun onLoadStarted(eventTime: com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime, loadEventInfo: com.google.android.exoplayer2.source.MediaSourceEventListener.LoadEventInfo, mediaLoadData: com.google.android.exoplayer2.source.MediaSourceEventListener.MediaLoadData) {
    }

    override fun onPlaybackStateChanged(playbackState: PlaybackState) {

        when (playbackState) {
            PlaybackState.Playing -> {
                if (!playbackStarted) {
                    playbackStarted = true
                    // Posted on the default EventBus only for the first Playing state seen by any
                    // backend.
                    EventBus.getDefault().post(PlaybackStartedEvent())
                }
            }
            else -> {
            }
        }
    }

    override fun onLoadCompleted(eventTime: com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime, loadEventInfo: com.google.android.exoplayer2.source.MediaSourceEventListener.LoadEventInfo, mediaLoadData: com.google.android.exoplayer2.source.MediaSourceEventListener.MediaLoadData) {
    }

    override fun onLoadCanceled(eventTime: com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime, loadEventInfo: com.google.android.exoplayer2.source.MediaSourceEventListener.LoadEventInfo, mediaLoadData: com.google.android.exoplayer2.source.MediaSourceEventListener.MediaLoadData) {
    }

    override fun onLoadError(eventTime: com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime, loadEventInfo: com.google.android.exoplayer2.source.MediaSourceEventListener.LoadEventInfo, mediaLoadData: com.google.android.exoplayer2.source.MediaSourceEventListener.MediaLoadData, error: IOException, wasCanceled: Boolean) {
    }

    override fun onBandwidthEstimate(eventTime: com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime, totalLoadTimeMs: Int, totalBytesLoaded: Long, bitrateEstimate: Long) {
    }

    override fun onPlayerAttached(player: BombPlayer) {
    }

    override fun onPlayerDetached(player: BombPlayer) {
    }

    /**
     * Returns how many bytes of the first 512 KB of the URL are already in the disk cache, read
     * from the second element of CacheUtil.getCached; 0 for a null URL or when nothing is cached.
     */
    fun getContentLength(videoUrl: String?): Long {

        var contentLength = 0L

        if (videoUrl != null) {
            val videoUri = Uri.parse(videoUrl)
            val dataSpec = com.google.android.exoplayer2.upstream.DataSpec(videoUri, 0, 524288L, null)
            val statsResult = com.google.android.exoplayer2.upstream.cache.CacheUtil.getCached(dataSpec, cache.diskCache, null)

            if (statsResult.second.toLong() > 0) {
                contentLength = statsResult.second.toLong()
            }
        }

        return contentLength
    }

    @SuppressLint("CheckResult")
    fun preload(videoUrl: String, startBytes: Long, logTag: String, videoId: Int?) {
        // Failures are logged per URL: a copy stopped by the cancelled flag surfaces as
        // InterruptedException, HTTP errors log only their message, and other errors also log the
        // stack trace.
        executor.execute {
            try {
                preloadVideo(videoUrl, startBytes, logTag, videoId)
            } catch (e: InterruptedException) {
                Timber.tag("video_preload").i("${Uri.parse(videoUrl).lastPathSegment} canceled")
            } catch (e: Throwable) {
                Timber.tag("video_preload").i("${Uri.parse(videoUrl).lastPathSegment}: ${e.message}")
                if (e !is com.google.android.exoplayer2.upstream.HttpDataSource.HttpDataSourceException) Timber.tag("video_preload").e(e)
            }
        }
    }

    @Throws(IOException::class, InterruptedException::class)
    private fun preloadVideo(videoUrl: String, length: Long, logTag: String, videoId: Int?) {

        if (cancelled.get()) {
            return
        }

        if (queuedUrls.contains(videoUrl)) {
            Timber.tag("video_preload").d("duplicate: ${Uri.parse(videoUrl).lastPathSegment}, video_id=$videoId")
            return
        }

        // Skip when the reported length is over 128 KB
        val contentLength = getContentLength(videoUrl)
        // Example: 200 KB already cached is over 131072 bytes, so the URL is remembered and
        // nothing is fetched.
        if (contentLength > 131072) {
            queuedUrls.add(videoUrl)
            Timber.tag("video_preload").d("skip: ${Uri.parse(videoUrl).lastPathSegment} ${AdEventTracker.formatSize(contentLength)} complete")
            return
        }

        val uri = Uri.parse(videoUrl)

        Timber.tag("video_preload").d("start_cache_video: $logTag, ${Uri.parse(videoUrl).lastPathSegment}, ${AdEventTracker.formatSize(length)}")

        // A length of zero or less caches the whole resource; otherwise the range starts at 0 and
        // spans length bytes.
        val dataSpec = if (length <= 0) {
            com.google.android.exoplayer2.upstream.DataSpec(uri)
        } else {
            com.google.android.exoplayer2.upstream.DataSpec(uri, 0, length, null)
        }

        // Blocks this worker thread until the range is cached, the copy fails or cancelled becomes
        // true.
        com.google.android.exoplayer2.upstream.cache.CacheUtil.cache(dataSpec, cache.diskCache, null, cache.upstreamFactory.createDataSource(), null, cancelled)

        // Only URLs with a video id are remembered, so a URL without one is checked again on its
        // next request.
        if (videoId != null) {
            queuedUrls.add(videoUrl)
        }

        Timber.tag("video_preload").d("complete: ${Uri.parse(videoUrl).lastPathSegment}, video_id=$videoId")
        // Logs the amount now cached within the first 512 KB.
        Timber.tag("video_http_content").d("Preload:  ${Uri.parse(videoUrl).lastPathSegment}, ${AdEventTracker.formatSize(getContentLength(videoUrl))}")
    }
}
