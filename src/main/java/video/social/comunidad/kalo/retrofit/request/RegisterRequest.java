package video.social.comunidad.kalo.retrofit.request;

import i.h.a.g_2;

/**
 * The fields are public and can also be set by chained setters. Every setter stores its argument
 * unchanged, with no null or format checks.
 */
public class RegisterRequest {

    @g_2(name = "activity_id")
    public String activityId;

    @g_2(name = "activity_invite_code")
    public String activityInviteCode;

    @g_2(name = "campaign")
    public String campaign;
    @g_2(name = "campaign_id")
    public String campaignId;
    @g_2(name = "device_id")
    public String deviceId;
    @g_2(name = "email")
    public String email;
    @g_2(name = "install_source")
    public String installSource;
    @g_2(name = "mac")
    public String mac;
    @g_2(name = "password")
    public String password;
    @g_2(name = "user_hash")
    public String userHash;
    @g_2(name = "username")
    public String userName;

    /**
     * Returns void, unlike the other setters, so it cannot be chained. setActivityInviteCode has
     * the same limit.
     */
    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setActivityInviteCode(String activityInviteCode) {
        this.activityInviteCode = activityInviteCode;
    }

    public RegisterRequest setCampaign(String campaign) {
        this.campaign = campaign;
        return this;
    }

    public RegisterRequest setCampaignId(String campaignId) {
        this.campaignId = campaignId;
        return this;
    }

    public RegisterRequest setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }

    public RegisterRequest setEmail(String email) {
        this.email = email;
        return this;
    }

    public RegisterRequest setInstallSource(String installSource) {
        this.installSource = installSource;
        return this;
    }

    public RegisterRequest setMac(String mac) {
        this.mac = mac;
        return this;
    }

    public RegisterRequest setPassword(String password) {
        this.password = password;
        return this;
    }

    public RegisterRequest setUserHash(String userHash) {
        this.userHash = userHash;
        return this;
    }

    public RegisterRequest setUserName(String userName) {
        this.userName = userName;
        return this;
    }
}
