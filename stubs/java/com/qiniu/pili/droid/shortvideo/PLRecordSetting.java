/*
 * Stand-in for the Qiniu short-video SDK's PLRecordSetting (native, not served): the recording
 * settings, kept as set. The int setting's real name is not known here; it is named after the
 * value the app passes (an index into the camera sizes).
 */
package com.qiniu.pili.droid.shortvideo;

public class PLRecordSetting {
    private boolean recordSpeedVariable;
    private int cameraSizeIndex;

    public PLRecordSetting setRecordSpeedVariable(boolean recordSpeedVariable) {
        this.recordSpeedVariable = recordSpeedVariable;
        return this;
    }

    public PLRecordSetting setCameraSizeIndex(int cameraSizeIndex) {
        this.cameraSizeIndex = cameraSizeIndex;
        return this;
    }
}
