/*
 * Stand-in for BombPlayer's analytics listener (see BombPlayer): the player's loads and the
 * moment playback starts or is ready, with the media's tag; each has an empty default.
 */
package com.sw926.bombplayer

import com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime
import com.google.android.exoplayer2.source.MediaSourceEventListener.LoadEventInfo
import com.google.android.exoplayer2.source.MediaSourceEventListener.MediaLoadData
import java.io.IOException

interface AnalyticsListener {
    fun onLoadStarted(eventTime: EventTime, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData) {}
    fun onLoadCompleted(eventTime: EventTime, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData) {}
    fun onLoadCanceled(eventTime: EventTime, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData) {}
    fun onLoadError(eventTime: EventTime, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData, error: IOException, wasCanceled: Boolean) {}
    fun onBandwidthEstimate(eventTime: EventTime, totalLoadTimeMs: Int, totalBytesLoaded: Long, bitrateEstimate: Long) {}
    fun onPlaybackStarted(realtimeMs: Long, mediaInfo: Any?) {}
    fun onPlaybackReady(realtimeMs: Long, mediaInfo: Any?) {}
}
