package auction;

import org.json.JSONObject;

import java.util.Map;

/**
 * The exchange's answer with a bid: its body and headers.
 */
public class ExchangeResponse {
    public final JSONObject body;
    public final Map<String, String> headers;

    public ExchangeResponse(JSONObject body, Map<String, String> headers) {
        this.body = body;
        this.headers = headers;
    }
}
