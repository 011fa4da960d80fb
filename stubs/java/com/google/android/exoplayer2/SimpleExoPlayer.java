/*
 * Stand-in for ExoPlayer 2.11's SimpleExoPlayer, which no registry serves at that version. It
 * decodes nothing: prepare reads the media through its source (so loading, caching and load
 * errors are real) and learns its duration; after the load control's start buffer it is ready;
 * while ready and playWhenReady, the position follows the clock; at the duration it ends, or
 * starts over with REPEAT_MODE_ONE. Listeners are told on the thread that made the player.
 */
package com.google.android.exoplayer2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.TextureView;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.audio.AudioListener;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaSourceEventListener.MediaLoadData;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.video.VideoListener;

import java.io.IOException;
import java.util.concurrent.CopyOnWriteArraySet;

public class SimpleExoPlayer implements Player {
    private final Handler handler;
    private final LoadControl loadControl;
    private final CopyOnWriteArraySet<EventListener> listeners = new CopyOnWriteArraySet<>();
    private final CopyOnWriteArraySet<VideoListener> videoListeners = new CopyOnWriteArraySet<>();
    private final CopyOnWriteArraySet<AnalyticsListener> analyticsListeners = new CopyOnWriteArraySet<>();
    private final CopyOnWriteArraySet<AudioListener> audioListeners = new CopyOnWriteArraySet<>();

    private MediaSource source;
    private int state = STATE_IDLE;
    private boolean playWhenReady;
    private int repeatMode = REPEAT_MODE_OFF;
    private long duration = C.TIME_UNSET;
    private long basePosition;
    private long startedAt;
    private ExoPlaybackException error;
    private TextureView textureView;
    private final Runnable reachEnd = this::onReachEnd;
    private final Runnable becomeReady = this::onReady;

    private SimpleExoPlayer(LoadControl loadControl) {
        Looper looper = Looper.myLooper();
        this.handler = new Handler(looper != null ? looper : Looper.getMainLooper());
        this.loadControl = loadControl;
    }

    public static final class Builder {
        private LoadControl loadControl = new DefaultLoadControl.Builder().createDefaultLoadControl();

        public Builder(Context context) {
        }

        /**
         * The track selector is ignored in this stub, unlike ExoPlayer, which uses it to choose
         * the tracks to render.
         */
        public Builder setTrackSelector(DefaultTrackSelector trackSelector) {
            return this;
        }

        public Builder setLoadControl(LoadControl loadControl) {
            this.loadControl = loadControl;
            return this;
        }

        public SimpleExoPlayer build() {
            return new SimpleExoPlayer(loadControl);
        }
    }

    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    public void removeListener(EventListener listener) {
        listeners.remove(listener);
    }

    public void addVideoListener(VideoListener listener) {
        videoListeners.add(listener);
    }

    public void removeVideoListener(VideoListener listener) {
        videoListeners.remove(listener);
    }

    public void addAnalyticsListener(AnalyticsListener listener) {
        analyticsListeners.add(listener);
    }

    public void removeAnalyticsListener(AnalyticsListener listener) {
        analyticsListeners.remove(listener);
    }

    /**
     * Audio listeners are kept but never called in this stub, unlike ExoPlayer, which reports
     * audio events to them.
     */
    public void addAudioListener(AudioListener listener) {
        audioListeners.add(listener);
    }

    public void removeAudioListener(AudioListener listener) {
        audioListeners.remove(listener);
    }

    /**
     * The view is only kept to decide whether onRenderedFirstFrame fires, and nothing is drawn to
     * it, unlike ExoPlayer, which renders video into it.
     */
    public void setVideoTextureView(TextureView textureView) {
        this.textureView = textureView;
    }

    public void setRepeatMode(int repeatMode) {
        this.repeatMode = repeatMode;
    }

