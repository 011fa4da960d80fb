/*
 * Banner timeout node; all parsing happens in BaseTimeoutConfig's constructor.
 */
package app.mediation.config;

import org.json.JSONObject;

public class BannerConfig extends BaseTimeoutConfig {
    public BannerConfig(JSONObject jsonObject) {
        super(jsonObject);
    }
}
