/*
 * Stand-in for BombPlayer's listener (see BombPlayer): a backend's and a container's events;
 * each has an empty default.
 */
package com.sw926.bombplayer

interface BombPlayerListener {
    fun onAttached(bombPlayer: BombPlayer) {}
    fun onDetached(bombPlayer: BombPlayer) {}
    fun onPlayerAttached(player: BombPlayer) {}
    fun onPlayerDetached(player: BombPlayer) {}
    fun onPrepared() {}
    fun onPlaybackStateChanged(playbackState: PlaybackState) {}
    fun onPlaybackStart(position: Long, tag: Any?) {}
    fun onProgress(current: Long, duration: Long, bufferedDuration: Long) {}
    fun onPlaybackEnd(position: Long, tag: Any?) {}
    fun onPositionDiscontinuity() {}
    fun onRenderedFirstFrame() {}
    fun onVideoSizeChanged(width: Int, height: Int) {}
    fun onBandwidthSample(elapsedMs: Long, bytesLoaded: Long, bitrateEstimate: Long) {}
    fun onError(e: Exception) {}
    fun onRelease() {}
}
