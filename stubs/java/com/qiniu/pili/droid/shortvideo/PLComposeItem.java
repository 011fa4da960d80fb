/*
 * Stand-in for the Qiniu short-video SDK's PLComposeItem (not served): a picture of a composed
 * video, with how long it shows and its transition, kept as set.
 */
package com.qiniu.pili.droid.shortvideo;

public class PLComposeItem {
    private final String filePath;
    private long durationMs;
    private long transitionTimeMs;

    public PLComposeItem(String filePath) {
        this.filePath = filePath;
    }

    public PLComposeItem setDurationMs(long durationMs) {
        this.durationMs = durationMs;
        return this;
    }

    public PLComposeItem setTransitionTimeMs(long transitionTimeMs) {
        this.transitionTimeMs = transitionTimeMs;
        return this;
    }

    public String getFilePath() {
        return filePath;
    }

    public long getDurationMs() {
        return durationMs;
    }
}
