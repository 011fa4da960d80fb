/*
 * Stand-in for Boxing's BoxingConfig (com.bilibili:boxing, not served): what the picker picks.
 */
package com.bilibili.boxing.model.config;

public class BoxingConfig {
    public enum Mode {
        SINGLE_IMG, MULTI_IMG, VIDEO
    }

    private final Mode mode;

    public BoxingConfig(Mode mode) {
        this.mode = mode;
    }

    public Mode getMode() {
        return mode;
    }

    public boolean isVideoMode() {
        return mode == Mode.VIDEO;
    }
}
