/*
 * Part of the Qiniu short-video SDK stand-in: no codec runs on this host, so a trim or transcode
 * writes the source's bytes to the destination on a worker thread, reporting progress in steps,
 * and can be cancelled. Error 13 (no video in the file) answers a missing source, 14 a source
 * that is its own destination.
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

    FileProcessor(String src, String dst) {
        this.src = src;
        this.dst = dst;
    }

    void cancel() {
        cancelled = true;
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
}
