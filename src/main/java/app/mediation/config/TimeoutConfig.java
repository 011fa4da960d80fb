/*
 * Keeps the tta and auction_timeout values of one JSON object; a null object yields a node with no
 * values.
 */
package app.mediation.config;

import org.json.JSONObject;

public class TimeoutConfig extends ConfigNode {
    public static TimeoutConfig parse(JSONObject node) {
        TimeoutConfig timeoutConfig = new TimeoutConfig();

        if (node != null) {
            timeoutConfig.values.put("tta", node.opt("tta"));
            timeoutConfig.values.put("auction_timeout", node.opt("auction_timeout"));
        }

        return timeoutConfig;
    }
}
