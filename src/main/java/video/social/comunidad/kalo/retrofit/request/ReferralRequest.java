package video.social.comunidad.kalo.retrofit.request;

import i.h.a.g_2;

public class ReferralRequest {


    /**
     * Both public fields are assigned as given, with no null checks.
     */
    public ReferralRequest(String userHash, String invitedBy) {
        this.userHash = userHash;
        this.invitedBy = invitedBy;
    }

    @g_2(name = "user_hash")
    public String userHash;

    @g_2(name = "invited_by")
    public String invitedBy;
}
