/*
 * Holds one entry of a ranking list decoded from JSON: a user's hash, avatar and name, a video id,
 * a gift amount and an optional token count. The rank position has no @Json name and is filled by
 * the constructors or setRankNumber. writeToParcel and the Parcel constructor copy the fields in
 * the same order so entries can pass between Android components through CREATOR.
 */
package video.social.comunidad.kalo.retrofit.schema;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.moshi.Json;

public class RanksItem implements Parcelable {
    @Json(name = "user_hash")
    private String userHash;
    @Json(name = "video_id")
    private String videoId;
    @Deprecated
    private int rankNumber;
    @Json(name = "profile_photo")
    private String avatarUrl;
    @Json(name = "user_name")
    private String nickname;
    /**
     * Read from the JSON key amount, though named giftCount here.
     */
    @Json(name = "amount")
    private int giftCount;
    /**
     * Boxed so an absent token stays null; writeToParcel keeps null apart from 0 with a flag byte.
     */
    @Json(name = "kalo_token")
    private Integer kaloToken;

    /**
     * Returns the same static CREATOR declared below.
     */
    public static Creator<RanksItem> getCREATOR() {
        return CREATOR;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public int getGiftCount() {
        return giftCount;
    }

    public Integer getKaloToken() {
        return kaloToken;
    }

    public String getNickname() {
        return nickname;
    }

    public int getRankNumber() {
        return rankNumber;
    }

    public String getUserHash() {
        return userHash;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setGiftCount(int giftCount) {
        this.giftCount = giftCount;
    }

    public void setKaloToken(Integer kaloToken) {
        this.kaloToken = kaloToken;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setRankNumber(int rankNumber) {
        this.rankNumber = rankNumber;
    }

    public void setUserHash(String userHash) {
        this.userHash = userHash;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userHash);
        dest.writeString(this.videoId);
        dest.writeInt(this.rankNumber);
        dest.writeString(this.avatarUrl);
        dest.writeString(this.nickname);
        dest.writeInt(this.giftCount);
        // A presence byte comes first: 0 means null with no int after it, 1 is followed by the
        // value, so a token of 5 writes 1 then 5.
        if (this.kaloToken == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.kaloToken);
        }
    }

    public RanksItem(String userHash, String videoId, int rankNumber, String avatarUrl, String nickname, int giftCount, Integer kaloToken) {
        this.userHash = userHash;
        this.videoId = videoId;
        this.rankNumber = rankNumber;
        this.avatarUrl = avatarUrl;
        this.nickname = nickname;
        this.giftCount = giftCount;
        this.kaloToken = kaloToken;
    }

    /**
     * Leaves userHash, videoId and kaloToken null.
     */
    public RanksItem(int rankNumber, String avatarUrl, String nickname, int giftCount) {
        this.rankNumber = rankNumber;
        this.avatarUrl = avatarUrl;
        this.nickname = nickname;
        this.giftCount = giftCount;
    }

    public RanksItem() {
    }

    /**
     * Reads fields in the same order writeToParcel wrote them; changing one side without the other
     * shifts every later value.
     */
    protected RanksItem(Parcel in) {
        this.userHash = in.readString();
        this.videoId = in.readString();
        this.rankNumber = in.readInt();
        this.avatarUrl = in.readString();
        this.nickname = in.readString();
        this.giftCount = in.readInt();
        // Flag byte 0 means the token was null and no int follows.
        if (in.readByte() == 0) {
            this.kaloToken = null;
        } else {
            this.kaloToken = in.readInt();
        }
    }

    /**
     * Android uses this to rebuild entries and arrays of entries from a Parcel.
     */
    public static final Creator<RanksItem> CREATOR = new Creator<RanksItem>() {
        @Override
        public RanksItem createFromParcel(Parcel source) {
            return new RanksItem(source);
        }

        @Override
        public RanksItem[] newArray(int size) {
            return new RanksItem[size];
        }
    };
}
