/*
 * Models the treasure-box reward state: how many treasures are acquired against a maximum, and a
 * progress counter stored as a numerator (the molecular field) and a denominator. The derived
 * methods turn these four ints into display text and decisions: whether the box is full, whether a
 * claim is allowed, and whether this claim is the last one.
 */
package video.social.comunidad.kalo.retrofit.schema;

import com.squareup.moshi.Json;

public class AcquireTreasureReward {

    @Json(name = "acquired_treasure_count")
    private int acquireTreasureCount;

    @Json(name = "max_treasure_acquire_time")
    private int maxTreasureAcquireTime;

    @Json(name = "treasure_counter_denominator")
    private int treasureCounterDenominator;

    @Json(name = "treasure_counter_molecular")
    private int treasureCounterMolecular;

    public int getAcquireTreasureCount() {
        return acquireTreasureCount;
    }

    public int getMaxTreasureAcquireTime() {
        return maxTreasureAcquireTime;
    }

    /**
     * Builds progress text such as "3/5" from numerator 3 and denominator 5; a denominator of zero
     * or less gives null instead of a fraction.
     */
    public String getTreasureBoxCount() {
        if (treasureCounterDenominator <= 0) {
            return null;
        }
        return treasureCounterMolecular + "/" + treasureCounterDenominator;
    }

    /**
     * The number of the next claim: with 2 treasures acquired this returns 3.
     */
    public int getTreasureClaimCount() {
        return acquireTreasureCount + 1;
    }

    public int getTreasureCounterDenominator() {
        return treasureCounterDenominator;
    }

    public int getTreasureCounterMolecular() {
        return treasureCounterMolecular;
    }

    /**
     * A maximum of 0 means claiming is off. Otherwise a claim is allowed while the acquired count
     * is below the maximum: count 2 with maximum 3 gives true, and 3 with 3 gives false.
     */
    public boolean isCanClaim() {
        if (maxTreasureAcquireTime == 0) {
            return false;
        }
        return acquireTreasureCount < maxTreasureAcquireTime;
    }

    /**
     * Gives the same answer as showTreasureBox, a full progress counter.
     */
    public boolean isFirstCliamTreasure() {
        return showTreasureBox();
    }

    public void setAcquireTreasureCount(int acquireTreasureCount) {
        this.acquireTreasureCount = acquireTreasureCount;
    }

    public void setMaxTreasureAcquireTime(int maxTreasureAcquireTime) {
        this.maxTreasureAcquireTime = maxTreasureAcquireTime;
    }

    public void setTreasureCounterDenominator(int treasureCounterDenominator) {
        this.treasureCounterDenominator = treasureCounterDenominator;
    }

    public void setTreasureCounterMolecular(int treasureCounterMolecular) {
        this.treasureCounterMolecular = treasureCounterMolecular;
    }

    /**
     * True only when the counter is full and non-zero: 5/5 gives true, while 4/5 and 0/0 give
     * false.
     */
    public boolean showTreasureBox() {
        return treasureCounterMolecular > 0
                && treasureCounterDenominator > 0
                && treasureCounterMolecular == treasureCounterDenominator;
    }

    /**
     * The box is full and exactly one claim is left: with a maximum of 3 this needs an acquired
     * count of 2.
     */
    public boolean treasureOver() {
        return showTreasureBox()
                && acquireTreasureCount == maxTreasureAcquireTime - 1;
    }
}
