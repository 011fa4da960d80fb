/*
 * Stand-in for the Qiniu short-video SDK's PLWatermarkSetting (native, not served): the watermark
 * picture and its place (fractions of the frame), kept as set.
 */
package com.qiniu.pili.droid.shortvideo;

public class PLWatermarkSetting {
    private int resourceId;
    private float x;
    private float y;

    public PLWatermarkSetting setResourceId(int resourceId) {
        this.resourceId = resourceId;
        return this;
    }

    public PLWatermarkSetting setPosition(float x, float y) {
        this.x = x;
        this.y = y;
        return this;
    }
}
