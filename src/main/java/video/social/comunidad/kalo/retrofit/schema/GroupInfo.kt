/*
 * Holds one group record that Moshi builds from JSON and that Android passes between components as
 * a Parcelable. The parcel constructor reads the fields back in exactly the order writeToParcel
 * writes them, so the two must change together. The integer role codes in the companion drive the
 * three permission helpers at the end.
 */
package video.social.comunidad.kalo.retrofit.schema

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi's generated adapter falls back to the constructor defaults for keys missing from the JSON,
 * so an absent role becomes GROUP_ROLE_OTHER and an absent group_type becomes no_category.
 */
@JsonClass(generateAdapter = true)
data class GroupInfo(
    @Json(name = "id")
    val id: Int,
    @Json(name = "name")
    val name: String,
    @Json(name = "owner_user_hash")
    val ownerUserHash: String? = "",
    @Json(name = "cover_link")
    val coverLink: String? = null,
    @Json(name = "intro")
    val intro: String? = null,
    @Json(name = "member_count")
    val memberCount: Int = 0,
    @Json(name = "post_count")
    val postCount: Int = 0,
    @Json(name = "active")
    val active: Boolean? = false,
    @Json(name = "created_at")
    val createdAt: String? = "",
    @Json(name = "friend_exist")
    val friendExist: Boolean? = false,
    @Json(name = "member_preview_list")
    val memberPreviewList: List<String>? = null,
    @Json(name = "first_video_id")
    val firstVideoId: Int? = null,
    @Json(name = "role")
    val role: Int = GROUP_ROLE_OTHER,
    @Json(name = "has_badge")
    val hasBadge: Boolean? = false,
    @Json(name = "featured_post_count")
    val featuredPostCount: Int = 0,
    @Json(name = "group_type")
    val groupCategory: String = "no_category"
) : Parcelable {

    /**
     * Android finds the Creator through this companion because it is named CREATOR; the same
     * object also holds the role codes.
     */
    companion object CREATOR : Parcelable.Creator<GroupInfo> {
        const val GROUP_ROLE_MEMBER = 0
        const val GROUP_ROLE_CREATOR = 1
        const val GROUP_ROLE_ADMIN = 2
        /**
         * Default role code; it matches none of the permission checks below.
         */
        const val GROUP_ROLE_OTHER = 99

        override fun createFromParcel(parcel: Parcel): GroupInfo {
            // Delegates to the secondary constructor, which relies on the write order of
            // writeToParcel.
            return GroupInfo(parcel)
        }

        override fun newArray(size: Int): Array<GroupInfo?> {
            return arrayOfNulls(size)
        }
    }

    // groupCategory is read last and falls back to its default only if missing.
    constructor(parcel: Parcel) : this(
        id = parcel.readInt(),
        name = parcel.readString().orEmpty(),
        ownerUserHash = parcel.readString(),
        coverLink = parcel.readString(),
        intro = parcel.readString(),
        memberCount = parcel.readInt(),
        postCount = parcel.readInt(),
        active = parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        createdAt = parcel.readString(),
        friendExist = parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        memberPreviewList = parcel.createStringArrayList(),
        firstVideoId = parcel.readValue(Int::class.java.classLoader) as? Int?,
        role = parcel.readInt(),
        hasBadge = parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        featuredPostCount = parcel.readInt(),
        groupCategory = parcel.readString() ?: "no_category"
    )

    /**
     * The nullable Booleans and firstVideoId go through writeValue so that a null survives the
     * round trip, which writeInt could not carry.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(ownerUserHash)
        parcel.writeString(coverLink)
        parcel.writeString(intro)
        parcel.writeInt(memberCount)
        parcel.writeInt(postCount)
        parcel.writeValue(active)
        parcel.writeString(createdAt)
        parcel.writeValue(friendExist)
        // A null list is written as a marker, and createStringArrayList then reads it back as
        // null.
        parcel.writeStringList(memberPreviewList)
        parcel.writeValue(firstVideoId)
        parcel.writeInt(role)
        parcel.writeValue(hasBadge)
        parcel.writeInt(featuredPostCount)
        parcel.writeString(groupCategory)
    }

    override fun describeContents(): Int {
        // No file descriptors are written, so no content flags apply.
        return 0
    }

    fun hasAdminPermission(): Boolean {
        // For example, role 2 gives true, while role 0 or 99 gives false.
        return role == GROUP_ROLE_CREATOR || role == GROUP_ROLE_ADMIN
    }

    fun isCreator(): Boolean {
        return role == GROUP_ROLE_CREATOR
    }

    fun isJoin(): Boolean {
        // True for roles 0, 1 and 2; false for 99 or any other value.
        return role == GROUP_ROLE_MEMBER || isCreator() || role == GROUP_ROLE_ADMIN
    }
}
