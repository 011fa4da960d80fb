/*
 * Stand-in for the FairBid SDK's HTTP client (an ad service that is not rebuilt): one request,
 * sent on an executor; its answer (status, headers, body) or its error goes to a handler.
 */
package com.fyber.fairbid.http.connection;

import com.fyber.fairbid.http.requests.DefaultUserAgentProvider;
import com.fyber.fairbid.http.requests.JsonPostBodyProvider;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

public class HttpClient {

    public interface ResponseHandler {
        void onResponse(int statusCode, Map<String, String> headers, String body);

        void onError(Exception error);
    }

    public static class Builder {
        private final String url;
        private ResponseHandler handler;
        private JsonPostBodyProvider body;
        private DefaultUserAgentProvider userAgent;

        Builder(String url) {
            this.url = url;
        }

        public Builder withResponseHandler(ResponseHandler responseHandler) {
            handler = responseHandler;
            return this;
        }

        /** Makes the request a POST of this body; without one it is a GET. */
        public Builder withPostBodyProvider(JsonPostBodyProvider provider) {
            body = provider;
            return this;
        }

        public Builder withUserAgentProvider(DefaultUserAgentProvider provider) {
            userAgent = provider;
            return this;
        }

        public HttpClient build() {
            return new HttpClient(this);
        }
    }

    private final Builder request;

    private HttpClient(Builder builder) {
        request = builder;
    }

    public static Builder createHttpConnectionBuilder(String url) {
        return new Builder(url);
    }

    public void trigger(Executor executor) {
        executor.execute(this::send);
    }

    private void send() {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
            if (request.userAgent != null) {
                connection.setRequestProperty("User-Agent", request.userAgent.getUserAgent());
            }
            if (request.body != null) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(request.body.getBody());
                }
            }
            int status = connection.getResponseCode();
            Map<String, String> headers = new HashMap<>();
            for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
                if (header.getKey() != null && !header.getValue().isEmpty()) {
                    headers.put(header.getKey(), header.getValue().get(0));
                }
            }
            InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            if (in != null) {
                try (InputStream stream = in) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = stream.read(buffer)) > 0; ) {
                        body.write(buffer, 0, n);
                    }
                }
            }
            connection.disconnect();
            request.handler.onResponse(status, headers, body.toString("UTF-8"));
        } catch (Exception e) {
            request.handler.onError(e);
        }
    }
}
