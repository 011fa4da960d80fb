/*
 * Stand-in for FairBid's network-specific banner sizes (an ad service that is not rebuilt).
 */
package com.fyber.fairbid.ads.banner;

import com.fyber.fairbid.ads.CreativeSize;

public class SupportedCreativeSizes {
    public static final CreativeSize FACEBOOK_CS_BANNER_RECTANGLE_250 = new CreativeSize(300, 250);
}
