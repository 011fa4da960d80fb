package auction;

import com.fyber.fairbid.common.concurrency.SettableFuture;
import com.fyber.fairbid.http.connection.HttpClient;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * Takes the exchange's answer to the auction request: a bid (2xx with a body) completes the
 * future; no bid (204), an error status or a failed request fails it. The status and any error
 * are kept.
 */
public class ExchangeResponseHandler implements HttpClient.ResponseHandler {
    public final SettableFuture<ExchangeResponse> future;
    public volatile int statusCode;
    public volatile Exception error;

    public ExchangeResponseHandler(SettableFuture<ExchangeResponse> future) {
        this.future = future;
    }

    @Override
    public void onResponse(int status, Map<String, String> headers, String body) {
        statusCode = status;
        if (status == 204) {
            future.setException(new Exception("No bid (HTTP 204)"));
        } else if (status < 200 || status >= 300) {
            onError(new Exception("HTTP " + status + ": " + body));
        } else {
            try {
                future.set(new ExchangeResponse(new JSONObject(body), headers));
            } catch (JSONException e) {
                onError(e);
            }
        }
    }

    @Override
    public void onError(Exception exception) {
        error = exception;
        future.setException(exception);
    }
}
