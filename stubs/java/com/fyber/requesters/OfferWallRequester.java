/*
 * Stand-in for Fyber's offer wall, an ad service that is not rebuilt: a request never finds an
 * offer wall, so the callback always hears an error.
 */
package com.fyber.requesters;

import android.content.Context;

public class OfferWallRequester {
    private final RequestCallback callback;

    private OfferWallRequester(RequestCallback callback) {
        this.callback = callback;
    }

    public static OfferWallRequester create(RequestCallback callback) {
        return new OfferWallRequester(callback);
    }

    public void request(Context context) {
        callback.onRequestError(RequestError.UNKNOWN_ERROR);
    }
}
