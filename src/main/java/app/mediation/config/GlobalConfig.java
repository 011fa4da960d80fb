/*
 * Typed getters over ConfigNode lookup; each returns null when the key resolves nowhere.
 */
package app.mediation.config;

public class GlobalConfig extends ConfigNode {
    public EventsConfig getEvents() {
        return get("events", null);
    }

    public BannerConfig getBanner() {
        return get("banner", null);
    }

    public InterstitialConfig getInterstitial() {
        return get("interstitial", null);
    }
}
