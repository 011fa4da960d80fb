/*
 * Stand-in for BombPlayer's PlayerBackend (see BombPlayer): the player that draws into one
 * BombPlayer container at a time.
 */
package com.sw926.bombplayer

import com.google.android.exoplayer2.Player
import com.sw926.bombplayer.h.ScaleType
import com.sw926.bombplayer.h.VideoSize

/**
 * The contract BombPlayer forwards its calls to; attachTo and detachFrom move the video between
 * containers.
 */
interface PlayerBackend {
    val released: Boolean
    val playbackState: PlaybackState
    val currentPosition: Long
    val duration: Long
    val bufferedPosition: Long
    val exoPlayer: Player

    fun isAttachedTo(bombPlayer: BombPlayer): Boolean
    fun attachTo(bombPlayer: BombPlayer, size: VideoSize?)
    fun detachFrom(bombPlayer: BombPlayer)
    fun setRepeatEnabled(enabled: Boolean)
    fun setScaleType(scaleType: ScaleType)
    fun seekTo(bombPlayer: BombPlayer, position: Long)
    fun prepare(mediaUrl: String?, mediaInfo: Any?)
    fun start()
    fun resume()
    fun pause()
    fun stop()
    fun release()
    fun onBandwidthSample(elapsedMs: Long, bytesLoaded: Long, bitrateEstimate: Long)
}
