/*
 * Stand-in for com.youth.banner's tap listener (a carousel library no registry serves).
 */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
