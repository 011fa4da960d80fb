/*
 * Performs the fetch for one exchange bid on behalf of an AuctionAgent. It runs as a
 * PausableRunnable under the agent's pause signal and executor. execute starts banner adapters
 * first, calls fetch, bounds it with the network's fetch timeout, and attaches a FetchCallback
 * that reports the outcome back to the agent.
 */
package auction;

import com.fyber.fairbid.common.concurrency.PausableRunnable;
import com.fyber.fairbid.common.concurrency.PauseSignal;
import com.fyber.fairbid.common.concurrency.SettableFuture;
import com.fyber.fairbid.common.lifecycle.DisplayOptions;
import com.fyber.fairbid.common.lifecycle.FetchOptions;
import com.fyber.fairbid.common.lifecycle.FetchResult;
import com.fyber.fairbid.internal.Constants;
import com.fyber.fairbid.internal.Logger;
import com.fyber.fairbid.mediation.abstr.NetworkAdapter;
import com.fyber.fairbid.mediation.display.NetworkModel;

import sdk.core.internal.common.concurrency.FutureBridge;
import sdk.core.internal.tracking.analytics.Analytics;
import sdk.core.internal.tracking.analytics.AnalyticsEvent;
import app.mediation.waterfall.MediationFailure;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public class FetchTask extends PausableRunnable {
    public final AuctionAgent auctionAgent;
    public final NetworkAdapter adapter;
    public final FetchOptions options;
    public final NetworkModel model;
    public final MediationFailure failure;
    public final DisplayOptions displayOptions;
    public final AuctionResponse auctionResponse;
    public final String demandSource;

    public FetchTask(AuctionAgent agent, PauseSignal signal, Executor executor, NetworkAdapter adapter, FetchOptions fetchOptions, NetworkModel model, MediationFailure mediationFailure, DisplayOptions displayOptions, AuctionResponse response, String demandSource) {
        super(signal, executor);
        this.auctionAgent = agent;
        this.adapter = adapter;
        this.options = fetchOptions;
        this.model = model;
        this.failure = mediationFailure;
        this.displayOptions = displayOptions;
        this.auctionResponse = response;
        this.demandSource = demandSource;
    }

    @Override
    public void execute() {
        Logger.debug(this.auctionAgent.logger.prefix("startNetworkRequest calling adapter start: " + this.adapter.getCanonicalName() + "[" + this.options.getAdType() + "] fo = " + String.valueOf(this.options)));
        // Banner adapters have to be started before they can fetch
        if (this.auctionAgent.placement.adType == Constants.AdType.BANNER) {
            SettableFuture<Boolean> startFuture = this.adapter.start();
            // A failed banner start has already failed the agent's resultFuture inside
            // awaitAdapterStart, so returning here starts no fetch.
            if (!AuctionAgent.awaitAdapterStart(this.auctionAgent, this.adapter, startFuture)) {
                return;
            }
        }
        SettableFuture<FetchResult> fetchFuture = this.adapter.fetch(this.options);
        // The fetch is bounded by the network model's fetch timeout in seconds. The callback
        // listens on this wrapped future but also reads the raw fetchFuture.
        SettableFuture timeoutFuture = FutureBridge.withTimeout(fetchFuture, this.auctionAgent.executor, this.model.getFetchTimeoutSeconds(), TimeUnit.SECONDS);
        // The start time is taken after fetch returns its future and feeds the programmatic
        // latency in the callback.
        long start = System.currentTimeMillis();
        // A PMN ad in the options marks a programmatic fetch, which gets an analytics event now
        // and latency events in the callback.
        boolean isProgrammatic = this.options.getPMNAd() != null;
        if (isProgrammatic) {
            Analytics analytics = Analytics.getInstance();
            NetworkModel network = this.model;
            MediationFailure failure = this.failure;
            AnalyticsEvent event = analytics.eventFactory.createEvent(2262, 1);
            analytics.populateEvent(event, network, failure);
            analytics.eventQueue.enqueue(event);
        }
        // The callback runs on the agent's executor once the wrapped future completes, whether
        // with a result or with an error.
        timeoutFuture.addListener(new FetchCallback(this, fetchFuture, isProgrammatic, start), this.auctionAgent.executor);
    }
}
