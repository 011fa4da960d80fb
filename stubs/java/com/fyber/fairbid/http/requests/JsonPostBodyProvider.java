/*
 * Stand-in for the FairBid SDK's JSON request body (an ad service that is not rebuilt).
 */
package com.fyber.fairbid.http.requests;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public class JsonPostBodyProvider {
    private final JSONObject json;

    public JsonPostBodyProvider(JSONObject json) {
        this.json = json;
    }

    public byte[] getBody() {
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }
}
