/*
 * Carries a tagged user's hash, name and position, read from JSON and passed between Android
 * components as a Parcelable.
 */
package video.social.comunidad.kalo.retrofit.schema

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TagInfo(
    @Json(name = "user_hash") val userHash: String?,
    @Json(name = "username") val userName: String?,
    @Json(name = "index") val index: Int,
) : Parcelable {
    /**
     * Reads fields in the same order that writeToParcel writes them; changing only one of the two
     * orders would swap the strings or misread index.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userHash)
        parcel.writeString(userName)
        parcel.writeInt(index)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static field Android uses to rebuild
     * instances.
     */
    companion object CREATOR : Parcelable.Creator<TagInfo> {
        override fun createFromParcel(parcel: Parcel): TagInfo {
            return TagInfo(parcel)
        }

        override fun newArray(size: Int): Array<TagInfo?> {
            return arrayOfNulls(size)
        }
    }

}
