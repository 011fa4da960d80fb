package app.mediation.waterfall.stats;

import java.util.ArrayList;
import java.util.List;

/**
 * The impressions shown, by level (0 placement, 1 ad unit, 2 network) and id, that frequency
 * limits count.
 */
public class MediationStats {
    private final List<long[]> impressions = new ArrayList<>();

    public synchronized void recordImpression(int level, int id) {
        impressions.add(new long[]{level, id, System.currentTimeMillis()});
    }

    public synchronized int impressionsSince(int level, int id, long sinceMillis) {
        int count = 0;
        for (long[] impression : impressions) {
            if (impression[0] == level && impression[1] == id && impression[2] >= sinceMillis) {
                count++;
            }
        }
        return count;
    }
}
