/*
 * Copies tta, auction_timeout and tmn_timeout from JSON; absent keys are stored as null, which
 * ConfigNode.get treats as unset.
 */
package app.mediation.config;

import org.json.JSONObject;

public abstract class BaseTimeoutConfig extends ConfigNode {
    public BaseTimeoutConfig(JSONObject jsonObject) {
        if (jsonObject != null) {
            put("tta", jsonObject.opt("tta"));
            put("auction_timeout", jsonObject.opt("auction_timeout"));
            put("tmn_timeout", jsonObject.opt("tmn_timeout"));
        }
    }
}
