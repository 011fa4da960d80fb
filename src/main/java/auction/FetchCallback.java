/*
 * Receives the outcome of one bid fetch started by FetchTask and turns it into the auction's final
 * result. It listens on the timeout-wrapped fetch future and logs programmatic fetch analytics
 * with latency. It then builds a FetchResult from the raw fetch future, from the adapter's last
 * failure, or from a fallback. That result, together with the exchange reply's tracking URLs,
 * price, session id and creative metadata, completes the AuctionAgent's resultFuture.
 */
package auction;

import com.fyber.fairbid.ads.RequestFailure;
import com.fyber.fairbid.common.concurrency.SettableFuture;
import com.fyber.fairbid.common.lifecycle.FetchFailure;
import com.fyber.fairbid.common.lifecycle.FetchResult;
import com.fyber.fairbid.internal.Logger;
import com.fyber.fairbid.mediation.Network;
import com.fyber.fairbid.mediation.NetworkResult;
import com.fyber.fairbid.mediation.display.NetworkModel;

import sdk.core.internal.tracking.analytics.Analytics;
import sdk.core.internal.tracking.analytics.AnalyticsEvent;
import sdk.core.internal.tracking.result.AuctionTicket;
import app.mediation.waterfall.MediationFailure;

import java.util.concurrent.TimeoutException;

public class FetchCallback implements SettableFuture.Listener {
    public final FetchTask fetchTask;
    /**
     * The raw fetch future, not the timeout-wrapped one this listener is attached to; it is read
     * to decide the final FetchResult.
     */
    public final SettableFuture future;
    /**
     * True when the fetch is for a programmatic ad, which turns on the extra analytics events.
     */
    public final boolean hasPmnAd;
    /**
     * Taken by FetchTask after fetch returned its future; used only for the programmatic latency.
     */
    public final long startTimeMillis;

    public FetchCallback(FetchTask fetchTask, SettableFuture future, boolean hasPmnAd, long startTimeMillis) {
        this.fetchTask = fetchTask;
        this.future = future;
        this.hasPmnAd = hasPmnAd;
        this.startTimeMillis = startTimeMillis;
    }

    @Override
    public void onComplete(Object result, Throwable th) {
        FetchResult fetchResult = (FetchResult) result;
        AuctionTicket auctionTicket = new AuctionTicket(future, fetchTask.adapter, fetchTask.displayOptions);
        if (hasPmnAd) {
            // Latency in milliseconds; for example, a start of 1,000 and a current time of 1,450
            // give 450.
            long pmnFetchLatency = System.currentTimeMillis() - startTimeMillis;
            if (fetchResult != null) {
                if (fetchResult.isSuccess()) {
                    Analytics analytics = Analytics.getInstance();
                    NetworkModel network = fetchTask.model;
                    MediationFailure failure = fetchTask.failure;
                    AnalyticsEvent event = analytics.eventFactory.createEvent(2263, 1);
                    analytics.populateEvent(event, network, failure);
                    event.params.put("latency", Long.valueOf(pmnFetchLatency));
                    analytics.eventQueue.enqueue(event);
                } else {
                    Analytics.getInstance().logFetchFailure(fetchTask.model, fetchTask.failure, pmnFetchLatency, "The fetch was unsuccessful");
                }
            } else if (th != null) {
                // A TimeoutException as the cause is logged as a timeout event; other errors are
                // logged as fetch failures carrying their message.
                if (th.getCause() instanceof TimeoutException) {
                    Analytics analytics2 = Analytics.getInstance();
                    NetworkModel network2 = fetchTask.model;
                    MediationFailure failure2 = fetchTask.failure;
                    AnalyticsEvent event2 = analytics2.eventFactory.createEvent(2265, 1);
                    analytics2.populateEvent(event2, network2, failure2);
                    event2.params.put("latency", Long.valueOf(pmnFetchLatency));
                    analytics2.eventQueue.enqueue(event2);
                } else {
                    Analytics.getInstance().logFetchFailure(fetchTask.model, fetchTask.failure, pmnFetchLatency, "The following error arose when fetching the network: " + th.getMessage());
                }
            }
        }
        if (fetchResult != null) {
            if (fetchResult.isSuccess()) {
                Logger.debug("AuctionAgent - Fetch succeeded for network: " + fetchTask.model.name);
            } else {
                Logger.debug("AuctionAgent - Fetch failed for network: " + fetchTask.model.name);
            }
        } else if (th != null) {
            Logger.debug("AuctionAgent" + String.format(" - There was an error while fetching \"%s\" with fo=%s. Error - %s", fetchTask.model.name, fetchTask.options, th.getMessage()));
            // Marking the ticket failed makes the final result SKIPPED, carrying the cause's
            // message.
            auctionTicket.failed = true;
            auctionTicket.failureMessage = th.getCause().getMessage();
        }
        FetchTask exceptionMessage = fetchTask;
        AuctionAgent displayResult = exceptionMessage.auctionAgent;
        AuctionResponse failureMessage = exceptionMessage.auctionResponse;
        String displayResult2 = fetchTask.demandSource;
        FetchResult failure3 = null;
        // Order matters. A failed ticket gives SKIPPED. Otherwise, when the future holds no value, the
        // adapter's last fetch failure is used, or TIMEOUT if it has none. Only then is the raw
        // future read.
        if (auctionTicket.failed) {
            failure3 = new FetchResult(RequestFailure.SKIPPED, auctionTicket.failureMessage);
        } else if (!auctionTicket.future.hasValue()) {
            FetchFailure fetchFailure = auctionTicket.adapter.getLastFetchFailure(auctionTicket.displayOptions);
            if (fetchFailure == null) {
                fetchFailure = new FetchFailure(RequestFailure.TIMEOUT, "Display timed out");
            }
            failure3 = new FetchResult(fetchFailure);
        } else {
            try {
                failure3 = auctionTicket.future.get();
            } catch (Exception e) {
                failure3 = new FetchResult(RequestFailure.UNKNOWN, e.getMessage());
            }
        }
        AuctionTicket displayTicket = auctionTicket;
        // The success log names the marketplace when the display network model is the marketplace
        // one, and PMN otherwise.
        if (failure3 != null && failure3.isSuccess()) {
            String marketplaceName = "PMN";
            if (Network.FYBERMARKETPLACE.getCanonicalName().equals(auctionTicket.displayOptions.networkModel.name)) {
                marketplaceName = "Fyber Marketplace";
            }
            Logger.automation("Auction finished with a " + marketplaceName + " fill for " + auctionTicket.displayOptions.getAdType());
        }
        // The auction is completed with a value even when the fetch failed, because the failure
        // travels inside the FetchResult. The value also carries the exchange reply's tracking
        // URLs, price, demand source, session id as impression id, and creative metadata.
        NetworkResult.Builder builder = new NetworkResult.Builder(auctionTicket, failure3).setTrackingUrls(failureMessage.trackingUrls).setPricingValue(failureMessage.pricingValue).setDemandSource(displayResult2);
        displayResult.resultFuture.set(builder.setImpressionId(failureMessage.sessionId).setAdvertiserDomain(failureMessage.advertiserDomain).setCreativeId(failureMessage.creativeId).setCampaignId(failureMessage.campaignId).build());
        displayResult.logger.log("setAuctionResult finished: %s  - ct: [%s] %s", displayTicket.adapter.getCanonicalName(), displayTicket.displayOptions.getAdType(), displayTicket.failed ? "failed: " + displayTicket.failureMessage : "success");
    }
}
