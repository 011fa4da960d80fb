/*
 * Holds the reply to a daily check-in request as Moshi maps it from JSON: a success flag, a
 * message object and an untyped key/value data map. The typed getters read the reward amount and
 * the consecutive-day count out of that map. isLastDay compares that count with the length of a
 * DailyCheckInStatus reward list.
 */
package video.social.comunidad.kalo.retrofit.schema;

import com.squareup.moshi.Json;

import java.util.Map;

import video.social.comunidad.kalo.data.http.CheckInResultMessage;

public class DailyCheckInResult {
    private static final String KEY_CONSECUTIVE_CHECKED_IN_DAYS = "number_of_consecutive_daily_check_ins";
    private static final String KEY_AMOUNT = "kalo_amount";

    @Json(name = "status")
    private boolean successful;
    @Json(name = "message")
    private CheckInResultMessage message;
    @Json(name = "data")
    private Map<String, Object> result;

    public CheckInResultMessage getMessage() {
        return message;
    }

    public boolean isSuccessful() {
        return successful;
    }

    public void setMessage(CheckInResultMessage message) {
        this.message = message;
    }

    public void setSuccessful(boolean successful) {
        this.successful = successful;
    }

    public Map<String, Object> getResult() {
        return result;
    }

    public void setResult(Map<String, Object> map) {
        result = map;
    }

    /**
     * Returns 0 when the key is missing or its value is not a number; intValue drops any fraction,
     * so 15.7 gives 15.
     */
    public int getAmount() {
        return result.containsKey(KEY_AMOUNT) && result.get(KEY_AMOUNT) instanceof Number ?
                ((Number)result.get(KEY_AMOUNT)).intValue() :
                0;
    }

    public int getConsecutiveCheckedInDays() {
        return result.containsKey(KEY_CONSECUTIVE_CHECKED_IN_DAYS) && result.get(KEY_CONSECUTIVE_CHECKED_IN_DAYS) instanceof Number ?
                ((Number)result.get(KEY_CONSECUTIVE_CHECKED_IN_DAYS)).intValue() :
                0;
    }

    /**
     * With seven daily rewards in status, a count of 7 returns true and a count of 6 returns
     * false; a null status returns false.
     */
    public boolean isLastDay(DailyCheckInStatus status) {
        if (status == null) {
            return false;
        }

        int lastDay = status.getDailyRewards().size();
        return getConsecutiveCheckedInDays() == lastDay;
    }
}
