/*
 * Stand-in for the FairBid SDK's analytics (an ad service that is not rebuilt): the mediation's
 * events, queued to the log instead of the SDK's reporting server.
 */
package sdk.core.internal.tracking.analytics;

import com.fyber.fairbid.internal.Logger;
import com.fyber.fairbid.mediation.display.NetworkModel;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import app.mediation.waterfall.MediationFailure;
import sdk.core.internal.tracking.analytics.payload.AnalyticsLambda;

public class Analytics {
    /** Ids of the events the callers do not number, in the gaps of those they do. */
    private static final int AUCTION_TIMEOUT = 2251, PMN_FAILURE = 2261, PMN_FETCH_FAILURE = 2264;

    public static class EventFactory {
        public AnalyticsEvent createEvent(int id, int category) {
            return new AnalyticsEvent(id, category);
        }
    }

    public static class EventQueue {
        public void enqueue(AnalyticsEvent event) {
            Logger.debug("Analytics - " + event);
        }
    }

    private static final Analytics INSTANCE = new Analytics();

    public final EventFactory eventFactory = new EventFactory();
    public final EventQueue eventQueue = new EventQueue();
    private final Map<Integer, String> requestIds = new ConcurrentHashMap<>();

    public static Analytics getInstance() {
        return INSTANCE;
    }

    /** The reported id of a mediation request. */
    public String resolveRequestId(int id) {
        return requestIds.computeIfAbsent(id, key -> UUID.randomUUID().toString());
    }

    /** Adds the result's request and the network (without one, the result's winner, if any). */
    public void populateEvent(AnalyticsEvent event, NetworkModel network, MediationFailure result) {
        event.requestId = resolveRequestId(result.id);
        event.payload = new AnalyticsLambda(result.getPayload());
        NetworkModel named = network != null ? network : result.winner != null ? result.winner.getNetwork() : null;
        if (named != null) {
            event.params.put("network", named.name);
            event.params.put("instance_id", named.getPlacementId());
        }
    }

    public void logAuctionTimeout(MediationFailure result) {
        AnalyticsEvent event = eventFactory.createEvent(AUCTION_TIMEOUT, 1);
        populateEvent(event, null, result);
        eventQueue.enqueue(event);
    }

    public void logFailure(NetworkModel network, MediationFailure result, String message) {
        AnalyticsEvent event = eventFactory.createEvent(PMN_FAILURE, 1);
        populateEvent(event, network, result);
        event.params.put("error_message", message);
        eventQueue.enqueue(event);
    }

    public void logFetchFailure(NetworkModel network, MediationFailure result, long latency, String message) {
        AnalyticsEvent event = eventFactory.createEvent(PMN_FETCH_FAILURE, 1);
        populateEvent(event, network, result);
        event.params.put("latency", latency);
        event.params.put("error_message", message);
        eventQueue.enqueue(event);
    }
}
