/*
 * Builds the JSON body for a video-list request, with Moshi mapping each field to the snake_case
 * key in its annotation; latitude and longitude have no annotation, so they keep their Java names.
 * Most setters return this, so a request is usually assembled as one chained call. A few setters
 * reshape values on the way in: setCampaign turns "none" into null, and the primitive
 * setDoRecommend stores false as null.
 */
package video.social.comunidad.kalo.retrofit.request;

import com.squareup.moshi.Json;

public class GetVideosRequest {

    @Json(name = "batch_number")
    private Integer batchNumber;
    @Json(name = "campaign")
    private String campaign;
    @Json(name = "campaign_id")
    private String campaignId;
    @Json(name = "categories")
    private String categories;
    @Json(name = "daily_first_session")
    private boolean dailyFirstSession;
    @Json(name = "recommend")
    private Boolean doRecommend;
    private Double latitude;
    private Double longitude;

    @Json(name = "new_user_batch")
    private Boolean newUserBatch;
    @Json(name = "new_user_session")
    private Boolean newUserSession;

    @Json(name = "push_video_id")
    private Integer pushId;
    @Json(name = "user_hash")
    private String userHash;

    /**
     * Starts as an empty string rather than null, so video_type has a value even when setVideoType
     * is never called.
     */
    @Json(name = "video_type")
    private String videoType = "";

    public Integer getBatchNumber() {
        return batchNumber;
    }

    public String getCampaign() {
        return campaign;
    }

    public String getCampaignId() {
        return campaignId;
    }

    public String getCategories() {
        return categories;
    }

    public Boolean getDoRecommend() {
        return doRecommend;
    }

    /**
     * Unboxes the Double field, so setLatitude must be called first; on a null field the unboxing
     * throws NullPointerException.
     */
    public double getLatitude() {
        return latitude;
    }

    /**
     * Same precondition as getLatitude: setLongitude must have run before this is read.
     */
    public double getLongitude() {
        return longitude;
    }

    public Boolean getNewUserBatch() {
        return newUserBatch;
    }

    public Integer getPushId() {
        return pushId;
    }

    public String getUserHash() {
        return userHash;
    }

    public boolean isDailyFirstSession() {
        return dailyFirstSession;
    }

    /**
     * Null-safe reading of the recommend flag: a null field, which is what the primitive setter
     * stores for false, reads as false here.
     */
    public boolean isDoRecommend() {
        return doRecommend != null && doRecommend;
    }

    public GetVideosRequest setBatchNumber(Integer batchNumber) {
        this.batchNumber = batchNumber;
        return this;
    }

    /**
     * The literal "none" is taken to mean no campaign and is stored as null; any other value, null
     * included, is kept as given.
     */
    public GetVideosRequest setCampaign(String campaign) {
        this.campaign = "none".equals(campaign) ? null : campaign;
        return this;
    }

    /**
     * Returns void, so unlike most setters here it can't be part of a call chain.
     */
    public void setCampaignId(String campaignId) {
        this.campaignId = campaignId;
    }

    public GetVideosRequest setCategories(String categories) {
        this.categories = categories;
        return this;
    }

    public GetVideosRequest setDailyFirstSession(boolean dailyFirstSession) {
        this.dailyFirstSession = dailyFirstSession;
        return this;
    }

    /**
     * Stores only true or null, never false. An argument of primitive type resolves to this
     * overload; a Boolean object resolves to the one below, which keeps false as false.
     */
    public GetVideosRequest setDoRecommend(boolean doRecommend) {
        this.doRecommend = doRecommend ? true : null;
        return this;
    }

    public GetVideosRequest setIfNewUserBatch(boolean newUserBatch) {
        this.newUserBatch = newUserBatch;
        return this;
    }

    public GetVideosRequest setLatitude(double latitude) {
        this.latitude = latitude;
        return this;
    }

    public GetVideosRequest setLongitude(double longitude) {
        this.longitude = longitude;
        return this;
    }

    public GetVideosRequest setNewUserSession(Boolean newUserSession) {
        this.newUserSession = newUserSession;
        return this;
    }

    public GetVideosRequest setPushId(Integer pushId) {
        this.pushId = pushId;
        return this;
    }

    public GetVideosRequest setUserHash(String userHash) {
        this.userHash = userHash;
        return this;
    }

    public GetVideosRequest setVideoType(String videoType) {
        this.videoType = videoType;
        return this;
    }

    public void setDoRecommend(Boolean doRecommend) {
        this.doRecommend = doRecommend;
    }
}
