/*
 * Holds the reply to an intraday check-in request: a numeric code, a message, a success flag and a
 * data object. The getters read the reward amount, the number of intraday check-ins and the next
 * allowed time out of that data. Each returns 0 when data or the value it needs is missing.
 */
package video.social.comunidad.kalo.retrofit.schema;

import android.text.TextUtils;

import com.squareup.moshi.Json;

import video.social.comunidad.kalo.core.tracking.AdEventTracker;
import video.social.comunidad.kalo.data.http.CheckInResultMessage;

public class IntradayCheckInResult {
    @Json(name = "code")
    private int code;
    @Json(name = "message")
    private CheckInResultMessage message;
    @Json(name = "status")
    private boolean successful;
    /**
     * Stays null when the JSON has no data key, which is why every derived getter below checks it
     * first.
     */
    @Json(name = "data")
    private IntradayCheckInResultData data;

    public int getCode() {
        return code;
    }

    public CheckInResultMessage getMessage() {
        return message;
    }

    public boolean isSuccessful() {
        return successful;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(CheckInResultMessage message) {
        this.message = message;
    }

    public void setSuccessful(boolean successful) {
        this.successful = successful;
    }

    public IntradayCheckInResultData getData() {
        return data;
    }

    public void setData(IntradayCheckInResultData data) {
        this.data = data;
    }

    public int getAmount() {
        return data != null && data.getKalo_amount() != null ?
                data.getKalo_amount().intValue() :
                0;
    }

    public int getIntradayCheckInTimes() {
        return data != null && data.getNumber_of_intraday_check_ins() != null ?
                data.getNumber_of_intraday_check_ins().intValue()
                : 0;
    }

    /**
     * Follows the same rule as IntradayCheckInRecord: a null or empty time string gives 0. A
     * string that parseUtcTime turns into zero or less gives AdEventTracker's current time
     * instead.
     */
    public long getNextCheckInTimeInMillis() {
        if (data != null && data.getNext_check_in_time() != null && !TextUtils.isEmpty(data.getNext_check_in_time())) {
            String nextCheckInTime = data.getNext_check_in_time();
            long timeStamp = AdEventTracker.instance.parseUtcTime(nextCheckInTime);
            return timeStamp <= 0 ? AdEventTracker.instance.now().getTime() : timeStamp;
        }
        return 0;
    }
}
