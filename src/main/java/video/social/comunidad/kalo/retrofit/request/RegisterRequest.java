/*
 * Collects the fields of a registration request body, each sent under its annotated JSON key.
 * Campaign, device, email, install-source, MAC, password, user-hash and username setters return
 * this, so a request can be built in one chain. The two activity setters return void and must be
 * called as separate statements. All fields are also public and can be assigned directly.
 */
package video.social.comunidad.kalo.retrofit.request;

import com.squareup.moshi.Json;

public class RegisterRequest {

    @Json(name = "activity_id")
    public String activityId;

    @Json(name = "activity_invite_code")
    public String activityInviteCode;

    @Json(name = "campaign")
    public String campaign;
    @Json(name = "campaign_id")
    public String campaignId;
    @Json(name = "device_id")
    public String deviceId;
    @Json(name = "email")
    public String email;
    @Json(name = "install_source")
    public String installSource;
    @Json(name = "mac")
    public String mac;
    @Json(name = "password")
    public String password;
    @Json(name = "user_hash")
    public String userHash;
    @Json(name = "username")
    public String userName;

    /**
     * Returns void, so it breaks a chain; call it on the built object after the chained setters.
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
