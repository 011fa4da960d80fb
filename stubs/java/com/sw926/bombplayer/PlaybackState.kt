/*
 * Stand-in for BombPlayer's playback states (see BombPlayer).
 */
package com.sw926.bombplayer

enum class PlaybackState {
    Stopped,
    Buffering,
    Playing,
    Paused,
    Ended
}
