package app.mediation.waterfall;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.mediation.waterfall.stats.MediationStats;

/**
 * Reads frequency limits (only its name is shared with the feed's binder). Each entry,
 * {"impressions": N, "interval": SECONDS}, lets a placement (level 0), ad unit (1) or network (2)
 * show at most N ads within the interval.
 */
public final class VideoFeedBinder {
    public static List<NetworkFilter> parseFrequencyLimits(JSONArray limits, int level) {
        List<NetworkFilter> filters = new ArrayList<>();
        for (int i = 0; limits != null && i < limits.length(); i++) {
            JSONObject limit = limits.optJSONObject(i);
            if (limit != null) {
                int impressions = limit.optInt("impressions");
                long intervalMillis = limit.optLong("interval") * 1000;
                filters.add((id, stats) -> stats.impressionsSince(level, id, System.currentTimeMillis() - intervalMillis) < impressions);
            }
        }
        return filters;
    }
}
