package video.social.comunidad.kalo.retrofit.schema;

import i.h.a.g_2;

public class ChallengeObject {

    @g_2(name = "bonus_amount")
    public int bonus;

    public String name;

    @g_2(name = "required_count")
    public int requireCount;

    @g_2(name = "user_record")
    public ChallengeUserRecord userRecord;

    /**
     * Without a user record nothing counts as complete. isWaitingToClaim depends on this check to
     * avoid dereferencing a null record.
     */
    public boolean isComplete() {
        return (userRecord != null) && (userRecord.completeCount >= requireCount);
    }

    public boolean isWaitingToClaim() {
        return isComplete() && (userRecord.bonusClaimed == 0);
    }
}
