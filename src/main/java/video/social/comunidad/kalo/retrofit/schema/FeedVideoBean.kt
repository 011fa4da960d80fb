/*
 * Holds one page of feed videos plus three timestamp strings, and moves it between JSON (through
 * Moshi) and Android Parcels. The Parcel constructor reads fields in exactly the order
 * writeToParcel writes them, so the two must always change together.
 */
package video.social.comunidad.kalo.retrofit.schema

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeedVideoBean(
    @Json(name = "last_feed_timestamp") var lastFeedTimesTamp: String? = null,
    @Json(name = "last_like_timestamp") var lastLikeTimestamp: String? = null,
    @Json(name = "last_group_timestamp") var lastGroupTimestamp:String? = null,
    @Json(name = "list") var list: MutableList<Video>? = null
):Parcelable{
    /**
     * A null list written by writeTypedList comes back as null here, so an absent list survives
     * the Parcel round trip.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createTypedArrayList(Video.CREATOR)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(lastFeedTimesTamp)
        parcel.writeString(lastLikeTimestamp)
        parcel.writeString(lastGroupTimestamp)
        parcel.writeTypedList(list)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this CREATOR to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<FeedVideoBean> {
        override fun createFromParcel(parcel: Parcel): FeedVideoBean {
            return FeedVideoBean(parcel)
        }

        override fun newArray(size: Int): Array<FeedVideoBean?> {
            return arrayOfNulls(size)
        }
    }
}
