/*
 * Collects the fields of a social-login request body: device and campaign data, the user's
 * identity, and the external media credentials (media_auth, media_source, media_token). Most
 * setters return this for chaining. setActivityId, setActivityInviteCode and setCampaignId return
 * void. Field visibility is mixed: public, package-private and private fields all serialize the
 * same way, under their annotated keys.
 */
package video.social.comunidad.kalo.retrofit.request;

import com.squareup.moshi.Json;

public class SocialLoginRequest {

    @Json(name = "activity_id")
    private String activityId;

    @Json(name = "activity_invite_code")
    private String activityInviteCode;

    @Json(name = "campaign")
    public String campaign;
    /**
     * Package-private rather than public, so outside this package it is read and written only
     * through getCampaignId and setCampaignId.
     */
    @Json(name = "campaign_id")
    String campaignId;
    @Json(name = "device_id")
    public String deviceId;
    @Json(name = "email")
    public String email;
    @Json(name = "install_source")
    public String installSource;
    @Json(name = "mac")
    public String mac;
    /**
     * The mediaId value is sent under the key media_auth, not media_id.
     */
    @Json(name = "media_auth")
    public String mediaId;
    @Json(name = "media_source")
    public String mediaSource;
    /**
     * Private with no getter, so setMediaToken is the only way to set it; profileUrl is handled
     * the same way through setProfileUrl.
     */
    @Json(name = "media_token")
    private String mediaToken;
    @Json(name = "profile_photo")
    private String profileUrl;
    @Json(name = "user_hash")
    public String userHash;
    @Json(name = "username")
    public String userName;

    public String getCampaignId() {
        return campaignId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setActivityInviteCode(String activityInviteCode) {
        this.activityInviteCode = activityInviteCode;
    }

    public SocialLoginRequest setCampaign(String campaign) {
        this.campaign = campaign;
        return this;
    }

    public void setCampaignId(String campaignId) {
        this.campaignId = campaignId;
    }

    public SocialLoginRequest setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }

    public SocialLoginRequest setEmail(String email) {
        this.email = email;
        return this;
    }

    public SocialLoginRequest setInstallSource(String installSource) {
        this.installSource = installSource;
        return this;
    }

    public SocialLoginRequest setMac(String mac) {
        this.mac = mac;
        return this;
    }

    public SocialLoginRequest setMediaId(String mediaId) {
        this.mediaId = mediaId;
        return this;
    }

    /**
     * The parameter is named source, but it sets mediaSource, sent as media_source.
     */
    public SocialLoginRequest setMediaSource(String source) {
        this.mediaSource = source;
        return this;
    }

    public SocialLoginRequest setMediaToken(String mediaToken) {
        this.mediaToken = mediaToken;
        return this;
    }

    public SocialLoginRequest setProfileUrl(String profileUrl) {
        this.profileUrl = profileUrl;
        return this;
    }

    public SocialLoginRequest setUserHash(String userHash) {
        this.userHash = userHash;
        return this;
    }

    public SocialLoginRequest setUserName(String userName) {
        this.userName = userName;
        return this;
    }
}
