/*
 * Stand-in for FairBid's request failures (an ad service that is not rebuilt): why no ad came.
 */
package com.fyber.fairbid.ads;

public enum RequestFailure {
    UNKNOWN, NETWORK_ERROR, NO_FILL, INTERNAL, REMOTE_ERROR, CONFIGURATION_ERROR, SKIPPED, TIMEOUT
}
