/*
 * Holds a user profile decoded from JSON by Moshi through the @Json names, plus edit state (edited
 * username, bio and photo Uri, photo name and Base64 text) that has no @Json name and is filled
 * through setters. Getters smooth over missing data: a null count reads as 0, a null username or
 * bio becomes "" and is stored, and the edited name and bio fall back to the saved ones. Follow
 * status and ownership are not read from fields but worked out live from FriendApi and the app's
 * UserManager. writeToParcel and the Parcel constructor copy fields in one fixed order so a
 * profile can pass between Android components.
 */
package video.social.comunidad.kalo.retrofit.schema;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.squareup.moshi.Json;

import java.util.List;

import video.social.comunidad.kalo.KaloApplication;
import video.social.comunidad.kalo.common.helper.FriendApi;

public class Profile implements Parcelable {
    @Json(name = "username")
    private String username;
    /**
     * Boxed so a count absent from the JSON stays null instead of 0; the getters turn null into 0.
     */
    @Json(name = "follower_count")
    private Integer followerCount;
    @Json(name = "followee_count")
    private Integer followingCount;
    @Json(name = "video_count")
    private Integer videoPostCount;
    /**
     * Set by setFollowedByMe and copied through the parcel, but isFollowedByMe answers from
     * FriendApi, not from this field.
     */
    @Json(name = "you_followed")
    private boolean followedByMe;
    @Json(name = "followed_you")
    private boolean followingMe;
    @Json(name = "user_hash")
    private String userHash;
    @Json(name = "user_id")
    private String userId;
    @Json(name = "profile_photo")
    private String profilePhoto;
    @Json(name = "invite_code")
    private String inviteCode;
    @Json(name = "bio")
    private String bio;
    @Json(name = "gender")
    private String gender;
    @Json(name = "dob")
    private String birth;
    @Json(name = "phone_number")
    private String phoneNumber;
    @Json(name = "login_token")
    private String loginToken;
    private String profilePhotoName;
    private String profilePhotoBase64;
    /**
     * transient keeps Moshi from reading or writing this Uri, yet writeToParcel still copies it,
     * since transient has no effect on Parcel.
     */
    private transient Uri profilePhotoLocalUri;
    private transient Uri editedProfilePhotoLocalUri;
    private String editedUsername;
    private String editedBio;
    @Json(name = "kalo_id")
    private String kaloId;
    @Json(name = "can_change_kalo_id")
    private boolean canChangeKaloId;
    @Json(name = "kol_desc")
    private String kolDesc;
    @Json(name = "is_kol")
    private boolean isKol;
    @Json(name = "kol_level")
    private int kolLevel;
    @Json(name = "kol_text")
    private String kolText;

    @Json(name = "specified_boot_countrys")
    private List<String> specifiedBootCountrys;

    public String getBio() {
        // A null bio is replaced with "" and kept, so later reads and toString see the empty
        // string too.
        if (bio == null) {
            bio = "";
        }
        return bio;
    }

    public String getBirth() {
        return birth;
    }

    public String getEditedBio() {
        // An empty edit falls back to the saved bio and stores it; for example with bio "hi" and
        // editedBio null, the first call sets and returns "hi", and a later setBio("new") no
        // longer changes the result. If bio is itself null or empty, the fallback is tried again
        // on every call.
        if (TextUtils.isEmpty(editedBio)) {
            editedBio = bio;
        }
        return editedBio;
    }

    public Uri getEditedProfilePhotoLocalUri() {
        return editedProfilePhotoLocalUri;
    }

    public String getEditedUsername() {
        // Same fallback as getEditedBio, copying username into editedUsername; unlike getUsername
        // this can return null when both are null.
        if (TextUtils.isEmpty(editedUsername)) {
            editedUsername = username;
        }
        return editedUsername;
    }

    public int getFollowerCount() {
        // Null means the count was absent from the JSON, and is reported as 0.
        if (followerCount != null) {
            return followerCount;
        }
        return 0;
    }

    public int getFollowingCount() {
        if (followingCount != null) {
            return followingCount;
        }
        return 0;
    }

