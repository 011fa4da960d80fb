/*
 * Holds the server's record of today's intraday check-ins: how many steps are done, when the next
 * one is allowed and its reward, and a UTC time string. getNextCheckInTimeInMillis turns the next
 * time string into a long timestamp through AdEventTracker.
 */
package video.social.comunidad.kalo.retrofit.schema;

import android.text.TextUtils;

import com.squareup.moshi.Json;

import video.social.comunidad.kalo.core.tracking.AdEventTracker;

public class IntradayCheckInRecord {
    @Json(name = "count")
    private int step;
    @Json(name = "next_check_in_time")
    private String nextCheckInTime;
    @Json(name = "next_check_in_reward")
    private int nextCheckInReward;
    @Json(name = "utc_time")
    private String utcTime;

    public int getStep() {
        return step;
    }

    public String getNextCheckInTime() {
        return nextCheckInTime;
    }

    public int getNextCheckInReward() {
        return nextCheckInReward;
    }

    public void setNextCheckInTime(String nextCheckInTime) {
        this.nextCheckInTime = nextCheckInTime;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public void setNextCheckInReward(int nextCheckInReward) {
        this.nextCheckInReward = nextCheckInReward;
    }

    public void setUtcTime(String utcTime) {
        this.utcTime = utcTime;
    }

    public String getUtcTime() {
        return utcTime;
    }

    /**
     * A null or empty string gives 0, which is kept apart from the parse fallback below; any parse
     * result of zero or less counts as a failed parse.
     */
    public long getNextCheckInTimeInMillis() {
        if (TextUtils.isEmpty(nextCheckInTime)) {
            return 0;
        }

        // Falls back to the current time when the value cannot be parsed
        long timestamp = AdEventTracker.instance.parseUtcTime(nextCheckInTime);
        return timestamp <= 0 ? AdEventTracker.instance.now().getTime() : timestamp;
    }
}
