/*
 * Stand-in for the Qiniu short-video SDK's PLMediaFile (native, not served): a media file's
 * metadata, read through Android's MediaMetadataRetriever.
 */
package com.qiniu.pili.droid.shortvideo;

import android.media.MediaMetadataRetriever;

public class PLMediaFile {
    private final MediaMetadataRetriever retriever = new MediaMetadataRetriever();

    public PLMediaFile(String path) {
        retriever.setDataSource(path);
    }

    private int read(int key) {
        String value = retriever.extractMetadata(key);
        if (value == null) {
            throw new IllegalStateException("no metadata " + key);
        }
        return Integer.parseInt(value);
    }

    public long getDurationMs() {
        return read(MediaMetadataRetriever.METADATA_KEY_DURATION);
    }

    public int getVideoBitrate() {
        return read(MediaMetadataRetriever.METADATA_KEY_BITRATE);
    }

    public int getVideoWidth() {
        return read(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
    }

    public int getVideoHeight() {
        return read(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
    }

    public int getVideoRotation() {
        return read(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
    }

    public void release() {
        try {
            retriever.release();
        } catch (Exception ignored) {
        }
    }
}
