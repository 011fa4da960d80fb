/*
 * Stand-in for the Qiniu short-video SDK's PLRecordSetting (native, not served): the recording
 * settings, kept as set; the recorder reads where its sections and their joined file go. The
 * int setting's real name is not known here; it is named after the value the app passes (an
 * index into the camera sizes).
 */
package com.qiniu.pili.droid.shortvideo;

public class PLRecordSetting {
    private boolean recordSpeedVariable;
    private int cameraSizeIndex;
    private String videoCacheDir;
    private String videoFilepath;

    public PLRecordSetting setRecordSpeedVariable(boolean recordSpeedVariable) {
        this.recordSpeedVariable = recordSpeedVariable;
        return this;
    }

    public PLRecordSetting setCameraSizeIndex(int cameraSizeIndex) {
        this.cameraSizeIndex = cameraSizeIndex;
        return this;
    }

    /** The folder of the recorded sections. */
    public PLRecordSetting setVideoCacheDir(String dir) {
        this.videoCacheDir = dir;
        return this;
    }

    public String getVideoCacheDir() {
        return videoCacheDir;
    }

    /** The file the sections are joined into. */
    public PLRecordSetting setVideoFilepath(String path) {
        this.videoFilepath = path;
        return this;
    }

    public String getVideoFilepath() {
        return videoFilepath;
    }
}