    public void prepare(MediaSource mediaSource) {
        handler.removeCallbacks(reachEnd);
        handler.removeCallbacks(becomeReady);
        source = mediaSource;
        error = null;
        duration = C.TIME_UNSET;
        basePosition = 0;
        setState(STATE_BUFFERING);
        LoadEventInfo info = new LoadEventInfo(null, SystemClock.elapsedRealtime());
        MediaLoadData data = new MediaLoadData(C.DATA_TYPE_MEDIA);
        for (AnalyticsListener listener : analyticsListeners) {
            listener.onLoadStarted(eventTime(), info, data);
        }
        // Unlike ExoPlayer, the stub reads only the media's duration, on a new thread for each
        // prepare; the source check drops a result that arrives after a later prepare or stop.
        new Thread(() -> {
            try {
                long loaded = mediaSource.loadDurationMs();
                handler.post(() -> {
                    if (source != mediaSource) {
                        return;
                    }
                    duration = loaded;
                    for (AnalyticsListener listener : analyticsListeners) {
                        listener.onLoadCompleted(eventTime(), info, data);
                    }
                    // Readiness comes after a fixed wait of the load control's bufferForPlaybackMs
                    // (2500 ms by default), not after media is actually buffered as in ExoPlayer.
                    handler.postDelayed(becomeReady, loadControl.getBufferForPlaybackMs());
                });
            } catch (IOException e) {
                handler.post(() -> {
                    if (source != mediaSource) {
                        return;
                    }
                    for (AnalyticsListener listener : analyticsListeners) {
                        listener.onLoadError(eventTime(), info, data, e, false);
                    }
                    error = ExoPlaybackException.createForSource(e);
                    source = null;
                    setState(STATE_IDLE);
                    for (EventListener listener : listeners) {
                        listener.onPlayerError(error);
                    }
                    for (AnalyticsListener listener : analyticsListeners) {
                        listener.onPlayerError(eventTime(), error);
                    }
                });
            }
        }, "stand-in-player-load").start();
    }

    private void onReady() {
        startedAt = SystemClock.elapsedRealtime();
        setState(STATE_READY);
        if (textureView != null) {
            for (VideoListener listener : videoListeners) {
                listener.onRenderedFirstFrame();
            }
        }
        scheduleEnd();
    }

    private void onReachEnd() {
        if (repeatMode == REPEAT_MODE_ONE) {
            basePosition = 0;
            startedAt = SystemClock.elapsedRealtime();
            for (EventListener listener : listeners) {
                listener.onPositionDiscontinuity(DISCONTINUITY_REASON_PERIOD_TRANSITION);
            }
            scheduleEnd();
        } else {
            basePosition = duration;
            setState(STATE_ENDED);
        }
    }

    private void scheduleEnd() {
        handler.removeCallbacks(reachEnd);
        if (state == STATE_READY && playWhenReady && duration != C.TIME_UNSET) {
            handler.postDelayed(reachEnd, Math.max(0, duration - getCurrentPosition()));
        }
    }

    private void setState(int newState) {
        state = newState;
        notifyState();
    }

    private void notifyState() {
        for (EventListener listener : listeners) {
            listener.onPlayerStateChanged(playWhenReady, state);
        }
        for (AnalyticsListener listener : analyticsListeners) {
            listener.onPlayerStateChanged(eventTime(), playWhenReady, state);
        }
    }

    private AnalyticsListener.EventTime eventTime() {
        return new AnalyticsListener.EventTime(SystemClock.elapsedRealtime(), getCurrentPosition());
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady == playWhenReady) {
            return;
        }
        basePosition = getCurrentPosition();
        startedAt = SystemClock.elapsedRealtime();
        this.playWhenReady = playWhenReady;
        notifyState();
        scheduleEnd();
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public int getPlaybackState() {
        return state;
    }

    @Override
    public long getCurrentPosition() {
        if (state != STATE_READY || !playWhenReady) {
            return basePosition;
        }
        long position = basePosition + SystemClock.elapsedRealtime() - startedAt;
        return duration == C.TIME_UNSET ? position : Math.min(position, duration);
    }

    @Override
    public long getDuration() {
        return duration;
    }

    @Override
    public long getBufferedPosition() {
        // Once the player is ready, the buffered position jumps straight to the duration, unlike
        // ExoPlayer, which reports how far loading has got.
        return state == STATE_READY || state == STATE_ENDED ? (duration == C.TIME_UNSET ? getCurrentPosition() : duration) : 0;
    }

    public ExoPlaybackException getPlaybackError() {
        return error;
    }

    public void seekTo(long positionMs) {
        basePosition = duration == C.TIME_UNSET ? positionMs : Math.min(positionMs, duration);
        startedAt = SystemClock.elapsedRealtime();
        for (EventListener listener : listeners) {
            listener.onPositionDiscontinuity(DISCONTINUITY_REASON_SEEK);
        }
        if (state == STATE_ENDED) {
            setState(STATE_READY);
        }
        scheduleEnd();
    }

    public void stop() {
        handler.removeCallbacks(reachEnd);
        handler.removeCallbacks(becomeReady);
        source = null;
        basePosition = 0;
        if (state != STATE_IDLE) {
            setState(STATE_IDLE);
        }
    }

    public void release() {
        stop();
        listeners.clear();
        videoListeners.clear();
        analyticsListeners.clear();
        audioListeners.clear();
        textureView = null;
    }
}
