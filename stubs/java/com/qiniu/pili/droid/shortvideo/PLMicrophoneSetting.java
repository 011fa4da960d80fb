/*
 * Stand-in for the Qiniu short-video SDK's PLMicrophoneSetting (native, not served): the sound
 * capture settings, kept as set.
 */
package com.qiniu.pili.droid.shortvideo;

import android.media.AudioFormat;

public class PLMicrophoneSetting {
    private int channelConfig = AudioFormat.CHANNEL_IN_MONO;

    public PLMicrophoneSetting setChannelConfig(int channelConfig) {
        this.channelConfig = channelConfig;
        return this;
    }
}
