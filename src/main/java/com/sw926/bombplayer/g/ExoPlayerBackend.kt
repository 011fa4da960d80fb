package com.sw926.bombplayer.g

import timber.log.Timber

import android.content.Context
import android.net.Uri
import android.view.ViewGroup
import com.google.android.exoplayer2.d0
import com.google.android.exoplayer2.h0
import com.google.android.exoplayer2.l0
import com.google.android.exoplayer2.source.q_2
import com.google.android.exoplayer2.source.s_2
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.u0
import com.google.android.exoplayer2.upstream.a0
import com.google.android.exoplayer2.upstream.m_2
import com.google.android.exoplayer2.upstream.v
import com.google.android.exoplayer2.video.p_2
import com.google.android.exoplayer2.x
import com.google.android.exoplayer2.x0.c
import com.google.android.exoplayer2.y0.l_2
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
    loadControl: d0,
    dataSourceFactory: m_2.a_2,
    private val logTag: String
) : l0.a_2, p_2, l_2, PlayerBackend, c {

    /**
     * Held weakly, so the backend does not keep the view alive. If it has been collected, attachTo
     * builds a new one.
     */
    private var textureViewRef: WeakReference<BombTextureView>? = null

    private val mediaSourceFactory: s_2.a_2 = s_2.a_2(dataSourceFactory)
    private val player: u0
    private var mediaUrl: String? = null
    private var mediaInfo: Any? = null
    private val listeners = mutableSetOf<WeakReference<BombPlayerListener>>()
    private var analyticsListener: AnalyticsListener? = null
    private var scaleType: ScaleType = ScaleType.FIT_CENTER
    override var released: Boolean = false
        private set

    override val playbackState: PlaybackState
        get() {
            return when (player.playbackState) {
                3 -> if (player.g()) PlaybackState.Playing else PlaybackState.Paused
                2 -> PlaybackState.Buffering
                4 -> PlaybackState.Ended
                else -> PlaybackState.Stopped
            }
        }

    override val currentPosition: Long
        get() = player.currentPosition
    override val duration: Long
        get() = player.S()
    override val bufferedPosition: Long
        get() = player.R()

    override val exoPlayer: l0
        get() = player

    init {
        val trackSelector = DefaultTrackSelector(context)
        player = u0.b(context)
            .c(trackSelector)
            .b(loadControl)
            .a()
        player.M(this)
        player.O(this)
        player.L(this)
        player.K(this)
        // Set before any prepare(), so every media source this factory builds uses the retry
        // policy.
        mediaSourceFactory.b(RetryPolicy())
    }

    override fun isAttachedTo(bombPlayer: BombPlayer): Boolean {
        val textureView = textureViewRef?.get()
        return textureView?.parent != null && textureView.parent == bombPlayer
    }

    override fun setRepeatEnabled(enabled: Boolean) {
        // 1: repeat one, 0: repeat off
        if (enabled) {
            player.g0(1)
        } else {
            player.g0(0)
        }
    }

    override fun L(reason: Int) {
        Timber.i("$logTag: onPositionDiscontinuity $reason")
        // Only reason 0 is forwarded to the container and listeners; other reasons are just
        // logged.
        if (reason == 0) {
            val bombPlayer = textureViewRef?.get()?.parent as? BombPlayer
            bombPlayer?.onPositionDiscontinuity()
            listeners.forEach {
                it.get()?.onPositionDiscontinuity()
            }
        }
    }

    override fun detachFrom(bombPlayer: BombPlayer) {
        // Playback is paused and listeners are notified even when the view is not inside this
        // container.
        player.f0(false)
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

    override fun S(error: x) {
        Timber.e("$logTag: play error: ${error.message}")
        val bombPlayer = textureViewRef?.get()?.parent as? BombPlayer
        bombPlayer?.onError(error)
        player.n()

        listeners.forEach {
            it.get()?.onError(error)
        }

    }

    override fun onBandwidthSample(elapsedMs: Long, bytesLoaded: Long, bitrateEstimate: Long) {
        listeners.forEach {
            it.get()?.onBandwidthSample(elapsedMs, bytesLoaded, bitrateEstimate)
        }
    }

    override fun seekTo(bombPlayer: BombPlayer, position: Long) {
        Timber.e("seekTo position: $position")
        // Seeks are honoured only from the container that currently holds the texture view.
        if (textureViewRef?.get()?.parent == bombPlayer) {
            player.m(position)
        } else {
            Timber.w("seekTo from a backend container")
        }
    }

    override fun c() {
        val bombPlayer = textureViewRef?.get()?.parent as? BombPlayer
        bombPlayer?.onRenderedFirstFrame()
        listeners.forEach {
            it.get()?.onRenderedFirstFrame()
        }
    }

    override fun d(eventTime: c.a_2, loadEventInfo: q_2.b, mediaLoadData: q_2.c) {
        analyticsListener?.d(eventTime, loadEventInfo, mediaLoadData)
    }

    override fun d0(playWhenReady: Boolean, playbackState: Int) {
        Timber.i("$logTag: onPlayerStateChanged: ${playbackState}, playWhenReady = $playWhenReady")

        val bombPlayer = textureViewRef?.get()?.parent as? BombPlayer
        // Passes the mapped state read from the player now, not the raw playbackState argument, so
        // the container and listeners both get the same value.
        bombPlayer?.onPlaybackStateChanged(this.playbackState)
        listeners.forEach {
            it.get()?.onPlaybackStateChanged(this.playbackState)
        }
    }

    override fun e(eventTime: c.a_2, loadEventInfo: q_2.b, mediaLoadData: q_2.c) {
        super<c>.e(eventTime, loadEventInfo, mediaLoadData)
        analyticsListener?.e(eventTime, loadEventInfo, mediaLoadData)
    }


    override fun f(
        eventTime: c.a_2,
        loadEventInfo: q_2.b,
        mediaLoadData: q_2.c,
        error: IOException,
        wasCanceled: Boolean
    ) {
        super<c>.f(eventTime, loadEventInfo, mediaLoadData, error, wasCanceled)
        analyticsListener?.f(eventTime, loadEventInfo, mediaLoadData, error, wasCanceled)
    }

    override fun g(eventTime: c.a_2, loadEventInfo: q_2.b, mediaLoadData: q_2.c) {
        analyticsListener?.g(eventTime, loadEventInfo, mediaLoadData)
    }

    override fun i(eventTime: c.a_2, count: Int, durationMs: Long, elapsedMs: Long) {
        super<c>.i(eventTime, count, durationMs, elapsedMs)
        analyticsListener?.i(eventTime, count, durationMs, elapsedMs)
    }

    override fun j(width: Int, height: Int, unappliedRotationDegrees: Int, pixelWidthHeightRatio: Float) {
        Timber.e("$logTag: onVideoSizeChanged: $width, $height")
        textureViewRef?.get()?.setVideoSize(width, height)

        val bombPlayer = textureViewRef?.get()?.parent as? BombPlayer
        bombPlayer?.onVideoSizeChanged(width, height)
    }

    override fun prepare(mediaUrl: String?, mediaInfo: Any?) {
        this.mediaInfo = mediaInfo
        val hasPlaybackError = player.T() != null
        // Reload only when the URL changes, nothing was loaded yet, an error is pending, or the
        // player is not in state 3 (Playing/Paused). The same URL while in state 3 keeps the
        // current position.
        if (this.mediaUrl == null || this.mediaUrl != mediaUrl || hasPlaybackError || player.getPlaybackState() != 3) {
            // Only states 3 and 2 (Playing/Paused, Buffering) are stopped before the new source is
            // set.
            if (player.getPlaybackState() == 3 || player.getPlaybackState() == 2) {
                player.n()
            }
            this.mediaUrl = mediaUrl
            // A null URL loads nothing but still clears mediaUrl, so a later resume() will not
            // start playback.
            this.mediaUrl?.let {
                Timber.tag("player_analytics").d("player prepare")
                player.W(mediaSourceFactory.a(Uri.parse(this.mediaUrl)))
            }
        }
    }

    override fun attachTo(bombPlayer: BombPlayer, size: VideoSize?) {
        val textureView = textureViewRef?.get()
        // The view is reused only when it exists and was built with the same context as the new
        // container. Otherwise a fresh view is created and the old container is told it was
        // detached.
        if (textureView != null && textureView.context == bombPlayer.context) {
            textureView.scaleType = scaleType
            val lastParent = textureViewRef?.get()?.parent as? ViewGroup
            // When the view is already in this container, nothing is moved and onAttached is not
            // sent again.
            if (lastParent == null) {
                bombPlayer.addView(textureView)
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

        // The player's output is rebound on every attach, including when the view was just
        // replaced.
        player.j0(textureViewRef?.get()?.textureView)
        size?.let {
            textureViewRef?.get()?.setVideoSize(it.width, it.height)
        }
        listeners.forEach {
            it.get()?.onAttached(bombPlayer)
        }
    }

    override fun resume() {
        Timber.tag("player_analytics").i("resume")
        // Playback resumes only while the texture view sits in a parent and a URL has been
        // prepared.
        player.f0(textureViewRef?.get()?.parent != null && mediaUrl != null)
    }

    override fun pause() {
        player.f0(false)
    }

    override fun start() {
        // Already playing: skip, so the "start" analytics event is logged once per transition.
        if (!player.g()) {
            Timber.tag("player_analytics").i("start")
            player.f0(true)
        }
    }

    override fun stop() {
        player.f0(false)
        player.n()
    }

    override fun release() {
        player.n()
        player.Y()
        player.b0(this)
        player.a0(this)
        player.d0(this)
        player.Z(this)
        val bombPlayer = textureViewRef?.get()?.parent as? BombPlayer
        bombPlayer?.onDetached()
        this.mediaUrl = null
        if (textureViewRef?.get() != null) {
            (textureViewRef?.get()?.parent as? ViewGroup)?.removeView(textureViewRef?.get())
        }
        textureViewRef = null
        // Set last, after the view has been removed and the URL cleared.
        released = true
        Timber.e("$logTag: release !!!")
    }

    /**
     * Add callback
     */
    fun addListener(listener: BombPlayerListener) {
        // Identity match against listeners still alive; a listener already present is not added
        // twice.
        val found = listeners.find { it.get() === listener }
        if (found == null) {
            listeners.add(WeakReference(listener))
        }
    }

    override fun K(eventTime: c.a_2, error: x) {
    }

    fun setAnalyticsListener(analyticsListener: AnalyticsListener) {
        this.analyticsListener = analyticsListener
    }

    override fun v(eventTime: c.a_2, playWhenReady: Boolean, playbackState: Int) {
        val al = analyticsListener
        // Analytics fire only on state 3; playWhenReady decides between "started" and "ready".
        if (al != null && playbackState == 3) {
            if (playWhenReady) {
                al.onPlaybackStarted(eventTime.a, this@ExoPlayerBackend.mediaInfo)
            } else {
                al.onPlaybackReady(eventTime.a, this@ExoPlayerBackend.mediaInfo)
            }
        }
    }

    /**
     * Takes effect on the next attachTo; the view currently shown keeps its old scale type.
     */
    override fun setScaleType(scaleType: ScaleType) {
        this.scaleType = scaleType
    }

    class RetryPolicy : v() {
        override fun a(i: Int): Int = super.a(i)

        override fun b(dataType: Int, loadDurationMs: Long, exception: IOException?, errorCount: Int): Long {
            // these errors are not retried
            val retryNotAllow = exception is a0.h_2 ||
                    exception is FileNotFoundException ||
                    exception is h0
            // Retry delay grows by one second per failure, capped at two seconds: errorCount 1
            // gives 0 ms, 2 gives 1000 ms, 3 or more gives 2000 ms.
            return if (retryNotAllow) {
                // unset time: no retry
                -9223372036854775807L
            } else ((errorCount - 1) * 1000).coerceAtMost(2000).toLong()
        }
    }
}
