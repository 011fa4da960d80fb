/*
 * Wraps an ExoPlayer SimpleExoPlayer as a PlayerBackend that renders into one BombTextureView,
 * which is moved between BombPlayer containers. Player events arrive through the listener
 * interfaces this class implements. They are translated, for example from numeric state to
 * PlaybackState, and forwarded to the BombPlayer that currently parents the texture view and to
 * weakly held BombPlayerListeners. Load and bandwidth analytics go to a single optional
 * AnalyticsListener. Because the view's parent decides which container gets callbacks, attachTo
 * must run before events can reach any container; release tears down the player and view, after
 * which the ExoPlayer instance cannot be used again.
 */
package com.sw926.bombplayer.g

import timber.log.Timber

import android.content.Context
import android.net.Uri
import android.view.ViewGroup
import com.google.android.exoplayer2.LoadControl
import com.google.android.exoplayer2.ParserException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.MediaSourceEventListener
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy
import com.google.android.exoplayer2.video.VideoListener
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.analytics.AnalyticsListener as ExoAnalyticsListener
import com.google.android.exoplayer2.audio.AudioListener
import com.sw926.bombplayer.AnalyticsListener
import com.sw926.bombplayer.BombPlayer
import com.sw926.bombplayer.BombPlayerListener
import com.sw926.bombplayer.BombTextureView
import com.sw926.bombplayer.PlayerBackend
import com.sw926.bombplayer.PlaybackState
import com.sw926.bombplayer.h.ScaleType
import com.sw926.bombplayer.h.VideoSize
import java.io.FileNotFoundException
import java.io.IOException
import java.lang.ref.WeakReference

