/*
 * Holds check-in state: daily and intraday check-in status, the intraday reward, the treasure
 * reward and the server's UTC time. nextCheckIn uses the intraday record and its list of intervals
 * to decide which check-in comes next and when. The daily and intraday getters create empty status
 * objects on demand. The treasure and intraday-reward getters can return null.
 */
package video.social.comunidad.kalo.retrofit.schema;

import androidx.core.util.Pair;

import com.squareup.moshi.Json;

import video.social.comunidad.kalo.core.tracking.AdEventTracker;

public class CheckInStatus {

    /**
     * The two kinds nextCheckIn can return, used as the first element of its pair.
     */
    public static final int DAILY_CHECK_IN = 0;
    public static final int INTRADAY_CHECK_IN = 1;

    @Json(name = "acquire_treasure_reward")
    private AcquireTreasureReward acquireTreasureReward;

    @Json(name = "daily_check_in")
    private DailyCheckInStatus dailyCheckIn;

    @Json(name = "intraday_check_in")
    private IntradayCheckInStatus intradayCheckIn;

    @Json(name = "intraday_check_in_reward")
    private IntradayCheckInStatus intradayCheckInReward;

    @Json(name = "utc_time_now")
    private String utcNow;

    /**
     * Returns the field as is, with no empty default, so it may be null.
     */
    public AcquireTreasureReward getAcquireTreasureReward() {
        return acquireTreasureReward;
    }

    public DailyCheckInStatus getDailyCheckIn() {
        if (dailyCheckIn == null) {
            dailyCheckIn = new DailyCheckInStatus();
        }
        return dailyCheckIn;
    }

    public IntradayCheckInStatus getIntradayCheckIn() {
        if (intradayCheckIn == null) {
            intradayCheckIn = new IntradayCheckInStatus();
        }
        return intradayCheckIn;
    }

    public IntradayCheckInStatus getIntradayCheckInReward() {
        return intradayCheckInReward;
    }

    /**
     * Works out the next check-in as a pair of kind and timestamp. If today's intraday check-ins
     * are all done, the result is daily with the current time. Otherwise the due time is the last
     * intraday check-in plus the interval, in minutes, picked by the record's step. Example: last
     * check-in at 10:00 with an interval of 30 gives 10:30. At 10:45 that returns
     * INTRADAY_CHECK_IN with the 10:30 timestamp; at 10:15 it returns DAILY_CHECK_IN with the
     * current time.
     */
    public Pair<Integer, Long> nextCheckIn() {
        long now = AdEventTracker.instance.now().getTime();
        if (getIntradayCheckIn().completeAllCheckInToday()) {
            return Pair.create(DAILY_CHECK_IN, now);
        }
        long lastCheckInTime = AdEventTracker.instance.parseUtcTime(getIntradayCheckIn().getRecord().getUtcTime());
        int intervalIndex = getIntradayCheckIn().getRecord().getStep();
        int min = getIntradayCheckIn().getTimeIntervals().get(intervalIndex);
        // The minutes are converted to milliseconds and added to the parsed UTC time of the last
        // check-in.
        final long milli = lastCheckInTime + min * 60 * 1000;
        if (milli < now) {
            return Pair.create(INTRADAY_CHECK_IN, milli);
        }
        return Pair.create(DAILY_CHECK_IN, now);
    }

    public void setAcquireTreasureReward(AcquireTreasureReward acquireTreasureReward) {
        this.acquireTreasureReward = acquireTreasureReward;
    }

    public void setDailyCheckIn(DailyCheckInStatus dailyCheckIn) {
        this.dailyCheckIn = dailyCheckIn;
    }

    public void setIntradayCheckIn(IntradayCheckInStatus intradayCheckIn) {
        this.intradayCheckIn = intradayCheckIn;
    }

    public void setIntradayCheckInReward(IntradayCheckInStatus intradayCheckIn) {
        this.intradayCheckInReward = intradayCheckIn;
    }

    /**
     * Leaves out acquireTreasureReward and intradayCheckInReward.
     */
    @Override
    public String toString() {
        return "CheckInStatus{utcNow='" + this.utcNow + "', dailyCheckIn=" + this.dailyCheckIn + ", intradayCheckIn=" + this.intradayCheckIn + '}';
    }
}
