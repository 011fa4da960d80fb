/*
 * Stand-in for com.youth.banner's page listener (a carousel library no registry serves): told the
 * position of each page the banner shows.
 */
package com.youth.banner.listener;

public interface OnBannerChangeListener {
    void onBannerChanged(int position);
}
