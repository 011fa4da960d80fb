/*
 * Combines the reward for each intraday interval, the interval lengths in minutes and the user's
 * record for today. nextReward looks one step past the record's count in the reward list.
 * completeAllCheckInToday compares that count with the number of intervals.
 */
package video.social.comunidad.kalo.retrofit.schema;

import com.squareup.moshi.Json;

import java.util.ArrayList;
import java.util.List;

public class IntradayCheckInStatus {
    @Json(name = "rewards_at_interval")
    private List<Integer> rewardsForEachInterval;
    @Json(name = "time_intervals_minutes")
    private List<Integer> timeIntervals;
    @Json(name = "intraday_check_in_record")
    private IntradayCheckInRecord record;

    public List<Integer> getRewardsForEachInterval() {
        if (rewardsForEachInterval == null) {
            rewardsForEachInterval = new ArrayList<>();
        }

        return rewardsForEachInterval;
    }

    public List<Integer> getTimeIntervals() {
        if (timeIntervals == null) {
            timeIntervals = new ArrayList<>();
        }

        return timeIntervals;
    }

    public IntradayCheckInRecord getRecord() {
        return record;
    }

    public void setRewardsForEachInterval(List<Integer> rewardsForEachInterval) {
        this.rewardsForEachInterval = rewardsForEachInterval;
    }

    public void setTimeIntervals(List<Integer> timeIntervals) {
        this.timeIntervals = timeIntervals;
    }

    public void setRecord(IntradayCheckInRecord record) {
        this.record = record;
    }

    /**
     * With rewards [5, 10, 20], step 0 returns 10 and step 1 returns 20, while step 2 or more
     * returns 0. An empty list makes size - 1 equal -1, so then every non-negative step returns 0.
     */
    public int nextReward() {
        int nextRewardIndex = getRecord().getStep();

        if (nextRewardIndex >= getRewardsForEachInterval().size() - 1) {
            return 0;
        }

        return getRewardsForEachInterval().get(++nextRewardIndex);
    }

    /**
     * A null record counts as not complete; with three intervals, a step of 3 or more counts as
     * complete.
     */
    public boolean completeAllCheckInToday() {
        return getRecord() != null && getRecord().getStep() >= getTimeIntervals().size();
    }
}
