/*
 * Stand-in for BombPlayer (com.sw926.bombplayer), an unpublished player library: the container
 * view a PlayerBackend draws into. It hands its calls to the backend it is given and passes the
 * backend's events on to its listener.
 */
package com.sw926.bombplayer

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class BombPlayer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    var manager: PlayerBackend? = null
        private set

    /** Told of the backend's events while the backend draws in this container. */
    var listener: BombPlayerListener? = null

    val playbackState: PlaybackState get() = manager?.playbackState ?: PlaybackState.Stopped

    val currentPosition: Long get() = manager?.currentPosition ?: 0L

    val duration: Long get() = manager?.duration ?: 0L

    /** Draws the backend's video here (taking it from any other container). */
    fun setManager(manager: PlayerBackend) {
        this.manager = manager
        manager.attachTo(this, null)
    }

    private var mediaUrl: String? = null
    private var mediaInfo: Any? = null

    fun prepare(url: String?, mediaInfo: Any?) {
        mediaUrl = url
        this.mediaInfo = mediaInfo
        manager?.prepare(url, mediaInfo)
    }

    /** Takes the backend's video back into this container and loads this container's media again. */
    fun attach() {
        manager?.attachTo(this, null)
        manager?.prepare(mediaUrl, mediaInfo)
    }

    fun start() {
        manager?.start()
    }

    fun pause() {
        manager?.pause()
    }

    fun setRepeatEnabled(enabled: Boolean) {
        manager?.setRepeatEnabled(enabled)
    }

    fun seekTo(position: Long) {
        manager?.seekTo(this, position)
    }

    /** Gives the video back: the backend stops drawing here and pauses. */
    fun detach() {
        manager?.detachFrom(this)
    }

    fun onAttached() {
        listener?.onAttached(this)
    }

    fun onDetached() {
        listener?.onDetached(this)
    }

    fun onError(error: Exception) {
        listener?.onError(error)
    }

    fun onRenderedFirstFrame() {
        listener?.onRenderedFirstFrame()
    }

    fun onPositionDiscontinuity() {
        listener?.onPositionDiscontinuity()
    }

    fun onPlaybackStateChanged(state: PlaybackState) {
        listener?.onPlaybackStateChanged(state)
    }

    fun onVideoSizeChanged(width: Int, height: Int) {
        listener?.onVideoSizeChanged(width, height)
    }
}
