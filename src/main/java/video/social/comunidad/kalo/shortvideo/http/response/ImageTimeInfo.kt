/*
 * Holds two integer timings for an image, read from JSON by its Moshi adapter and passed between
 * Android components as a Parcelable; reading from a parcel must use the same field order as
 * writing.
 */
package video.social.comunidad.kalo.shortvideo.http.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ImageTimeInfo(
    @Json(name = "duration") var duration: Int = 0,
    @Json(name = "transition") var transition: Int = 0
) : Parcelable{

    /**
     * Named CREATOR because Android looks up a static field with that name to rebuild parcels of
     * this type.
     */
    companion object CREATOR : Parcelable.Creator<ImageTimeInfo> {

        override fun createFromParcel(parcel: Parcel): ImageTimeInfo {
            return ImageTimeInfo(parcel)
        }

        override fun newArray(size: Int): Array<ImageTimeInfo?> {
            return arrayOfNulls(size)
        }
    }

    constructor(parcel: Parcel) : this(
        parcel.readInt(), parcel.readInt()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flag: Int) {
        parcel.writeInt(duration)
        parcel.writeInt(transition)
    }

}