class ExoPlayerBackend(
    context: Context,
    loadControl: LoadControl,
    dataSourceFactory: DataSource.Factory,
    private val logTag: String
) : Player.EventListener, VideoListener, AudioListener, PlayerBackend, ExoAnalyticsListener {

    /**
     * Weak, so the backend does not keep the view alive; once it is collected, parent lookups
     * yield null and container callbacks are skipped.
     */
    private var textureViewRef: WeakReference<BombTextureView>? = null

    /**
     * Built once from the injected data source factory; the init block installs RetryPolicy on it
     * before prepare can run, so every media source it creates uses that policy.
     */
    private val mediaSourceFactory: ProgressiveMediaSource.Factory = ProgressiveMediaSource.Factory(dataSourceFactory)
    private val player: SimpleExoPlayer
    /**
     * Last prepared URL: prepare compares against it to skip re-preparing, release clears it, and
     * resume only plays while it is non-null.
     */
    private var mediaUrl: String? = null
    /**
     * Opaque value handed back to the analytics listener with playback started and ready events;
     * it is replaced on every prepare call, even when the current source is kept.
     */
    private var mediaInfo: Any? = null
    /**
     * Dead references stay in the set; every dispatch skips them because get() returns null.
     */
    private val listeners = mutableSetOf<WeakReference<BombPlayerListener>>()
    private var analyticsListener: AnalyticsListener? = null
    /**
     * Only applied to the texture view inside attachTo, so a new value from setScaleType takes
     * effect on the next attach.
     */
    private var scaleType: ScaleType = ScaleType.FIT_CENTER
    override var released: Boolean = false
        private set

    /**
     * Maps ExoPlayer's numeric state: 3 (ready) splits by playWhenReady, 2 is buffering, 4 is
     * ended, and idle or anything else is Stopped. For example, ready with playWhenReady false
     * gives Paused.
     */
    override val playbackState: PlaybackState
        get() {
            return when (player.playbackState) {
                3 -> if (player.playWhenReady) PlaybackState.Playing else PlaybackState.Paused
                2 -> PlaybackState.Buffering
                4 -> PlaybackState.Ended
                else -> PlaybackState.Stopped
            }
        }

    override val currentPosition: Long
        get() = player.currentPosition
    override val duration: Long
        get() = player.duration
    override val bufferedPosition: Long
        get() = player.bufferedPosition

    override val exoPlayer: Player
        get() = player

    /**
     * This one object is registered for player, video, audio and analytics callbacks; release
     * removes all four registrations.
     */
    init {
        val trackSelector = DefaultTrackSelector(context)
        player = SimpleExoPlayer.Builder(context)
            .setTrackSelector(trackSelector)
            .setLoadControl(loadControl)
            .build()
        player.addListener(this)
        player.addVideoListener(this)
        player.addAudioListener(this)
        player.addAnalyticsListener(this)
        mediaSourceFactory.setLoadErrorHandlingPolicy(RetryPolicy())
    }

    /**
     * True only when the texture view still exists and its direct parent is this container.
     */
    override fun isAttachedTo(bombPlayer: BombPlayer): Boolean {
        val textureView = textureViewRef?.get()
        return textureView?.parent != null && textureView.parent == bombPlayer
    }

    override fun setRepeatEnabled(enabled: Boolean) {
        // 1: repeat one, 0: repeat off
        if (enabled) {
            player.setRepeatMode(1)
        } else {
            player.setRepeatMode(0)
        }
    }

    /**
     * Only reason 0, the period transition such as a repeat looping back to the start, is
     * forwarded; seeks and other jumps are only logged.
     */
    override fun onPositionDiscontinuity(reason: Int) {
        Timber.i("$logTag: onPositionDiscontinuity $reason")
        if (reason == 0) {
            val bombPlayer = textureViewRef?.get()?.parent as? BombPlayer
            bombPlayer?.onPositionDiscontinuity()
            listeners.forEach {
                it.get()?.onPositionDiscontinuity()
            }
        }
    }

    /**
     * Pauses first, so playback stops even if this container does not own the view. The view is
     * removed and onDetached called only when bombPlayer is its parent, but listeners get
     * onDetached with bombPlayer in every case.
     */
    override fun detachFrom(bombPlayer: BombPlayer) {
        player.setPlayWhenReady(false)
        val textureView = textureViewRef?.get()
        if (textureView != null) {
            if (textureView.parent != null && textureView.parent == bombPlayer) {
                (textureView.parent as? ViewGroup)?.removeView(textureView)
                bombPlayer.onDetached()
            }
        }
        listeners.forEach {
            it.get()?.onDetached(bombPlayer)
        }
    }

    /**
     * The container and listeners are notified and the player is stopped, leaving it idle; prepare
     * treats a recorded playback error as a reason to prepare again.
     */
    override fun onPlayerError(error: ExoPlaybackException) {
        Timber.e("$logTag: play error: ${error.message}")
        val bombPlayer = textureViewRef?.get()?.parent as? BombPlayer
        bombPlayer?.onError(error)
        player.stop()

        listeners.forEach {
            it.get()?.onError(error)
        }

    }

    /**
     * Forwarded only to registered listeners, not to the container or the analytics listener.
     */
    override fun onBandwidthSample(elapsedMs: Long, bytesLoaded: Long, bitrateEstimate: Long) {
        listeners.forEach {
            it.get()?.onBandwidthSample(elapsedMs, bytesLoaded, bitrateEstimate)
        }
    }

    /**
     * Seeks only when the requesting container currently holds the texture view, so a container
     * the view has moved away from cannot move playback.
     */
    override fun seekTo(bombPlayer: BombPlayer, position: Long) {
        Timber.e("seekTo position: $position")
        if (textureViewRef?.get()?.parent == bombPlayer) {
            player.seekTo(position)
        } else {
            Timber.w("seekTo from a backend container")
        }
    }

    override fun onRenderedFirstFrame() {
        val bombPlayer = textureViewRef?.get()?.parent as? BombPlayer
        bombPlayer?.onRenderedFirstFrame()
        listeners.forEach {
            it.get()?.onRenderedFirstFrame()
        }
    }

    /**
     * These load callbacks only relay to the optional analytics listener; where present, the super
     * calls run the interface's empty defaults.
     */
    override fun onLoadStarted(eventTime: ExoAnalyticsListener.EventTime, loadEventInfo: MediaSourceEventListener.LoadEventInfo, mediaLoadData: MediaSourceEventListener.MediaLoadData) {
        analyticsListener?.onLoadStarted(eventTime, loadEventInfo, mediaLoadData)
    }

    /**
     * Sends the mapped this.playbackState rather than the raw argument, so ready with
     * playWhenReady false reaches everyone as Paused.
     */
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        Timber.i("$logTag: onPlayerStateChanged: ${playbackState}, playWhenReady = $playWhenReady")

        val bombPlayer = textureViewRef?.get()?.parent as? BombPlayer
        bombPlayer?.onPlaybackStateChanged(this.playbackState)
        listeners.forEach {
            it.get()?.onPlaybackStateChanged(this.playbackState)
        }
    }

    override fun onLoadCompleted(eventTime: ExoAnalyticsListener.EventTime, loadEventInfo: MediaSourceEventListener.LoadEventInfo, mediaLoadData: MediaSourceEventListener.MediaLoadData) {
        super<ExoAnalyticsListener>.onLoadCompleted(eventTime, loadEventInfo, mediaLoadData)
        analyticsListener?.onLoadCompleted(eventTime, loadEventInfo, mediaLoadData)
    }


    override fun onLoadError(
        eventTime: ExoAnalyticsListener.EventTime,
        loadEventInfo: MediaSourceEventListener.LoadEventInfo,
        mediaLoadData: MediaSourceEventListener.MediaLoadData,
        error: IOException,
        wasCanceled: Boolean
    ) {
        super<ExoAnalyticsListener>.onLoadError(eventTime, loadEventInfo, mediaLoadData, error, wasCanceled)
        analyticsListener?.onLoadError(eventTime, loadEventInfo, mediaLoadData, error, wasCanceled)
    }

    override fun onLoadCanceled(eventTime: ExoAnalyticsListener.EventTime, loadEventInfo: MediaSourceEventListener.LoadEventInfo, mediaLoadData: MediaSourceEventListener.MediaLoadData) {
        analyticsListener?.onLoadCanceled(eventTime, loadEventInfo, mediaLoadData)
    }

    override fun onBandwidthEstimate(eventTime: ExoAnalyticsListener.EventTime, count: Int, durationMs: Long, elapsedMs: Long) {
        super<ExoAnalyticsListener>.onBandwidthEstimate(eventTime, count, durationMs, elapsedMs)
        analyticsListener?.onBandwidthEstimate(eventTime, count, durationMs, elapsedMs)
    }

    /**
     * The size goes to the texture view for scaling and to the container; registered listeners are
     * not told.
     */
    override fun onVideoSizeChanged(width: Int, height: Int, unappliedRotationDegrees: Int, pixelWidthHeightRatio: Float) {
        Timber.e("$logTag: onVideoSizeChanged: $width, $height")
        textureViewRef?.get()?.setVideoSize(width, height)

        val bombPlayer = textureViewRef?.get()?.parent as? BombPlayer
        bombPlayer?.onVideoSizeChanged(width, height)
    }

    /**
     * Re-prepares when no URL is set, the URL differs, an error is recorded, or the state is not
     * ready (3). For example, the same URL while buffering still re-prepares, while the same URL
     * when ready without an error keeps the source and only updates mediaInfo.
     */
    override fun prepare(mediaUrl: String?, mediaInfo: Any?) {
        this.mediaInfo = mediaInfo
        val hasPlaybackError = player.playbackError != null
        if (this.mediaUrl == null || this.mediaUrl != mediaUrl || hasPlaybackError || player.getPlaybackState() != 3) {
            // Stops first only when ready or buffering, so the old source is dropped before a new
            // one is prepared.
            if (player.getPlaybackState() == 3 || player.getPlaybackState() == 2) {
                player.stop()
            }
            this.mediaUrl = mediaUrl
            // A null URL leaves mediaUrl null and prepares nothing, so resume will not start
            // playback.
            this.mediaUrl?.let {
                Timber.tag("player_analytics").d("player prepare")
                player.prepare(mediaSourceFactory.createMediaSource(Uri.parse(this.mediaUrl)))
            }
        }
    }

    /**
     * An existing view with the same Context is added if it has no parent, or moved with the old
     * container getting onDetached first; it is left alone if already here. A missing view or a
     * different Context creates a new view, and the old view's container gets onDetached.
     */
    override fun attachTo(bombPlayer: BombPlayer, size: VideoSize?) {
        val textureView = textureViewRef?.get()
        if (textureView != null && textureView.context == bombPlayer.context) {
            textureView.scaleType = scaleType
            val lastParent = textureViewRef?.get()?.parent as? ViewGroup
            if (lastParent == null) {
                bombPlayer.addView(textureView)
                bombPlayer.onAttached()
            } else if (lastParent != bombPlayer) {
                (lastParent as? BombPlayer)?.onDetached()
                lastParent.removeView(textureView)
                bombPlayer.addView(textureView)
                bombPlayer.onAttached()
            }
        } else {
            (textureView?.parent as? BombPlayer)?.onDetached()
            val newTextureView = BombTextureView(bombPlayer.context)
            newTextureView.scaleType = scaleType
            textureViewRef = WeakReference(newTextureView)
            bombPlayer.addView(newTextureView)
            bombPlayer.onAttached()
        }

        // Runs on every path, so the player renders to the current view even when nothing moved.
        player.setVideoTextureView(textureViewRef?.get()?.textureView)
        // Applies a known size to the view right away instead of waiting for onVideoSizeChanged.
        size?.let {
            textureViewRef?.get()?.setVideoSize(it.width, it.height)
        }
        listeners.forEach {
            it.get()?.onAttached(bombPlayer)
        }
    }

    override fun resume() {
        Timber.tag("player_analytics").i("resume")
        // Plays only when the view sits in a container and a URL was prepared; otherwise this sets
        // playWhenReady to false.
        player.setPlayWhenReady(textureViewRef?.get()?.parent != null && mediaUrl != null)
    }

    override fun pause() {
        player.setPlayWhenReady(false)
    }

    override fun start() {
        if (!player.playWhenReady) {
            Timber.tag("player_analytics").i("start")
            player.setPlayWhenReady(true)
        }
    }

    /**
     * Clearing playWhenReady before stopping keeps a later prepare paused until start or resume.
     */
    override fun stop() {
        player.setPlayWhenReady(false)
        player.stop()
    }

    /**
     * The container gets onDetached and the view is removed from it. Clearing textureViewRef makes
     * a later attachTo build a fresh view.
     */
    override fun release() {
        player.stop()
        player.release()
        player.removeListener(this)
        player.removeAudioListener(this)
        player.removeVideoListener(this)
        player.removeAnalyticsListener(this)
        val bombPlayer = textureViewRef?.get()?.parent as? BombPlayer
        bombPlayer?.onDetached()
        this.mediaUrl = null
        if (textureViewRef?.get() != null) {
            (textureViewRef?.get()?.parent as? ViewGroup)?.removeView(textureViewRef?.get())
        }
        textureViewRef = null
        released = true
        Timber.e("$logTag: release !!!")
    }

    /**
     * Add callback
     */
    fun addListener(listener: BombPlayerListener) {
        // Duplicates are found by identity against live referents, so adding the same listener
        // twice keeps one entry.
        val found = listeners.find { it.get() === listener }
        if (found == null) {
            listeners.add(WeakReference(listener))
        }
    }

    /**
     * Left empty; errors are handled by the Player.EventListener overload above.
     */
    override fun onPlayerError(eventTime: ExoAnalyticsListener.EventTime, error: ExoPlaybackException) {
    }

    /**
     * Single slot: each call replaces the previous listener.
     */
    fun setAnalyticsListener(analyticsListener: AnalyticsListener) {
        this.analyticsListener = analyticsListener
    }

    /**
     * Reports only on state 3 (ready): with playWhenReady it is started, otherwise ready. Both
     * carry the event's realtime timestamp and the current mediaInfo.
     */
    override fun onPlayerStateChanged(eventTime: ExoAnalyticsListener.EventTime, playWhenReady: Boolean, playbackState: Int) {
        val al = analyticsListener
        if (al != null && playbackState == 3) {
            if (playWhenReady) {
                al.onPlaybackStarted(eventTime.realtimeMs, this@ExoPlayerBackend.mediaInfo)
            } else {
                al.onPlaybackReady(eventTime.realtimeMs, this@ExoPlayerBackend.mediaInfo)
            }
        }
    }

    override fun setScaleType(scaleType: ScaleType) {
        this.scaleType = scaleType
    }

    /**
     * Keeps the default minimum retry count and changes only the delay between retries.
     */
    class RetryPolicy : DefaultLoadErrorHandlingPolicy() {
        override fun getMinimumLoadableRetryCount(i: Int): Int = super.getMinimumLoadableRetryCount(i)

        /**
         * The delay grows with errorCount and is capped. For example, 1 gives 0 ms, 2 gives 1000
         * ms, and 3 or more give 2000 ms.
         */
        override fun getRetryDelayMsFor(dataType: Int, loadDurationMs: Long, exception: IOException?, errorCount: Int): Long {
            // these errors are not retried
            val retryNotAllow = exception is HttpDataSource.InvalidResponseCodeException ||
                    exception is FileNotFoundException ||
                    exception is ParserException
            return if (retryNotAllow) {
                // unset time: no retry
                -9223372036854775807L
            } else ((errorCount - 1) * 1000).coerceAtMost(2000).toLong()
        }
    }
}
