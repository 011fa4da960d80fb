/*
 * Stand-in for the Qiniu short-video SDK's PLShortVideoRecorder (native, not served). The camera is
 * a device: what it films here is a bundled sample clip (sample.mp4 beside this file, 4 s of
 * colours), so a section is the sample cut to the section's length (at most the sample's).
 * Sections are files in the record setting's cache folder; concatSections joins them into its
 * video file (Mp4Clips) once those still being written are. The chosen built-in filter and magic
 * effect are kept as set, as no renderer runs here. Section and save callbacks come on a worker
 * thread, as the SDK's do.
 */
package com.qiniu.pili.droid.shortvideo;

import android.opengl.GLSurfaceView;
import android.os.SystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PLShortVideoRecorder {
    private static final String[] BUILTIN_FILTERS = {"Candy", "Fresh", "Sunset", "Mono", "Vintage"};

    private PLRecordSetting recordSetting = new PLRecordSetting();
    private PLRecordStateListener stateListener;
    private final List<String> sections = new ArrayList<>();
    private final List<Long> durations = new ArrayList<>();
    private final List<Thread> writers = new ArrayList<>();
    private long sectionStart = -1;
    private String builtinFilter;
    private String maskEffect;

    public PLBuiltinFilter[] getBuiltinFilterList() {
        PLBuiltinFilter[] filters = new PLBuiltinFilter[BUILTIN_FILTERS.length];
        for (int i = 0; i < filters.length; i++) {
            filters[i] = new PLBuiltinFilter().setName(BUILTIN_FILTERS[i]);
        }
        return filters;
    }

    public void prepare(GLSurfaceView preview, PLCameraSetting cameraSetting, PLMicrophoneSetting microphoneSetting,
                        PLVideoEncodeSetting encodeSetting, PLRecordSetting recordSetting) {
        this.recordSetting = recordSetting;
    }

    public void setRecordStateListener(PLRecordStateListener listener) {
        stateListener = listener;
    }

    /** A filter's name, or null for none. */
    public void setBuiltinFilter(String name) {
        builtinFilter = name;
    }

    /** The folder or package of a magic effect, or null for none. */
    public void setMaskEffect(String path) {
        maskEffect = path;
    }

    public synchronized boolean beginSection() {
        if (sectionStart >= 0) {
            return false;
        }
        sectionStart = SystemClock.uptimeMillis();
        return true;
    }

    public synchronized boolean endSection() {
        if (sectionStart < 0) {
            return false;
        }
        final long length = Math.max(1, SystemClock.uptimeMillis() - sectionStart);
        sectionStart = -1;
        final String path = new File(recordSetting.getVideoCacheDir(), "section_" + System.nanoTime() + ".mp4").getPath();
        Thread writer = new Thread(() -> {
            try {
                String camera = cameraFile();
                Mp4Clips.cut(camera, path, 0, Math.min(length, Mp4Clips.durationMs(camera)));
                long duration = Mp4Clips.durationMs(path);
                int count;
                long total;
                PLRecordStateListener listener;
                synchronized (this) {
                    sections.add(path);
                    durations.add(duration);
                    count = sections.size();
                    total = total();
                    listener = stateListener;
                }
                if (listener != null) {
                    listener.onSectionIncreased(duration, total, count);
                }
            } catch (Exception e) {
                throw new IllegalStateException("section not written", e);
            }
        }, "pl-record");
        writers.add(writer);
        writer.start();
        return true;
    }

    public synchronized boolean deleteLastSection() {
        if (sections.isEmpty()) {
            return false;
        }
        new File(sections.remove(sections.size() - 1)).delete();
        long duration = durations.remove(durations.size() - 1);
        if (stateListener != null) {
            stateListener.onSectionDecreased(duration, total(), sections.size());
        }
        return true;
    }

    /** Joins the sections, in order, into the record setting's video file. */
    public void concatSections(PLVideoSaveListener listener) {
        final List<Thread> pending;
        synchronized (this) {
            pending = new ArrayList<>(writers);
        }
        new Thread(() -> {
            final List<String> parts;
            try {
                for (Thread writer : pending) {
                    writer.join();
                }
            } catch (InterruptedException e) {
                listener.onSaveVideoCanceled();
                return;
            }
            synchronized (this) {
                parts = new ArrayList<>(sections);
            }
            if (parts.isEmpty()) {
                listener.onSaveVideoFailed(FileProcessor.ERROR_NO_VIDEO_TRACK);
                return;
            }
            try {
                listener.onProgressUpdate(0f);
                Mp4Clips.join(parts, recordSetting.getVideoFilepath());
                listener.onProgressUpdate(1f);
                listener.onSaveVideoSuccess(recordSetting.getVideoFilepath());
            } catch (Exception e) {
                listener.onSaveVideoFailed(-1);
            }
        }, "pl-record-concat").start();
    }

    /** Releases the recorder: no section callbacks follow. */
    public synchronized void destroy() {
        stateListener = null;
    }

    private long total() {
        long total = 0;
        for (long duration : durations) {
            total += duration;
        }
        return total;
    }

    /** The camera's picture: the bundled sample, copied once to the cache folder. */
    private String cameraFile() throws Exception {
        File file = new File(recordSetting.getVideoCacheDir(), "camera.mp4");
        if (!file.isFile()) {
            file.getParentFile().mkdirs();
            try (InputStream in = PLShortVideoRecorder.class.getResourceAsStream("sample.mp4");
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            }
        }
        return file.getPath();
    }
}
