/*
 * Completion callback that keeps the evaluator's cache of auction futures, keyed by ad type and
 * index, up to date and reports the age of a replaced successful result. It removes the old entry,
 * and for non-banner completions with a result it stores cachedFuture in that slot.
 */
package app.mediation.waterfall;

import android.util.Pair;

import com.fyber.fairbid.common.concurrency.SettableFuture;
import com.fyber.fairbid.internal.Constants;
import com.fyber.fairbid.internal.Logger;

import sdk.core.internal.tracking.analytics.Analytics;
import sdk.core.internal.tracking.analytics.AnalyticsEvent;

import java.util.concurrent.Future;

public class CachedFutureListener implements SettableFuture.Listener {
    public final Constants.AdType adType;

    public final int index;

    public final MediateResponseParser evaluator;

    public final SettableFuture cachedFuture;

    public CachedFutureListener(MediateResponseParser evaluator, Constants.AdType s, int i, SettableFuture settableFuture) {
        this.evaluator = evaluator;
        adType = s;
        index = i;
        cachedFuture = settableFuture;
    }

    @Override
    public void onComplete(Object obj, Throwable th) {
        MediationFailure result = (MediationFailure) obj;
        Pair key = Pair.create(adType, index);
        // The removal runs on every completion, so a null result or a banner leaves the slot
        // empty.
        Future<MediationFailure> previousFuture = evaluator.pendingAuctions.remove(key);
        if (result != null && !Constants.AdType.BANNER.equals(adType)) {
            evaluator.pendingAuctions.put(key, cachedFuture);
            if (previousFuture != null) {
                try {
                    // get blocks until the replaced future is done; any failure, including a null
                    // value, is only logged.
                    MediationFailure mediationFailure = previousFuture.get();
                    if (mediationFailure.isSuccess()) {
                        // Report the age of the result that is being replaced
                        Analytics analytics = Analytics.getInstance();
                        // Age in milliseconds since the replaced result was created; a result
                        // created 1500 ms ago gives 1500.
                        long age = System.currentTimeMillis() - mediationFailure.createdAt;
                        AnalyticsEvent event = analytics.eventFactory.createEvent(2210, 1);
                        analytics.populateEvent(event, null, mediationFailure);
                        Long boxedAge = age;
                        event.params.put("age", boxedAge);
                        analytics.eventQueue.enqueue(event);
                    }
                } catch (Exception e) {
                    Logger.error("Unexpected problem happened", e);
                }
            }
        }
    }
}
