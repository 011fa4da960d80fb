/*
 * Stand-in for the FairBid SDK's ad display (an ad service that is not rebuilt): the streams and
 * outcomes of one shown ad.
 */
package com.fyber.fairbid.common.lifecycle;

import com.fyber.fairbid.common.concurrency.SettableFuture;

public class AdDisplay {
    public static class Builder {
        public EventStream<DisplayResult> displayEventStream;
        public EventStream<Boolean> clickEventStream;
        public SettableFuture<Boolean> closeListener;
        public SettableFuture<Boolean> rewardListener;
    }

    public final EventStream<DisplayResult> displayEventStream;
    public final EventStream<Boolean> clickEventStream;
    public final SettableFuture<Boolean> closeListener;
    public final SettableFuture<Boolean> rewardListener;

    /** Streams and outcomes the builder leaves out are new ones. */
    public AdDisplay(Builder builder) {
        displayEventStream = builder.displayEventStream != null ? builder.displayEventStream : EventStream.create();
        clickEventStream = builder.clickEventStream != null ? builder.clickEventStream : EventStream.create();
        closeListener = builder.closeListener != null ? builder.closeListener : SettableFuture.create();
        rewardListener = builder.rewardListener != null ? builder.rewardListener : SettableFuture.create();
    }

    public static Builder newBuilder() {
        return new Builder();
    }
}
