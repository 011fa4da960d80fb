/*
 * Holds whether each side of a follow pair follows the other, and moves it through JSON and
 * Parcels; missing JSON keys leave both flags false.
 */
package video.social.comunidad.kalo.retrofit.schema

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FollowRelationShip(
        @Json(name = "you_followed") var youFollowed: Boolean = false,  //是否关注了他
        @Json(name = "followed_you") var followedYou: Boolean = false     //他是否也关注了我
):Parcelable{
    /**
     * Each Boolean travels as one byte, 1 for true and 0 for false, read in the same order that
     * writeToParcel writes them.
     */
    constructor(parcel: Parcel) : this(
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (youFollowed) 1 else 0)
        parcel.writeByte(if (followedYou) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FollowRelationShip> {
        override fun createFromParcel(parcel: Parcel): FollowRelationShip {
            return FollowRelationShip(parcel)
        }

        override fun newArray(size: Int): Array<FollowRelationShip?> {
            return arrayOfNulls(size)
        }
    }
}
