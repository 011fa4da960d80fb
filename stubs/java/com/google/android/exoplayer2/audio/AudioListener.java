/*
 * Stand-in for ExoPlayer 2.11's AudioListener: the stand-in player has no audio events.
 */
package com.google.android.exoplayer2.audio;

public interface AudioListener {
    default void onVolumeChanged(float volume) {
    }
}
