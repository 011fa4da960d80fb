/*
 * Holds a user's invite summary from JSON: the number of successful invites, the invitees, a list
 * of bonus values, the user's invite code, a default bonus and a kalo token count. Every getter
 * returns its field as stored. The list fields are therefore null when their keys are absent,
 * unlike the status classes, whose list getters substitute empty lists.
 */
package video.social.comunidad.kalo.retrofit.schema;

import com.squareup.moshi.Json;

import java.util.List;

public class InviteRes {
    /**
     * Nothing in this class ties successInvite to the size of invitees.
     */
    @Json(name = "success_invite")
    private int successInvite;
    @Json(name = "invitees")
    private List<InviteesBean> invitees;
    /**
     * Nothing here links this list's length or order to successInvite or to invitees.
     */
    @Json(name = "success_invited_bonus_list")
    private List<Integer> successInvitedBonusList;
    @Json(name = "invite_code")
    private String inviteCode;
    /**
     * These two are primitive ints, so a missing key leaves them at 0.
     */
    @Json(name = "default_invite_bonus")
    private int defaultInviteBonus;
    @Json(name = "kalo_token_by_invite")
    private int kaloTokenByInvite;

    public int getSuccessInvite() {
        return successInvite;
    }

    public void setSuccessInvite(int successInvite) {
        this.successInvite = successInvite;
    }

    public List<InviteesBean> getInvitees() {
        return invitees;
    }

    public void setInvitees(List<InviteesBean> invitees) {
        this.invitees = invitees;
    }

    public List<Integer> getSuccessInvitedBonusList() {
        return successInvitedBonusList;
    }

    public void setSuccessInvitedBonusList(List<Integer> successInvitedBonusList) {
        this.successInvitedBonusList = successInvitedBonusList;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public int getDefaultInviteBonus() {
        return defaultInviteBonus;
    }

    public void setDefaultInviteBonus(int defaultInviteBonus) {
        this.defaultInviteBonus = defaultInviteBonus;
    }

    public int getKaloTokenByInvite() {
        return kaloTokenByInvite;
    }

    public void setKaloTokenByInvite(int kaloTokenByInvite) {
        this.kaloTokenByInvite = kaloTokenByInvite;
    }

    /**
     * One invitee entry: a user hash, a display name and a profile photo value. The class is
     * static, so entries need no enclosing InviteRes instance.
     */
    public static class InviteesBean {

        @Json(name = "invitee_user_hash")
        private String inviteeUserHash;
        @Json(name = "user_name")
        private String userName;
        @Json(name = "profile_photo")
        private String profilePhoto;

        /**
         * Leaves all three fields null; the three-argument constructor below fills them directly.
         */
        public InviteesBean() {}

        public InviteesBean(String inviteeUserHash, String userName, String profilePhoto) {
            this.inviteeUserHash = inviteeUserHash;
            this.userName = userName;
            this.profilePhoto = profilePhoto;
        }

        public String getInviteeUserHash() {
            return inviteeUserHash;
        }

        public void setInviteeUserHash(String inviteeUserHash) {
            this.inviteeUserHash = inviteeUserHash;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getProfilePhoto() {
            return profilePhoto;
        }

        public void setProfilePhoto(String profilePhoto) {
            this.profilePhoto = profilePhoto;
        }
    }
}
