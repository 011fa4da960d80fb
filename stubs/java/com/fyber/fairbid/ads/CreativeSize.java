/*
 * Stand-in for FairBid's banner sizes (an ad service that is not rebuilt), in dp.
 */
package com.fyber.fairbid.ads;

public class CreativeSize {
    public static final CreativeSize BANNER_HEIGHT_50 = new CreativeSize(320, 50);
    public static final CreativeSize BANNER_HEIGHT_90 = new CreativeSize(728, 90);
    /** As wide as the screen allows: -1. */
    public static final CreativeSize SMART_BANNER = new CreativeSize(-1, 50);

    private final int width;
    private final int height;

    public CreativeSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CreativeSize && ((CreativeSize) other).width == width && ((CreativeSize) other).height == height;
    }

    @Override
    public int hashCode() {
        return width * 31 + height;
    }
}
