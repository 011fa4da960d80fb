package video.social.comunidad.kalo.retrofit.schema;

import i.h.a.g_2;

public class ChallengeUserRecord {

    /**
     * Zero means the bonus has not been claimed yet, and ChallengeObject.isWaitingToClaim relies
     * on this.
     */
    @g_2(name = "bonus_claimed")
    public int bonusClaimed;
    @g_2(name = "completed_count")
    public int completeCount;
    @g_2(name = "deep_link")
    public String deepLink;
    @g_2(name = "hash_tag")
    public String hashTag;
}
