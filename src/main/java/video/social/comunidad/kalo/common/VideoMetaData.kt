/*
 * Holds how a video to post was made and moves it between components as a Parcelable.
 * writeToParcel and the Parcel constructor handle the sixteen fields in one shared order. A field
 * added, removed or moved must therefore change both together, or every later value is read wrong.
 */
package video.social.comunidad.kalo.common

import android.os.Parcel
import android.os.Parcelable

/**
 * How a video to post was made (recorded or picked, with which template, magic effect, filters,
 * paint and text), carried from the editor to the upload for its statistics.
 */
data class VideoMetaData(
    val videoPath: String? = null,
    val groupId: Int = -1,
    val templateId: Int? = null,
    val editFilterName: String? = null,
    val recordFilterName: String? = null,
    val videoLength: Long = 0,
    val paints: List<String>? = null,
    val texts: List<String>? = null,
    val isRecord: Boolean = false,
    val switchCamera: Boolean = false,
    val speed: Float = 1f,
    val flashOn: Boolean = false,
    val filePath: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val magicId: Int? = null
) : Parcelable {

    /**
     * Nullable numbers use readValue with a cast, so a written null comes back as null. Booleans
     * are read back from bytes, where nonzero means true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(), parcel.readInt(), parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readString(), parcel.readString(), parcel.readLong(), parcel.createStringArrayList(),
        parcel.createStringArrayList(), parcel.readByte() != 0.toByte(), parcel.readByte() != 0.toByte(),
        parcel.readFloat(), parcel.readByte() != 0.toByte(), parcel.readString(),
        parcel.readValue(Double::class.java.classLoader) as Double?, parcel.readValue(Double::class.java.classLoader) as Double?,
        parcel.readValue(Int::class.java.classLoader) as Int?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(videoPath)
        parcel.writeInt(groupId)
        // writeValue keeps a null, which writeInt cannot; it pairs with readValue in the
        // constructor.
        parcel.writeValue(templateId)
        parcel.writeString(editFilterName)
        parcel.writeString(recordFilterName)
        parcel.writeLong(videoLength)
        // A null list is written so that createStringArrayList returns null again.
        parcel.writeStringList(paints)
        parcel.writeStringList(texts)
        // Each boolean is stored as one byte, 1 or 0.
        parcel.writeByte(if (isRecord) 1 else 0)
        parcel.writeByte(if (switchCamera) 1 else 0)
        parcel.writeFloat(speed)
        parcel.writeByte(if (flashOn) 1 else 0)
        parcel.writeString(filePath)
        parcel.writeValue(latitude)
        parcel.writeValue(longitude)
        parcel.writeValue(magicId)
    }

    /**
     * None of the fields holds a file descriptor, so this returns 0.
     */
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<VideoMetaData> {
        override fun createFromParcel(parcel: Parcel): VideoMetaData = VideoMetaData(parcel)

        override fun newArray(size: Int): Array<VideoMetaData?> = arrayOfNulls(size)
    }
}
