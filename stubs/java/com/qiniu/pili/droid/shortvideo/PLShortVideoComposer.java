/*
 * Stand-in for the Qiniu short-video SDK's PLShortVideoComposer (native, not served): a compose
 * checks its inputs on a worker thread, with progress, cancel and the SDK's error codes. Videos are
 * joined end to end, as the recorder joins its clips (Mp4Clips); pictures are each drawn into a
 * frame of the setting's size (or the first picture's, in whole macroblocks of 16 pixels), to fit
 * it or to fill it as the display mode asks, and written as a clip in which each lasts its item's
 * duration (Mp4Clips.pictures: the form of the bundled sample.mp4).
 */
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PLShortVideoComposer {
    private volatile boolean cancelled;

    public PLShortVideoComposer(Context context) {
    }

    public boolean composeVideos(List<String> videos, String destFilePath, PLVideoEncodeSetting setting, PLVideoSaveListener listener) {
        compose(videos, true, destFilePath, listener, () -> Mp4Clips.join(videos, destFilePath));
        return true;
    }

    public boolean composeImages(List<PLComposeItem> items, String audioFilePath, boolean isAudioLoop, String destFilePath,
                                 PLDisplayMode displayMode, PLVideoEncodeSetting setting, PLVideoSaveListener listener) {
        List<String> paths = new ArrayList<>();
        for (PLComposeItem item : items) {
            paths.add(item.getFilePath());
        }
        compose(paths, false, destFilePath, listener, () -> {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(paths.get(0), bounds);
            int width = (setting.preferredWidth > 0 ? setting.preferredWidth : bounds.outWidth) + 15 & ~15;
            int height = (setting.preferredHeight > 0 ? setting.preferredHeight : bounds.outHeight) + 15 & ~15;
            List<int[]> pictures = new ArrayList<>();
            List<Long> durations = new ArrayList<>();
            for (PLComposeItem item : items) {
                if (cancelled) return;
                Bitmap picture = BitmapFactory.decodeFile(item.getFilePath());
                if (picture == null) throw new IOException("no picture in " + item.getFilePath());
                Bitmap frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                frame.eraseColor(0xff000000);
                float scale = displayMode == PLDisplayMode.FULL
                        ? Math.max((float) width / picture.getWidth(), (float) height / picture.getHeight())
                        : Math.min((float) width / picture.getWidth(), (float) height / picture.getHeight());
                float left = (width - picture.getWidth() * scale) / 2;
                float top = (height - picture.getHeight() * scale) / 2;
                new Canvas(frame).drawBitmap(picture, null, new RectF(left, top, width - left, height - top), new Paint(Paint.FILTER_BITMAP_FLAG));
                int[] argb = new int[width * height];
                frame.getPixels(argb, 0, width, 0, 0, width, height);
                pictures.add(argb);
                durations.add(item.getDurationMs());
                listener.onProgressUpdate((float) pictures.size() / (items.size() + 1));
            }
            Mp4Clips.pictures(pictures, durations, width, height, destFilePath);
        });
        return true;
    }

    public void cancelComposeVideos() {
        cancelled = true;
    }

    /** The work that writes dest. */
    private interface Work {
        void run() throws IOException;
    }

    private void compose(List<String> paths, boolean videos, String dest, PLVideoSaveListener listener, Work work) {
        cancelled = false;
        new Thread(() -> {
            for (String path : paths) {
                if (!new File(path).isFile() || videos && Mp4Header.read(path) == null) {
                    listener.onSaveVideoFailed(FileProcessor.ERROR_NO_VIDEO_TRACK);
                    return;
                }
            }
            try {
                work.run();
            } catch (IOException | RuntimeException e) {
                listener.onSaveVideoFailed(-1);
                return;
            }
            if (cancelled) {
                new File(dest).delete();
                listener.onSaveVideoCanceled();
                return;
            }
            listener.onProgressUpdate(1f);
            listener.onSaveVideoSuccess(dest);
        }, "pl-video-compose").start();
    }
}
