/*
 * Stand-in for the Qiniu short-video SDK's PLShortVideoComposer (native, not served): a compose
 * checks its inputs on a worker thread, with progress, cancel and the SDK's error codes, and
 * writes the composed movie's header (see Mp4Header): joined videos last as long as their sum, at
 * the setting's size or the first video's; pictures last their items' durations, at the
 * setting's size or the first picture's. Decoding, drawing and encoding the frames is a device's
 * work.
 */
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PLShortVideoComposer {
    private volatile boolean cancelled;

    public PLShortVideoComposer(Context context) {
    }

    public boolean composeVideos(List<String> videos, String destFilePath, PLVideoEncodeSetting setting, PLVideoSaveListener listener) {
        List<PLComposeItem> items = new ArrayList<>();
        for (String video : videos) {
            items.add(new PLComposeItem(video));
        }
        compose(items, true, destFilePath, setting, listener);
        return true;
    }

    public boolean composeImages(List<PLComposeItem> items, String audioFilePath, boolean isAudioLoop, String destFilePath,
                                 PLDisplayMode displayMode, PLVideoEncodeSetting setting, PLVideoSaveListener listener) {
        compose(new ArrayList<>(items), false, destFilePath, setting, listener);
        return true;
    }

    public void cancelComposeVideos() {
        cancelled = true;
    }

    private void compose(List<PLComposeItem> items, boolean videos, String dest, PLVideoEncodeSetting setting, PLVideoSaveListener listener) {
        cancelled = false;
        new Thread(() -> {
            long duration = 0;
            int width = setting.preferredWidth;
            int height = setting.preferredHeight;
            for (int i = 0; i < items.size(); i++) {
                if (cancelled) {
                    listener.onSaveVideoCanceled();
                    return;
                }
                String path = items.get(i).getFilePath();
                Mp4Header header = videos ? Mp4Header.read(path) : null;
                if (!new File(path).isFile() || videos && header == null) {
                    listener.onSaveVideoFailed(FileProcessor.ERROR_NO_VIDEO_TRACK);
                    return;
                }
                if (videos) {
                    duration += header.durationMs;
                } else {
                    duration += items.get(i).getDurationMs();
                }
                if (width <= 0 || height <= 0) {
                    BitmapFactory.Options bounds = new BitmapFactory.Options();
                    bounds.inJustDecodeBounds = true;
                    if (!videos) BitmapFactory.decodeFile(path, bounds);
                    width = videos ? header.width : bounds.outWidth;
                    height = videos ? header.height : bounds.outHeight;
                }
                listener.onProgressUpdate((float) (i + 1) / (items.size() + 1));
            }
            try {
                Mp4Header.write(dest, duration, width, height);
            } catch (IOException e) {
                listener.onSaveVideoFailed(-1);
                return;
            }
            listener.onProgressUpdate(1f);
            listener.onSaveVideoSuccess(dest);
        }, "pl-video-compose").start();
    }
}
