/*
 * Stand-in for ExoPlayer 2.11's DefaultLoadErrorHandlingPolicy: how often and after how long a
 * failed load is retried.
 */
package com.google.android.exoplayer2.upstream;

import java.io.IOException;

public class DefaultLoadErrorHandlingPolicy {
    public int getMinimumLoadableRetryCount(int dataType) {
        return 3;
    }

    public long getRetryDelayMsFor(int dataType, long loadDurationMs, IOException exception, int errorCount) {
        return Math.min((errorCount - 1) * 1000, 5000);
    }
}
