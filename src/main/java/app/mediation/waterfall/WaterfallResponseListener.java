/*
 * Passes the network list of a waterfall on to the caller's result future. Given a list, it runs
 * evaluator.mediate and forwards that outcome into result on the evaluator's executor. Given null,
 * it completes result with a MediationFailure for this waterfall and request.
 */
package app.mediation.waterfall;

import com.fyber.fairbid.common.concurrency.PauseSignal;
import com.fyber.fairbid.common.concurrency.SettableFuture;
import com.fyber.fairbid.internal.Logger;
import com.fyber.fairbid.mediation.request.MediationRequest;

import sdk.core.internal.common.concurrency.FutureBridge;

import java.util.List;

public class WaterfallResponseListener implements SettableFuture.Listener {
    public final MediateResponseParser evaluator;

    public final PauseSignal pauseSignal;

    public final MediationRequest request;

    public final SettableFuture result;

    public final MediationContext adUnitContext;

    public final Placement waterfall;

    public WaterfallResponseListener(MediateResponseParser evaluator, MediationContext adUnit, Placement waterfall, PauseSignal pauseSignal, SettableFuture settableFuture, MediationRequest mediationRequest) {
        this.evaluator = evaluator;
        adUnitContext = adUnit;
        this.waterfall = waterfall;
        this.pauseSignal = pauseSignal;
        this.result = settableFuture;
        this.request = mediationRequest;
    }

    @Override
    public void onComplete(Object obj, Throwable th) {
        List list = (List) obj;
        // A null list is treated as failure whatever th holds.
        if (list != null) {
            SettableFuture mediate = evaluator.mediate(adUnitContext, waterfall, list, pauseSignal);
            // Runs after mediate has started and describes the same waterfall and context.
            Logger.debug(evaluator.describeRequest(waterfall, adUnitContext));
            FutureBridge.forward(mediate, result, evaluator.executor);
            // The return keeps the failure branch from also setting result.
            return;
        }
        Logger.error("MediateResponseParser - Error while evaluating the networks within the waterfall", th);
        this.result.set(new MediationFailure(waterfall, this.request));
    }
}
