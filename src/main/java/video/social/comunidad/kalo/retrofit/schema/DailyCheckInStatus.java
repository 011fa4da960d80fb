/*
 * Describes the daily check-in state: whether today is done, how many days in a row are checked
 * in, and the reward for each day of the cycle. nextReward reads the reward list using the current
 * day count as its position.
 */
package video.social.comunidad.kalo.retrofit.schema;

import com.squareup.moshi.Json;

import java.util.ArrayList;
import java.util.List;

public class DailyCheckInStatus {
    @Json(name = "has_checked_in_today")
    private boolean checkedInToday;
    @Json(name = "consecutive_days_so_far")
    private int consecutiveCheckedInDays;
    @Json(name = "daily_check_in_rewards")
    private List<Integer> dailyRewards;

    public int getConsecutiveCheckedInDays() {
        return consecutiveCheckedInDays;
    }

    /**
     * Replaces a missing list with an empty one and keeps it, so this getter never returns null.
     */
    public List<Integer> getDailyRewards() {
        if (dailyRewards == null) {
            dailyRewards = new ArrayList<>();
        }

        return dailyRewards;
    }

    public boolean isCheckedInToday() {
        return checkedInToday;
    }

    public void setCheckedInToday(boolean checkedInToday) {
        this.checkedInToday = checkedInToday;
    }

    public void setConsecutiveCheckedInDays(int consecutiveCheckedInDays) {
        this.consecutiveCheckedInDays = consecutiveCheckedInDays;
    }

    public void setDailyRewards(List<Integer> dailyRewards) {
        this.dailyRewards = dailyRewards;
    }

    public int nextReward() {
        // After the last day of the cycle the rewards start over from the first day
        if (getConsecutiveCheckedInDays() == getDailyRewards().size()) {
            return getDailyRewards().get(0);
        }
        // The count doubles as the zero-based index of the next day: with rewards [10, 20, 30, 50]
        // and 2 days done this returns 30, and at 4 days the branch above returns 10.
        int nextRewardIndex = getConsecutiveCheckedInDays();
        return getDailyRewards().get(nextRewardIndex);
    }
}
