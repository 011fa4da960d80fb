/*
 * Represents one challenge: its bonus, its name, the completion count it requires, and the user's
 * progress record; the two methods derive completion and pending-claim state from these.
 */
package video.social.comunidad.kalo.retrofit.schema;

import com.squareup.moshi.Json;

public class ChallengeObject {

    @Json(name = "bonus_amount")
    public int bonus;

    public String name;

    @Json(name = "required_count")
    public int requireCount;

    @Json(name = "user_record")
    public ChallengeUserRecord userRecord;

    public boolean isComplete() {
        return (userRecord != null) && (userRecord.completeCount >= requireCount);
    }

    /**
     * isComplete runs first and returns false for a null userRecord, so the bonusClaimed read is
     * reached only when a record exists. A bonusClaimed of 0 means the bonus is not yet claimed.
     */
    public boolean isWaitingToClaim() {
        return isComplete() && (userRecord.bonusClaimed == 0);
    }
}
