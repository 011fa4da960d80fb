/*
 * Stand-in for Facebook Audience Network, an ad service that is not rebuilt: this device's token for the network's bids, made once a run.
 */
package com.facebook.ads;

import android.content.Context;

import java.util.UUID;

public class BidderTokenProvider {
    private static final String TOKEN = UUID.randomUUID().toString();

    public static String getBidderToken(Context context) {
        return TOKEN;
    }
}
