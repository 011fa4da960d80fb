/*
 * Holds a user record decoded from JSON by Moshi and lets Android pass it between components as a
 * Parcelable. Moshi fills each property from the JSON key named in its annotation and uses the
 * declared default when the key is absent. So most text fields come out null, while dist and
 * userCountry come out empty. Parceling is a strict round trip: writeToParcel writes every
 * property in primary-constructor order, and the Parcel constructor reads them back by position in
 * that same order, so the two lists must change together.
 */
package video.social.comunidad.kalo.retrofit.schema

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.threeten.bp.LocalDate

/**
 * Moshi's code generator builds the adapter at compile time. email has no name annotation, so it
 * maps to the key email. Properties declared var can be reassigned after decoding, and a later
 * writeToParcel sends the reassigned values.
 */
@JsonClass(generateAdapter = true)
data class KaloUser(
        @Json(name = "id")
        val id: String? = null,

        @Json(name = "username")
        val userName: String? = null,

        @Json(name = "user_hash")
        val userHash: String? = null,

        val email: String? = null,

        @Json(name = "device_id")
        val deviceId: String? = null,

        @Json(name = "created_at")
        val createdAt: String? = null,

        @Json(name = "kalo_token")
        val tokenCount: Int? = null,

        @Json(name = "media_source")
        val mediaSource: String? = null,

        @Json(name = "profile_photo")
        val profileUrl: String? = null,

        @Json(name = "invited_by")
        val invitedBy: String? = null,

        @Json(name = "install_source")
        val installSource: String? = null,

        @Json(name = "campaign")
        val campaign: String? = null,

        @Json(name = "kalo_id")
        val kaloId: String? = null,

        @Json(name = "login_token")
        val loginToken: String? = null,

        @Json(name = "bio")
        val bio: String? = null,

        @Json(name = "dist_str")
        val dist: String? = "",

        @Json(name = "address_country")
        val userCountry: String? = "",

        @Json(name = "specified_boot_countrys")
        val specifiedBootCountrys: List<String>? = null,

        @Json(name = "can_change_kalo_id")
        val canChangeKaloId: Boolean = false,

        @Json(name = "follower_count")
        var followerCount: Int = 0,

        @Json(name = "followee_count")
        var followingCount: Int = 0,

        @Json(name = "video_count")
        val videoPostCount: Int = 0,

        @Json(name = "is_kol")
        var isKol: Boolean = false,

        @Json(name = "kol_desc")
        var kolDesc: String? = null,

        @Json(name = "kol_level")
        var kolLevel: Int = 0,

        @Json(name = "kol_text")
        var kolText: String? = null,

        @Json(name = "relationship")
        var relationShip: String? = null,

        @Json(name = "followed_you")
        var followedYou: Boolean = false,
        @Json(name = "you_followed")
        var youFollowed: Boolean = false,

        @Json(name = "birthday")
        val birthday: LocalDate? = null,

        @Json(name = "age")
        val age: String? = null,

        @Json(name = "show_age")
        val showAge: Boolean = false,

        @Json(name = "country")
        val country: String? = null,

        @Json(name = "city")
        val city: String? = null,

        @Json(name = "gender")
        val gender: Int = 0,

        @Json(name = "constellation")
        val constellation: String? = null,

        @Json(name = "user_id")
        val userId: String? = null,

        @Json(name = "invite_code")
        val inviteCode: String? = null,

        @Json(name = "im_token") val imToken: String? = null,
        @Json(name = "is_blacklist_user") var isBlackListUser: Boolean = false,

        @Json(name = "has_joined_group") val hasJoinGroup: Boolean? = null,

        @Json(name = "labels")
        val labels: List<String>? = null,

        @Json(name = "is_online")
        val isOnline: Boolean = false,

        @Json(name = "social_signal")
        val socialSignal: String? = null,

        @Json(name = "age_int")
        val ageInt: Int = -1,

        @Json(name = "is_set_social_signal") val setSocialSignal: Boolean = false
        ) : Parcelable {
    // Rebuilds a user from a parcel by passing each read straight to the primary constructor by
    // position. Inserting, removing or reordering a read without the matching write shifts every
    // later value into the wrong property, or throws on a type mismatch. Booleans come back true
    // for any nonzero byte. Nullable Int and Boolean go through readValue with a safe cast, so a
    // stored null stays null.
    constructor(parcel: Parcel) : this(
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    parcel.readValue(Int::class.java.classLoader) as? Int,
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    parcel.createStringArrayList(),
    parcel.readByte() != 0.toByte(),
    parcel.readInt(),
    parcel.readInt(),
    parcel.readInt(),
    parcel.readByte() != 0.toByte(),
    parcel.readString(),
    parcel.readInt(),
    parcel.readString(),
    parcel.readString(),
    parcel.readByte() != 0.toByte(),
    parcel.readByte() != 0.toByte(),
    parcel.readSerializable() as? LocalDate,
    parcel.readString(),
    parcel.readByte() != 0.toByte(),
    parcel.readString(),
    parcel.readString(),
    parcel.readInt(),
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    parcel.readByte() != 0.toByte(),
    parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
    parcel.createStringArrayList(),
    parcel.readByte() != 0.toByte(),
    parcel.readString(),
    parcel.readInt(),
    parcel.readByte() != 0.toByte()) {
    }

    // Writes each property in the order the Parcel constructor reads it; flags are not used.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(userName)
        parcel.writeString(userHash)
        parcel.writeString(email)
        parcel.writeString(deviceId)
        parcel.writeString(createdAt)
        // writeValue records a type tag with the value, so the count's nullability survives: null
        // reads back as null and 5 reads back as 5, where writeInt could not store null.
        parcel.writeValue(tokenCount)
        parcel.writeString(mediaSource)
        parcel.writeString(profileUrl)
        parcel.writeString(invitedBy)
        parcel.writeString(installSource)
        parcel.writeString(campaign)
        parcel.writeString(kaloId)
        parcel.writeString(loginToken)
        parcel.writeString(bio)
        parcel.writeString(dist)
        parcel.writeString(userCountry)
        // A null list is written as a length of -1, which createStringArrayList turns back into
        // null rather than an empty list.
        parcel.writeStringList(specifiedBootCountrys)
        // Each non-null boolean takes one byte, 1 for true and 0 for false.
        parcel.writeByte(if (canChangeKaloId) 1 else 0)
        parcel.writeInt(followerCount)
        parcel.writeInt(followingCount)
        parcel.writeInt(videoPostCount)
        parcel.writeByte(if (isKol) 1 else 0)
        parcel.writeString(kolDesc)
        parcel.writeInt(kolLevel)
        parcel.writeString(kolText)
        parcel.writeString(relationShip)
        parcel.writeByte(if (followedYou) 1 else 0)
        parcel.writeByte(if (youFollowed) 1 else 0)
        // The threetenbp LocalDate is Serializable, so the date goes through Java serialization. A
        // null birthday reads back as null through the safe cast.
        parcel.writeSerializable(birthday)
        parcel.writeString(age)
        parcel.writeByte(if (showAge) 1 else 0)
        parcel.writeString(country)
        parcel.writeString(city)
        parcel.writeInt(gender)
        parcel.writeString(constellation)
        parcel.writeString(userId)
        parcel.writeString(inviteCode)
        parcel.writeString(imToken)
        parcel.writeByte(if (isBlackListUser) 1 else 0)
        // hasJoinGroup is the only nullable Boolean, so it uses writeValue to keep null distinct
        // from false.
        parcel.writeValue(hasJoinGroup)
        parcel.writeStringList(labels)
        parcel.writeByte(if (isOnline) 1 else 0)
        parcel.writeString(socialSignal)
        // ageInt is written as a plain int, so its default of -1 reads back as -1.
        parcel.writeInt(ageInt)
        parcel.writeByte(if (setSocialSignal) 1 else 0)
    }

    // Returns 0 because no file descriptors are written into the parcel.
    override fun describeContents(): Int {
        return 0
    }

    // A companion object named CREATOR is exposed as the static CREATOR field that Android's
    // Parcelable machinery looks up to rebuild instances.
    companion object CREATOR : Parcelable.Creator<KaloUser> {
        override fun createFromParcel(parcel: Parcel): KaloUser {
            return KaloUser(parcel)
        }

        /**
         * Gives an array of the requested size filled with nulls, for use when arrays of users are
         * unparcelled.
         */
        override fun newArray(size: Int): Array<KaloUser?> {
            return arrayOfNulls(size)
        }
    }
}