    public String getGender() {
        return gender;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public String getKaloId() {
        return kaloId;
    }

    public String getKolDesc() {
        return kolDesc;
    }

    public int getKolLevel() {
        return kolLevel;
    }

    public String getKolText() {
        return kolText;
    }

    public String getLoginToken() {
        return loginToken;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getProfilePhoto() {
        return profilePhoto;
    }

    public String getProfilePhotoBase64() {
        return profilePhotoBase64;
    }

    public Uri getProfilePhotoLocalUri() {
        return profilePhotoLocalUri;
    }

    public String getProfilePhotoName() {
        return profilePhotoName;
    }

    public List<String> getSpecifiedBootCountrys() {
        return specifiedBootCountrys;
    }

    public String getUserHash() {
        return userHash;
    }

    public String getUserId() {
        return userId;
    }

    public String getUsername() {
        // Null becomes "" and is stored, so callers never get null here.
        if (username == null) {
            username = "";
        }
        return username;
    }

    public int getVideoPostCount() {
        if (videoPostCount != null) {
            return videoPostCount;
        }
        return 0;
    }

    public boolean isCanChangeKaloId() {
        return canChangeKaloId;
    }

    public boolean isFollowedByMe() {
        // Asks FriendApi's shared instance whether userHash is followed, so the answer tracks the
        // app-wide follow state and ignores setFollowedByMe.
        return FriendApi.instance().isFollowing(userHash);
    }

    public boolean isFollowingMe() {
        return followingMe;
    }

    public boolean isKol() {
        return isKol;
    }

    public boolean isMyProfile() {
        // Compares with the signed-in user's hash from the application component; TextUtils.equals
        // also returns true when both hashes are null.
        return TextUtils.equals(KaloApplication.getInstance().getComponent().getUserManager().getUserHash(), userHash);
    }

    public boolean isReady() {
        // A profile counts as loaded once it has a non-empty userHash; null or "" means not ready.
        return !TextUtils.isEmpty(userHash);
    }

    public void setBio(String bio) {
        this.bio = bio;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public void setCanChangeKaloId(boolean canChangeKaloId) {
        this.canChangeKaloId = canChangeKaloId;
    }

    public void setEditedBio(String editedBio) {
        this.editedBio = editedBio;
    }

    public void setEditedProfilePhotoLocalUri(Uri editedProfilePhotoLocalUri) {
        this.editedProfilePhotoLocalUri = editedProfilePhotoLocalUri;
    }

    public void setEditedUsername(String editedUsername) {
        this.editedUsername = editedUsername;
    }

    public void setFollowedByMe(boolean followedByMe) {
        this.followedByMe = followedByMe;
    }

    public void setFollowerCount(int followerCount) {
        // Negative values are clamped, so -1 is stored as 0.
        if (followerCount < 0) {
            this.followerCount = 0;
        } else {
            this.followerCount = followerCount;
        }
    }

    public void setFollowingCount(int followingCount) {
        // Same clamp as setFollowerCount: any negative value becomes 0.
        if (followingCount < 0) {
            this.followingCount = 0;
        } else {
            this.followingCount = followingCount;
        }
    }

    public void setFollowingMe(boolean followingMe) {
        this.followingMe = followingMe;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public void setKaloId(String kaloId) {
        this.kaloId = kaloId;
    }

    public void setKol(boolean kol) {
        isKol = kol;
    }

    public void setKolDesc(String kolDesc) {
        this.kolDesc = kolDesc;
    }

    public void setKolLevel(int kolLevel) {
        this.kolLevel = kolLevel;
    }

    public void setKolText(String kolText) {
        this.kolText = kolText;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setProfilePhoto(String profilePhoto) {
        this.profilePhoto = profilePhoto;
    }

    public void setProfilePhotoBase64(String profilePhotoBase64) {
        this.profilePhotoBase64 = profilePhotoBase64;
    }

    public void setProfilePhotoLocalUri(Uri profilePhotoLocalUri) {
        this.profilePhotoLocalUri = profilePhotoLocalUri;
    }

    public void setProfilePhotoName(String profilePhotoName) {
        this.profilePhotoName = profilePhotoName;
    }

    public void setSpecifiedBootCountrys(List<String> specifiedBootCountrys) {
        this.specifiedBootCountrys = specifiedBootCountrys;
    }

    public void setUserHash(String userHash) {
        this.userHash = userHash;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setVideoPostCount(int videoPostCount) {
        this.videoPostCount = videoPostCount;
    }



    @Override
    public int describeContents() {
        // 0 because no file descriptors are written to the parcel.
        return 0;
    }

    @Override
    public String toString() {
        // Builds a readable dump of most fields; loginToken and specifiedBootCountrys are left
        // out.
        return "Profile{"
                + "username='" + username + '\''
                + ", followerCount=" + followerCount
                + ", followingCount=" + followingCount
                + ", videoPostCount=" + videoPostCount
                + ", followedByMe=" + followedByMe
                + ", followingMe=" + followingMe
                + ", userHash='" + userHash + '\''
                + ", userId='" + userId + '\''
                + ", profilePhoto='" + profilePhoto + '\''
                + ", inviteCode='" + inviteCode + '\''
                + ", bio='" + bio + '\''
                + ", gender='" + gender + '\''
                + ", birth='" + birth + '\''
                + ", phoneNumber='" + phoneNumber + '\''
                + ", profilePhotoName='" + profilePhotoName + '\''
                + ", profilePhotoBase64='" + profilePhotoBase64 + '\''
                + ", profilePhotoLocalUri=" + profilePhotoLocalUri
                + ", editedProfilePhotoLocalUri=" + editedProfilePhotoLocalUri
                + ", editedUsername='" + editedUsername + '\''
                + ", editedBio='" + editedBio + '\''
                + ", kaloId='" + kaloId + '\''
                + ", canChangeKaloId='" + canChangeKaloId + '\''
                + ", kolDesc='" + kolDesc + '\''
                + ", isKol=" + isKol
                + ", kolLevel=" + kolLevel
                + ", kolText=" + kolText
                + '}';
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The order here must match Profile(Parcel) field for field; adding or moving a write
        // without the matching read shifts every later value.
        parcel.writeString(this.username);
        // writeValue tags the type, so a null Integer survives the trip and reads back as null
        // rather than 0.
        parcel.writeValue(this.followerCount);
        parcel.writeValue(this.followingCount);
        parcel.writeValue(this.videoPostCount);
        // Each boolean goes as one byte, 1 or 0, and is read back as != 0.
        parcel.writeByte((byte) (this.followedByMe ? 1 : 0));
        parcel.writeByte((byte) (this.followingMe ? 1 : 0));
        parcel.writeString(this.userHash);
        parcel.writeString(this.userId);
        parcel.writeString(this.profilePhoto);
        parcel.writeString(this.inviteCode);
        parcel.writeString(this.bio);
        parcel.writeString(this.gender);
        parcel.writeString(this.birth);
        parcel.writeString(this.phoneNumber);
        parcel.writeString(this.profilePhotoName);
        // Uris are parcelled even though transient; writeParcelable accepts a null Uri.
        parcel.writeParcelable(this.profilePhotoLocalUri, flags);
        parcel.writeParcelable(this.editedProfilePhotoLocalUri, flags);
        parcel.writeString(this.editedUsername);
        parcel.writeString(this.editedBio);
        parcel.writeString(this.kaloId);
        parcel.writeByte((byte) (this.canChangeKaloId ? 1 : 0));
        parcel.writeString(this.kolDesc);
        parcel.writeByte((byte) (this.isKol ? 1 : 0));
        parcel.writeInt(this.kolLevel);
        parcel.writeString(this.kolText);
        // loginToken and profilePhotoBase64 are not written, so a profile rebuilt from a parcel
        // has both null.
        parcel.writeList(this.specifiedBootCountrys);
    }

    /**
     * Leaves every field at its default: null objects, false and 0.
     */
    public Profile() {
    }

    /**
     * Reads in exactly the order writeToParcel wrote.
     */
    protected Profile(Parcel in) {
        this.username = in.readString();
        // The class loader lets readValue resolve the boxed Integer that writeValue tagged, or
        // return null.
        this.followerCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.followingCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.videoPostCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.followedByMe = in.readByte() != 0;
        this.followingMe = in.readByte() != 0;
        this.userHash = in.readString();
        this.userId = in.readString();
        this.profilePhoto = in.readString();
        this.inviteCode = in.readString();
        this.bio = in.readString();
        this.gender = in.readString();
        this.birth = in.readString();
        this.phoneNumber = in.readString();
        this.profilePhotoName = in.readString();
        this.profilePhotoLocalUri = in.readParcelable(Uri.class.getClassLoader());
        this.editedProfilePhotoLocalUri = in.readParcelable(Uri.class.getClassLoader());
        this.editedUsername = in.readString();
        this.editedBio = in.readString();
        this.kaloId = in.readString();
        this.canChangeKaloId = in.readByte() != 0;
        this.kolDesc = in.readString();
        this.isKol = in.readByte() != 0;
        this.kolLevel = in.readInt();
        this.kolText = in.readString();
        // readArrayList returns a raw ArrayList stored as the list of strings; a null list written
        // by writeList reads back as null.
        this.specifiedBootCountrys = in.readArrayList(List.class.getClassLoader());
    }

    /**
     * Android rebuilds Profile objects through this static CREATOR, which hands the parcel to the
     * Parcel constructor.
     */
    public static final Creator<Profile> CREATOR = new Creator<Profile>() {
        @Override
        public Profile createFromParcel(Parcel source) {
            return new Profile(source);
        }

        @Override
        public Profile[] newArray(int size) {
            return new Profile[size];
        }
    };
}
