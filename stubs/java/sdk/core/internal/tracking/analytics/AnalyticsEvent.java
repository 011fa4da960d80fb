/*
 * Stand-in for the FairBid SDK's analytics event (an ad service that is not rebuilt).
 */
package sdk.core.internal.tracking.analytics;

import java.util.HashMap;
import java.util.Map;

import sdk.core.internal.tracking.analytics.payload.AnalyticsLambda;

public class AnalyticsEvent {
    public final int id;
    public final int category;
    public final Map<String, Object> params = new HashMap<>();
    public String requestId;
    public AnalyticsLambda payload;

    AnalyticsEvent(int id, int category) {
        this.id = id;
        this.category = category;
    }

    @Override
    public String toString() {
        return "event " + id + (requestId != null ? " of request " + requestId : "") + ' ' + params + (payload != null ? " " + payload : "");
    }
}
