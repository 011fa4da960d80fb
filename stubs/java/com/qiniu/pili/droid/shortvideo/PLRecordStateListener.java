/*
 * Stand-in for the Qiniu short-video SDK's PLRecordStateListener (not served): a section was added
 * to or taken from the recording (its length, the total length in ms, the number of sections).
 */
package com.qiniu.pili.droid.shortvideo;

public interface PLRecordStateListener {
    void onSectionIncreased(long incDuration, long totalDuration, int sectionCount);

    void onSectionDecreased(long decDuration, long totalDuration, int sectionCount);
}
