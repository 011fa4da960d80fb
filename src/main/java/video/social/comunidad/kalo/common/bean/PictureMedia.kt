package video.social.comunidad.kalo.common.bean

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * A picture on the device: its file, the cropped copy if any, whether it is checked, its
 * duration (0 for a still), its number in the selection (from 1), its type and title.
 */
data class PictureMedia(
        val path: String,
        val cropPath: String?,
        var checked: Boolean,
        val duration: Long,
        var num: Int,
        val mimeType: String?,
        val title: String?
) : Parcelable, Serializable {

    constructor(parcel: Parcel) : this(parcel.readString()!!, parcel.readString(), parcel.readInt() != 0,
            parcel.readLong(), parcel.readInt(), parcel.readString(), parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(path)
        parcel.writeString(cropPath)
        parcel.writeInt(if (checked) 1 else 0)
        parcel.writeLong(duration)
        parcel.writeInt(num)
        parcel.writeString(mimeType)
        parcel.writeString(title)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PictureMedia> {
        override fun createFromParcel(parcel: Parcel): PictureMedia = PictureMedia(parcel)

        override fun newArray(size: Int): Array<PictureMedia?> = arrayOfNulls(size)
    }
}
