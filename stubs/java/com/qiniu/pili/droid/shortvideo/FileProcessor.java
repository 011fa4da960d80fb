/*
 * Part of the Qiniu short-video SDK stand-in: a trim cuts the source by time (Mp4Clips, with no
 * re-encoding); a transcode, whose re-encoding (size, bitrate, watermark) is a device's codec
 * work, writes the source's bytes to the destination. Both run on a worker thread, report
 * progress and can be cancelled. Error 13 (no video in the file) answers a missing source or one
 * that is no MP4, 14 a source that is its own destination.
 */
package com.qiniu.pili.droid.shortvideo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

class FileProcessor {
    static final int ERROR_NO_VIDEO_TRACK = 13;
    static final int ERROR_SRC_DST_SAME_FILE_PATH = 14;

    private final String src;
    private final String dst;
    private volatile boolean cancelled;
    private long beginMs = -1;
    private long endMs = -1;

    FileProcessor(String src, String dst) {
        this.src = src;
        this.dst = dst;
    }

    void cancel() {
        cancelled = true;
    }

    /** From now on a run cuts the source to this range instead of copying it. */
    void cutTo(long beginMs, long endMs) {
        this.beginMs = beginMs;
        this.endMs = endMs;
    }

    void run(final PLVideoSaveListener listener) {
        cancelled = false;
        new Thread(() -> {
            File in = new File(src);
            File out = new File(dst);
            if (!in.isFile()) {
                listener.onSaveVideoFailed(ERROR_NO_VIDEO_TRACK);
                return;
            }
            if (in.getAbsoluteFile().equals(out.getAbsoluteFile())) {
                listener.onSaveVideoFailed(ERROR_SRC_DST_SAME_FILE_PATH);
                return;
            }
            out.getParentFile().mkdirs();
            if (beginMs >= 0) {
                listener.onProgressUpdate(0f);
                try {
                    Mp4Clips.cut(src, dst, beginMs, endMs);
                } catch (Exception e) {
                    listener.onSaveVideoFailed(ERROR_NO_VIDEO_TRACK);
                    return;
                }
            } else if (!copy(in, out, listener)) {
                return;
            }
            if (cancelled) {
                out.delete();
                listener.onSaveVideoCanceled();
            } else {
                listener.onProgressUpdate(1f);
                listener.onSaveVideoSuccess(out.getAbsolutePath());
            }
        }, "pl-video-save").start();
    }

    /** Copies in to out with progress; false (the listener told) when it failed. */
    private boolean copy(File in, File out, PLVideoSaveListener listener) {
        long total = Math.max(1, in.length());
        long done = 0;
        byte[] buffer = new byte[64 * 1024];
        try (InputStream input = new FileInputStream(in); OutputStream output = new FileOutputStream(out)) {
            int n;
            while ((n = input.read(buffer)) > 0) {
                if (cancelled) {
                    break;
                }
                output.write(buffer, 0, n);
                done += n;
                listener.onProgressUpdate((float) done / total);
            }
        } catch (Exception e) {
            listener.onSaveVideoFailed(-1);
            return false;
        }
        return true;
    }
}
