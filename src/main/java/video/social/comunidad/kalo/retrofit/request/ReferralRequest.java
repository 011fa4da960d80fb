/*
 * Carries a user hash and the inviting party's identifier, sent under user_hash and invited_by in
 * a referral request body.
 */
package video.social.comunidad.kalo.retrofit.request;

import com.squareup.moshi.Json;

public class ReferralRequest {


    public ReferralRequest(String userHash, String invitedBy) {
        this.userHash = userHash;
        this.invitedBy = invitedBy;
    }

    @Json(name = "user_hash")
    public String userHash;

    @Json(name = "invited_by")
    public String invitedBy;
}
