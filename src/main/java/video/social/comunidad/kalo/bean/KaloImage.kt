package video.social.comunidad.kalo.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * A picture picked for a post: where it is shown from, its name, its file and the original it
 * came from.
 */
data class KaloImage(
    val imagePath: String?,
    val imageName: String?,
    val filePath: String?,
    val originalPath: String?
) : Parcelable {

    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imagePath)
        parcel.writeString(imageName)
        parcel.writeString(filePath)
        parcel.writeString(originalPath)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<KaloImage> {
        override fun createFromParcel(parcel: Parcel): KaloImage = KaloImage(parcel)

        override fun newArray(size: Int): Array<KaloImage?> = arrayOfNulls(size)
    }
}
