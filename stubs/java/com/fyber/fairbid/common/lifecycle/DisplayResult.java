/*
 * Stand-in for the FairBid SDK's display result (an ad service that is not rebuilt): an ad was
 * shown, was not ready, failed, or (a banner) came as a view.
 */
package com.fyber.fairbid.common.lifecycle;

import com.fyber.fairbid.ads.RequestFailure;
import com.fyber.fairbid.common.banner.BannerWrapper;

public class DisplayResult {
    public static final DisplayResult SUCCESS = new DisplayResult((Error) null);
    public static final DisplayResult NOT_READY = new DisplayResult(new Error(ErrorType.NOT_READY, "The ad is not ready", null));

    public enum ErrorType { NOT_READY, INTERNAL_ERROR }

    public static class Error {
        public final ErrorType errorType;
        public final String message;
        public final RequestFailure requestFailure;

        public Error(ErrorType errorType, String message, RequestFailure requestFailure) {
            this.errorType = errorType;
            this.message = message;
            this.requestFailure = requestFailure;
        }
    }

    public final Error error;
    public final BannerWrapper bannerWrapper;

    public DisplayResult(Error error) {
        this.error = error;
        bannerWrapper = null;
    }

    public DisplayResult(BannerWrapper bannerWrapper) {
        error = null;
        this.bannerWrapper = bannerWrapper;
    }
}
