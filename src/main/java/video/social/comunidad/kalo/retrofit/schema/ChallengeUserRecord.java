/*
 * Holds the user's progress on a challenge: the completed count, a bonus-claimed marker that
 * ChallengeObject treats as unclaimed when 0, and a deep link and hashtag.
 */
package video.social.comunidad.kalo.retrofit.schema;

import com.squareup.moshi.Json;

public class ChallengeUserRecord {

    @Json(name = "bonus_claimed")
    public int bonusClaimed;
    @Json(name = "completed_count")
    public int completeCount;
    @Json(name = "deep_link")
    public String deepLink;
    @Json(name = "hash_tag")
    public String hashTag;
}
