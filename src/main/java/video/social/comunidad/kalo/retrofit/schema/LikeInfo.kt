/*
 * Holds a like summary that Moshi reads from JSON, mapping each property to its snake_case key,
 * and that Android can pass between components as a Parcelable. The Parcel constructor reads
 * values in the order writeToParcel writes them, and CREATOR builds instances through that
 * constructor.
 */
package video.social.comunidad.kalo.retrofit.schema

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LikeInfo (
    @Json(name = "like_count") var likeCount: Int?,
    @Json(name = "like_timestamp") var likeTimestamp: String?,
    @Json(name = "first_user_name") var firstUserName: String?,
    @Json(name = "first_user_hash") var fistUserHash: String?,
    @Json(name = "first_profile_photo") var firstProfilePhoto: String?,
    @Json(name = "is_kol") var isKol: Boolean? = false,
    @Json(name = "kol_level") var kolLevel: Int = 0,
    @Json(name = "kol_text") var kolText: String? = null
) : Parcelable {

    /**
     * The reads must follow writeToParcel's order exactly. The nullable Int and Boolean go through
     * readValue so a null survives the round trip, while kolLevel is a plain int.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readInt(),
        parcel.readString()
    )

    /**
     * Changing this order without changing the Parcel constructor to match would put values into
     * the wrong properties.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(likeCount)
        parcel.writeString(likeTimestamp)
        parcel.writeString(firstUserName)
        parcel.writeString(fistUserHash)
        parcel.writeString(firstProfilePhoto)
        parcel.writeValue(isKol)
        parcel.writeInt(kolLevel)
        parcel.writeString(kolText)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks for a static CREATOR to rebuild the object, which is why the companion has
     * that name.
     */
    companion object CREATOR : Parcelable.Creator<LikeInfo> {
        override fun createFromParcel(parcel: Parcel): LikeInfo {
            return LikeInfo(parcel)
        }

        override fun newArray(size: Int): Array<LikeInfo?> {
            return arrayOfNulls(size)
        }
    }
}
