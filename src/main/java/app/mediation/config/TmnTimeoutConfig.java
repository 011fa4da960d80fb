/*
 * Keeps only tmn_timeout from a JSON object; absent or null input leaves nothing set, so lookups
 * fall through to the parent.
 */
package app.mediation.config;

import org.json.JSONObject;

public class TmnTimeoutConfig extends ConfigNode {
    public static TmnTimeoutConfig parse(JSONObject jsonObject) {
        TmnTimeoutConfig config = new TmnTimeoutConfig();

        if (jsonObject != null) {
            config.values.put("tmn_timeout", jsonObject.opt("tmn_timeout"));
        }

        return config;
    }
}
