package video.social.comunidad.kalo.bean

import android.graphics.BitmapFactory
import android.os.Parcel
import android.os.Parcelable
import java.util.UUID

/**
 * A picture picked for a post: where it is shown from, its name, its file (the edited copy once
 * cropped) and the original it came from, with its id and the colour filter put on it.
 */
data class KaloImage(
    val imagePath: String?,
    val imageName: String?,
    val filePath: String?,
    val originalPath: String,
    val imageId: String = UUID.randomUUID().toString(),
    val filterName: String? = null
) : Parcelable {

    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString()!!,
        parcel.readString()!!, parcel.readString())

    /** The pixel size of the picture as it is shown (the edited file, else the original). */
    val width: Int get() = bounds().outWidth
    val height: Int get() = bounds().outHeight

    private fun bounds() = BitmapFactory.Options().apply {
        inJustDecodeBounds = true
        BitmapFactory.decodeFile(filePath ?: originalPath, this)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imagePath)
        parcel.writeString(imageName)
        parcel.writeString(filePath)
        parcel.writeString(originalPath)
        parcel.writeString(imageId)
        parcel.writeString(filterName)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<KaloImage> {
        override fun createFromParcel(parcel: Parcel): KaloImage = KaloImage(parcel)

        override fun newArray(size: Int): Array<KaloImage?> = arrayOfNulls(size)
    }
}
