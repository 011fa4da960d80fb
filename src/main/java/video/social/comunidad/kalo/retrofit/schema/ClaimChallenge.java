package video.social.comunidad.kalo.retrofit.schema;

import i.h.a.g_2;

public class ClaimChallenge {

    @g_2(name = "bonus_claimed")
    public int bonusClaimed;

    /**
     * Not defaulted; it stays null until assigned.
     */
    @g_2(name = "challenge_status")
    public ChallengeStatus challengeStatus;
}
