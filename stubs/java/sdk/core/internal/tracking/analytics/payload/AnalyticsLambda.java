/*
 * Stand-in for the FairBid SDK's analytics payload (an ad service that is not rebuilt): the
 * request's details an event carries.
 */
package sdk.core.internal.tracking.analytics.payload;

import java.util.Map;

public class AnalyticsLambda {
    public final Map<String, Object> payload;

    public AnalyticsLambda(Map<String, Object> payload) {
        this.payload = payload;
    }

    @Override
    public String toString() {
        return String.valueOf(payload);
    }
}
