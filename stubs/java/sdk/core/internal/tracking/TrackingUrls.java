/*
 * Stand-in for the FairBid SDK's tracking URLs (an ad service that is not rebuilt): where the
 * exchange wants an ad's impression, click and completion reported.
 */
package sdk.core.internal.tracking;

import org.json.JSONObject;

public class TrackingUrls {
    public static final TrackingUrls EMPTY = new TrackingUrls(null, null, null);

    public final String impressionUrl;
    public final String clickUrl;
    public final String completionUrl;

    public TrackingUrls(String impressionUrl, String clickUrl, String completionUrl) {
        this.impressionUrl = impressionUrl;
        this.clickUrl = clickUrl;
        this.completionUrl = completionUrl;
    }

    /** The "impression", "click" and "completion" URLs of the object; EMPTY when it has none. */
    public static TrackingUrls fromJson(JSONObject json) {
        String impression = json.optString("impression", null);
        String click = json.optString("click", null);
        String completion = json.optString("completion", null);
        return impression == null && click == null && completion == null ? EMPTY : new TrackingUrls(impression, click, completion);
    }
}
