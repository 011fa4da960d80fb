/*
 * Stand-in for ExoPlayer 2.11's MediaSource: media the player can prepare.
 */
package com.google.android.exoplayer2.source;

import java.io.IOException;

public interface MediaSource {
    /**
     * Stand-in only: opens the media and reads its duration (C.TIME_UNSET when it does not say),
     * as the real source does while it prepares.
     */
    long loadDurationMs() throws IOException;
}
