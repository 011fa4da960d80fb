/*
 * Carries one page of event videos with a more-pages flag, readable from JSON and passable between
 * Android components as a Parcelable.
 */
package video.social.comunidad.kalo.retrofit.schema

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventVideosResult(
    @Json(name = "has_more") var hasMore: Boolean = false,
    @Json(name = "results") var result: List<Video>? = null,
) : Parcelable {
    /**
     * Must read in the same order writeToParcel writes: the flag byte first, then the typed video
     * list.
     */
    constructor(parcel: Parcel) : this(
            parcel.readByte() != 0.toByte(),
            parcel.createTypedArrayList(Video.CREATOR)
            )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (hasMore) 1 else 0)
        parcel.writeTypedList(result)
    }

    /**
     * Zero reports that the parcel contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EventVideosResult> {
        override fun createFromParcel(parcel: Parcel): EventVideosResult {
            return EventVideosResult(parcel)
        }

        override fun newArray(size: Int): Array<EventVideosResult?> {
            return arrayOfNulls(size)
        }
    }

}
