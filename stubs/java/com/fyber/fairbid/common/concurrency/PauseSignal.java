/*
 * Stand-in for the FairBid SDK's pause signal (an ad service that is not rebuilt): the SDK holds
 * its work while the app is in the background; this stand-in never pauses.
 */
package com.fyber.fairbid.common.concurrency;

public class PauseSignal {
}
