/*
 * Stand-in for ExoPlayer 2.11's DefaultLoadControl and its builder: the buffer durations are
 * kept; the stand-in player waits bufferForPlaybackMs before it is ready.
 */
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.upstream.DefaultAllocator;

public class DefaultLoadControl implements LoadControl {
    private final long bufferForPlaybackMs;

    private DefaultLoadControl(long bufferForPlaybackMs) {
        this.bufferForPlaybackMs = bufferForPlaybackMs;
    }

    @Override
    public long getBufferForPlaybackMs() {
        return bufferForPlaybackMs;
    }

    public static final class Builder {
        private int bufferForPlaybackMs = 2500;

        /**
         * Only bufferForPlaybackMs is kept in this stub; ExoPlayer also uses the minimum, maximum
         * and after-rebuffer durations to control loading.
         */
        public Builder setBufferDurationsMs(int minBufferMs, int maxBufferMs, int bufferForPlaybackMs,
                                           int bufferForPlaybackAfterRebufferMs) {
            this.bufferForPlaybackMs = bufferForPlaybackMs;
            return this;
        }

        public Builder setAllocator(DefaultAllocator allocator) {
            return this;
        }

        public DefaultLoadControl createDefaultLoadControl() {
            return new DefaultLoadControl(bufferForPlaybackMs);
        }
    }
}
