/*
 * Image URL and pixel size, read from the JSON keys image_url, width and height, and passed
 * between Android components as a Parcelable.
 */
package video.social.comunidad.kalo.retrofit.schema

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ImageInfo(
        @Json(name = "image_url")
        val imageUrl: String?,
        @Json(name = "width")
        val width: Int,
        @Json(name = "height")
        val height: Int
) : Parcelable {
    /**
     * Reads in the same order writeToParcel writes: the string, then width, then height. Changing
     * either order corrupts the values.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imageUrl)
        parcel.writeInt(width)
        parcel.writeInt(height)
    }

    /**
     * Zero, since no file descriptors are written to the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ImageInfo> {
        override fun createFromParcel(parcel: Parcel): ImageInfo {
            return ImageInfo(parcel)
        }

        override fun newArray(size: Int): Array<ImageInfo?> {
            return arrayOfNulls(size)
        }
    }
}
