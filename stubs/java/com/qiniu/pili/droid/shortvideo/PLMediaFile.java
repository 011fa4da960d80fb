/*
 * Stand-in for the Qiniu short-video SDK's PLMediaFile (native, not served): a media file's
 * metadata, read from the MP4's own boxes (mp4parser): its length, its video track's size and
 * rotation, and its bitrate (the file's bits over its length). A file that is no MP4 is refused
 * (IllegalArgumentException); the video getters of one without a video track throw.
 */
package com.qiniu.pili.droid.shortvideo;

import org.mp4parser.muxer.Track;
import org.mp4parser.muxer.TrackMetaData;
import org.mp4parser.muxer.container.mp4.MovieCreator;
import org.mp4parser.support.Matrix;

import java.io.File;
import java.util.List;

public class PLMediaFile {
    private long durationMs;
    private TrackMetaData video;
    private final long size;

    public PLMediaFile(String path) {
        size = new File(path).length();
        List<Track> tracks;
        try {
            tracks = MovieCreator.build(path).getTracks();
        } catch (Exception e) {
            throw new IllegalArgumentException("no media in " + path, e);
        }
        if (tracks.isEmpty()) {
            throw new IllegalArgumentException("no media in " + path);
        }
        for (Track track : tracks) {
            durationMs = Math.max(durationMs, track.getDuration() * 1000 / track.getTrackMetaData().getTimescale());
            if (video == null && "vide".equals(track.getHandler())) {
                video = track.getTrackMetaData();
            }
        }
    }

    private TrackMetaData video() {
        if (video == null) {
            throw new IllegalStateException("no video track");
        }
        return video;
    }

    public long getDurationMs() {
        return durationMs;
    }

    public int getVideoBitrate() {
        return (int) (size * 8 * 1000 / Math.max(1, getDurationMs()));
    }

    public int getVideoWidth() {
        return (int) video().getWidth();
    }

    public int getVideoHeight() {
        return (int) video().getHeight();
    }

    public int getVideoRotation() {
        Matrix matrix = video().getMatrix();
        if (Matrix.ROTATE_90.equals(matrix)) {
            return 90;
        } else if (Matrix.ROTATE_180.equals(matrix)) {
            return 180;
        } else if (Matrix.ROTATE_270.equals(matrix)) {
            return 270;
        }
        return 0;
    }

    public void release() {
    }
}
