/*
 * Stand-in for the Qiniu short-video SDK's PLShortVideoTrimmer (native, not served): no codec
 * runs on this host, so a trim copies the source file (see FileProcessor).
 */
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;

public class PLShortVideoTrimmer {
    private final FileProcessor processor;

    public PLShortVideoTrimmer(Context context, String srcFilePath, String destFilePath) {
        processor = new FileProcessor(srcFilePath, destFilePath);
    }

    public void trim(long beginMs, long endMs, PLVideoSaveListener listener) {
        processor.run(listener);
    }

    public void cancelTrim() {
        processor.cancel();
    }

    public void destroy() {
        processor.cancel();
    }
}
