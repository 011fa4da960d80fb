/*
 * Stand-in for the FairBid SDK's banner view holder (an ad service that is not rebuilt).
 */
package com.fyber.fairbid.common.banner;

import android.view.View;

public interface BannerWrapper {
    interface OnSizeChangeListener {
    }

    View getRealBannerView();

    boolean destroyBanner(boolean includeChildren);

    boolean canRefresh();

    void setSizeChangeListener(OnSizeChangeListener listener);

    int getAdHeight();

    int getAdWidth();
}
