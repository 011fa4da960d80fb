/*
 * Stand-in for the Qiniu short-video SDK's PLShortVideoTranscoder (native, not served):
 * re-encoding to another size and bitrate (with a watermark) is a device's codec work, so a
 * transcode copies the source file (see FileProcessor).
 */
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;

public class PLShortVideoTranscoder {
    private final FileProcessor processor;

    public PLShortVideoTranscoder(Context context, String srcFilePath, String destFilePath) {
        processor = new FileProcessor(srcFilePath, destFilePath);
    }

    public boolean transcode(int width, int height, int bitrate, PLVideoSaveListener listener) {
        processor.run(listener);
        return true;
    }

    public void cancelTranscode() {
        processor.cancel();
    }
}
