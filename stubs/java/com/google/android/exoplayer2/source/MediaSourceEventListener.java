/*
 * Stand-in for ExoPlayer 2.11's MediaSourceEventListener: the descriptions of a load.
 */
package com.google.android.exoplayer2.source;

import android.net.Uri;

public interface MediaSourceEventListener {

    /**
     * Only the uri and the time are kept, unlike ExoPlayer's fuller load info.
     */
    final class LoadEventInfo {
        public final Uri uri;
        public final long elapsedRealtimeMs;

        public LoadEventInfo(Uri uri, long elapsedRealtimeMs) {
            this.uri = uri;
            this.elapsedRealtimeMs = elapsedRealtimeMs;
        }
    }

    final class MediaLoadData {
        public final int dataType;

        public MediaLoadData(int dataType) {
            this.dataType = dataType;
        }
    }
}
