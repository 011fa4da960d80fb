/*
 * Holds the rewards returned by a check-in, one for the daily check-in and one for the intraday
 * check-in. Each getter replaces a missing part with an empty object.
 */
package video.social.comunidad.kalo.retrofit.schema;

import com.squareup.moshi.Json;

public class CheckInResult {

    @Json(name = "daily_check_in_reward")
    private DailyCheckInResult dailyCheckInResult;

    @Json(name = "intraday_check_in_reward")
    private IntradayCheckInResult intradayCheckInResult;

    /**
     * Lazily stores an empty DailyCheckInResult when the response had none, so callers never
     * receive null. Later calls return that same instance.
     */
    public DailyCheckInResult getDailyCheckInResult() {
        if (dailyCheckInResult == null) {
            dailyCheckInResult = new DailyCheckInResult();
        }
        return dailyCheckInResult;
    }

    public IntradayCheckInResult getIntradayCheckInResult() {
        if (intradayCheckInResult == null) {
            intradayCheckInResult = new IntradayCheckInResult();
        }
        return intradayCheckInResult;
    }

    /**
     * Prints the raw fields, so a part shows as null if its getter has not yet filled it in.
     */
    @Override
    public String toString() {
        return "CheckInResult{dailyCheckInResult=" + this.dailyCheckInResult + ", intradayCheckInResult=" + this.intradayCheckInResult + '}';
    }
}
