/*
 * Predicate over an int and mediation stats, used for frequency limits.
 */
package app.mediation.waterfall;

import app.mediation.waterfall.stats.MediationStats;

public interface NetworkFilter {
    boolean accept(int i, MediationStats mediationStats);
}
