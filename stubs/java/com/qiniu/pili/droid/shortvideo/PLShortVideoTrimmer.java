/*
 * Stand-in for the Qiniu short-video SDK's PLShortVideoTrimmer (native, not served): cuts the
 * source to the range by time, from the sync sample at or before its start (see FileProcessor).
 */
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;

public class PLShortVideoTrimmer {
    private final FileProcessor processor;

    public PLShortVideoTrimmer(Context context, String srcFilePath, String destFilePath) {
        processor = new FileProcessor(srcFilePath, destFilePath);
    }

    public void trim(long beginMs, long endMs, PLVideoSaveListener listener) {
        processor.cutTo(beginMs, endMs);
        processor.run(listener);
    }

    public void cancelTrim() {
        processor.cancel();
    }

    public void destroy() {
        processor.cancel();
    }
}
