/*
 * Stand-in for the FairBid SDK's exchange bid (an ad service that is not rebuilt): the exchange's
 * winning answer, which its marketplace adapter loads.
 */
package sdk.core.internal.bid;

import org.json.JSONObject;

import java.util.Map;

public class ExchangeBid {
    public final JSONObject body;
    public final Map<String, String> headers;
    public final double pricingValue;

    public ExchangeBid(JSONObject body, Map<String, String> headers, double pricingValue) {
        this.body = body;
        this.headers = headers;
        this.pricingValue = pricingValue;
    }
}
