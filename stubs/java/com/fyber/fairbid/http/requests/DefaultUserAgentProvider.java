/*
 * Stand-in for the FairBid SDK's user agent (an ad service that is not rebuilt): the system's
 * HTTP agent, or the device model and Android version.
 */
package com.fyber.fairbid.http.requests;

import android.os.Build;

import com.fyber.fairbid.internal.ContextReference;

public class DefaultUserAgentProvider {
    public DefaultUserAgentProvider(ContextReference sdkContext) {
    }

    public String getUserAgent() {
        String agent = System.getProperty("http.agent");
        return agent != null ? agent : "Android " + Build.VERSION.RELEASE + "; " + Build.MODEL;
    }
}
