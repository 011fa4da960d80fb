/*
 * Stand-in for the Qiniu short-video SDK's PLMediaFile (native, not served): a media file's
 * metadata, read through Android's MediaMetadataRetriever, or from the file's own MP4 header
 * where the retriever knows nothing of it (as on this host); a file with no video track has zero
 * sizes and length.
 */
package com.qiniu.pili.droid.shortvideo;

import android.media.MediaMetadataRetriever;

public class PLMediaFile {
    private final MediaMetadataRetriever retriever = new MediaMetadataRetriever();
    private final String path;

    public PLMediaFile(String path) {
        this.path = path;
        retriever.setDataSource(path);
    }

    private int read(int key) {
        String value = retriever.extractMetadata(key);
        if (value == null) {
            value = fromHeader(key);
        }
        return value == null ? 0 : Integer.parseInt(value);
    }

    private String fromHeader(int key) {
        Mp4Header header = Mp4Header.read(path);
        if (header == null) {
            return null;
        }
        switch (key) {
            case MediaMetadataRetriever.METADATA_KEY_DURATION: return String.valueOf(header.durationMs);
            case MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH: return String.valueOf(header.width);
            case MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT: return String.valueOf(header.height);
            case MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION: return String.valueOf(header.rotation);
            case MediaMetadataRetriever.METADATA_KEY_BITRATE:
                return header.durationMs > 0 ? String.valueOf(new java.io.File(path).length() * 8000 / header.durationMs) : null;
            default: return null;
        }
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
