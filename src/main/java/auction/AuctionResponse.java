/*
 * Holds one exchange answer in immutable fields. Each of the three public constructors passes
 * through the private one and nulls the fields its kind of answer lacks. The no-argument form
 * gives an UNKNOWN answer with empty tracking URLs, price 0 and no ad. The local-fill form keeps
 * only the session, tracking URLs, price and type. The marketplace form adds the ad, markup and
 * advertiser fields. The network form adds the pmn object in place of the advertiser fields.
 * ValidationResult, with Valid and Invalid, tells whether a response passed a check and, if not,
 * why.
 */
package auction;

import org.json.JSONObject;

import sdk.core.internal.tracking.TrackingUrls;

/**
 * The exchange's answer to an auction, by the kind of fill its ad type header names: an ad of its
 * own marketplace (FMP), a programmatic network's bid (PMN), or the local waterfall fill (TMN).
 */
public class AuctionResponse {
    /**
     * UNKNOWN is what the no-argument constructor sets.
     */
    public enum ResponseType { FMP, PMN, TMN, UNKNOWN }

    public interface ValidationResult {
        boolean isValid();

        String getMessage();
    }

    /**
     * Its message is null, so getMessage says something only after isValid has returned false.
     */
    public static class Valid implements ValidationResult {
        @Override
        public boolean isValid() {
            return true;
        }

        @Override
        public String getMessage() {
            return null;
        }
    }

    /**
     * isValid is always false; the message is whatever reason was passed in.
     */
    public static class Invalid implements ValidationResult {
        private final String message;

        public Invalid(String message) {
            this.message = message;
        }

        @Override
        public boolean isValid() {
            return false;
        }

        @Override
        public String getMessage() {
            return message;
        }
    }

    public final ResponseType responseType;
    public final String sessionId;
    public final TrackingUrls trackingUrls;
    /**
     * Null in the no-argument and local-fill forms.
     */
    public final TrackingUrls fallbackTrackingUrls;
    /**
     * 0 in the no-argument form.
     */
    public final double pricingValue;
    public final boolean hasAd;
    public final JSONObject auction;
    /**
     * Set only by the network-bid constructor.
     */
    public final JSONObject pmn;
    public final String markup;
    /**
     * This field and the next three are set only by the marketplace constructor.
     */
    public final String advertiserDomain;
    public final String creativeId;
    public final String campaignId;
    public final String adNetwork;

    /** An answer of no known kind. */
    public AuctionResponse() {
        this(ResponseType.UNKNOWN, null, TrackingUrls.EMPTY, null, 0, false, null, null, null, null, null, null, null);
    }

    /** The local fill won. */
    public AuctionResponse(String sessionId, TrackingUrls trackingUrls, double pricingValue, ResponseType responseType) {
        // Whatever responseType is passed, hasAd is false and auction, pmn, markup and the
        // advertiser fields stay null.
        this(responseType, sessionId, trackingUrls, null, pricingValue, false, null, null, null, null, null, null, null);
    }

    /** The marketplace's own ad won. */
    public AuctionResponse(String sessionId, TrackingUrls trackingUrls, String advertiserDomain, String creativeId, String campaignId,
                           String adNetwork, double pricingValue, boolean hasAd, JSONObject auction, ResponseType responseType,
                           TrackingUrls fallbackTrackingUrls, String markup) {
        // pmn stays null here, which is what sets this form apart from the network form.
        this(responseType, sessionId, trackingUrls, fallbackTrackingUrls, pricingValue, hasAd, auction, null, markup,
                advertiserDomain, creativeId, campaignId, adNetwork);
    }

    /** A programmatic network's bid won. */
    public AuctionResponse(String sessionId, TrackingUrls trackingUrls, JSONObject pmn, double pricingValue, boolean hasAd,
                           JSONObject auction, ResponseType responseType, TrackingUrls fallbackTrackingUrls, String markup) {
        // The four advertiser fields stay null here.
        this(responseType, sessionId, trackingUrls, fallbackTrackingUrls, pricingValue, hasAd, auction, pmn, markup,
                null, null, null, null);
    }

    /**
     * Every public constructor ends here, so each field is assigned in one place.
     */
    private AuctionResponse(ResponseType responseType, String sessionId, TrackingUrls trackingUrls, TrackingUrls fallbackTrackingUrls,
                            double pricingValue, boolean hasAd, JSONObject auction, JSONObject pmn, String markup,
                            String advertiserDomain, String creativeId, String campaignId, String adNetwork) {
        this.responseType = responseType;
        this.sessionId = sessionId;
        this.trackingUrls = trackingUrls;
        this.fallbackTrackingUrls = fallbackTrackingUrls;
        this.pricingValue = pricingValue;
        this.hasAd = hasAd;
        this.auction = auction;
        this.pmn = pmn;
        this.markup = markup;
        this.advertiserDomain = advertiserDomain;
        this.creativeId = creativeId;
        this.campaignId = campaignId;
        this.adNetwork = adNetwork;
    }
}
