/*
 * Builds the prefix once from the placement name and ad type, then puts it before each message
 * logged at debug level.
 */
package auction;

import com.fyber.fairbid.internal.Constants;
import com.fyber.fairbid.internal.Logger;

/**
 * Logs an auction's lines under its placement and ad type.
 */
public class LogPrefixer {
    private final String prefix;

    public LogPrefixer(String placementName, Constants.AdType adType, Object owner) {
        prefix = "AuctionAgent [" + placementName + " (" + adType + ")] ";
    }

    public String prefix(String message) {
        return prefix + message;
    }

    /**
     * Formatting follows String.format, so a pattern that does not match its arguments throws
     * before anything is logged.
     */
    public void log(String format, Object... args) {
        Logger.debug(prefix(String.format(format, args)));
    }
}
