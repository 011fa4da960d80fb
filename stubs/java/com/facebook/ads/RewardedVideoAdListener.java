/*
 * Stand-in for Facebook Audience Network, an ad service that is not rebuilt: told of a rewarded video.
 */
package com.facebook.ads;

public interface RewardedVideoAdListener extends AdListener {
    void onRewardedVideoCompleted();

    void onRewardedVideoClosed();
}
