/*
 * Stand-in for the Qiniu short-video SDK's PLShortVideoTranscoder (native, not served): no codec
 * runs on this host, so a transcode copies the source file (see FileProcessor); drawing the
 * watermark into the frames is a device's work.
 */
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;

public class PLShortVideoTranscoder {
    private final FileProcessor processor;
    private PLWatermarkSetting watermark;

    public PLShortVideoTranscoder(Context context, String srcFilePath, String destFilePath) {
        processor = new FileProcessor(srcFilePath, destFilePath);
    }

    public void setWatermark(PLWatermarkSetting watermark) {
        this.watermark = watermark;
    }

    public boolean transcode(int width, int height, int bitrate, PLVideoSaveListener listener) {
        processor.run(listener);
        return true;
    }

    public void cancelTranscode() {
        processor.cancel();
    }
}
