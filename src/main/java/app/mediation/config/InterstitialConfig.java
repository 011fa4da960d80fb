/*
 * Interstitial timeout node; parsing is inherited from BaseTimeoutConfig.
 */
package app.mediation.config;

import org.json.JSONObject;

public class InterstitialConfig extends BaseTimeoutConfig {
    public InterstitialConfig(JSONObject jsonObject) {
        super(jsonObject);
    }
}
