/*
 * Builds empty per-ad-type timeout nodes and chains them to the global config, so networks without
 * their own defaults still inherit the global timeouts.
 */
package app.mediation.config;

import com.fyber.fairbid.internal.Logger;

public class DefaultFallbackConfig extends ConfigNode {
    public final AdTypeConfig defaultAdTypes = AdTypeConfig.parse(null);

    public DefaultFallbackConfig(GlobalConfig globalConfig) {
        try {
            defaultAdTypes.linkParents(globalConfig);
        } catch (CycleException e) {
            Logger.debug("There's not gonna be a default fallback value for the non configured Network Instance");
        }
    }
}
