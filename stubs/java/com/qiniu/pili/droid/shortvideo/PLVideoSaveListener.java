/*
 * Stand-in for the Qiniu short-video SDK's PLVideoSaveListener (not served): the outcome and
 * progress of a trim, transcode or compose.
 */
package com.qiniu.pili.droid.shortvideo;

public interface PLVideoSaveListener {
    void onSaveVideoSuccess(String destFile);

    void onSaveVideoFailed(int errorCode);

    void onSaveVideoCanceled();

    void onProgressUpdate(float percentage);
}
