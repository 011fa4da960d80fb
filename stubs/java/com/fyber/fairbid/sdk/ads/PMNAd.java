/*
 * Stand-in for FairBid's programmatic ad (an ad service that is not rebuilt): a network's winning
 * bid from the exchange, loaded from its markup.
 */
package com.fyber.fairbid.sdk.ads;

import org.json.JSONException;
import org.json.JSONObject;

public class PMNAd {
    private final String pmnId;
    private final String markup;
    public final double pricingValue;
    private String placementId;

    private PMNAd(String pmnId, String markup, double pricingValue) {
        this.pmnId = pmnId;
        this.markup = markup;
        this.pricingValue = pricingValue;
    }

    /** The "pmn" object names the winning network under "id". */
    public static PMNAd fromPmnDataResponse(String markup, JSONObject pmn, double pricingValue) throws JSONException {
        return new PMNAd(pmn.getString("id"), markup, pricingValue);
    }

    public String getPmnId() {
        return pmnId;
    }

    public String getMarkup() {
        return markup;
    }

    public void setPlacementId(String id) {
        placementId = id;
    }

    @Override
    public String toString() {
        return "PMNAd{" + pmnId + ", placement " + placementId + ", price " + pricingValue + '}';
    }
}
