/*
 * Stand-in for the FairBid SDK's event stream (an ad service that is not rebuilt): the events of
 * a shown ad (displayed, clicked), counted as they are sent; nothing here listens to them.
 */
package com.fyber.fairbid.common.lifecycle;

public class EventStream<T> {
    public int sentCount;

    public static <T> EventStream<T> create() {
        return new EventStream<>();
    }

    public synchronized void sendEvent(T event) {
        sentCount++;
    }
}
