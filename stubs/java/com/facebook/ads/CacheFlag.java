/*
 * Stand-in for Facebook Audience Network, an ad service that is not rebuilt: what a bid's ad is cached with.
 */
package com.facebook.ads;

import java.util.EnumSet;

public enum CacheFlag {
    ICON, IMAGE, VIDEO;

    public static final EnumSet<CacheFlag> ALL = EnumSet.allOf(CacheFlag.class);
}
