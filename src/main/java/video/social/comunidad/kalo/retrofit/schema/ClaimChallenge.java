/*
 * Carries a claim response: the claimed bonus amount and the refreshed challenge status.
 */
package video.social.comunidad.kalo.retrofit.schema;

import com.squareup.moshi.Json;

public class ClaimChallenge {

    @Json(name = "bonus_claimed")
    public int bonusClaimed;

    @Json(name = "challenge_status")
    public ChallengeStatus challengeStatus;
}
