/*
 * Plain config node whose lookups use ConfigNode's local-then-parent resolution.
 */
package app.mediation.config;

public class EventsConfig extends ConfigNode {
}
