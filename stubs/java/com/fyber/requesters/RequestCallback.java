/*
 * Stand-in for Fyber's offer-wall request callback (an ad service that is not rebuilt).
 */
package com.fyber.requesters;

import android.content.Intent;

public interface RequestCallback {
    void onAdAvailable(Intent intent);

    void onRequestError(RequestError requestError);
}
