/*
 * Sticker record that Moshi fills from JSON and Android passes between components as a Parcelable.
 * writeToParcel and the parcel constructor handle the same five fields in the same order, with
 * each boolean stored as one byte. stickerFile is outside the constructor, so neither the JSON
 * adapter nor the parcel carries it.
 */
package video.social.comunidad.kalo.retrofit.schema

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.File

@JsonClass(generateAdapter = true)
data class CommentSticker(
    @Json(name = "id")
    val id: String?,
    @Json(name = "is_collect")
    val isCollect: Boolean = false,
    @Json(name = "name")
    val name: String?,
    @Json(name = "is_whatsapp")
    val isWhatsApp: Boolean = false,
    @Json(name = "image_url")
    val stickerUrl: String?
) : Parcelable {

    /**
     * Always null after parsing or unparceling; it has to be set locally.
     */
    @Transient
    var stickerFile: File? = null


    /**
     * Reads must follow writeToParcel's order exactly, because a mismatch would shift every later
     * field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeByte(if (isCollect) 1 else 0)
        parcel.writeString(name)
        parcel.writeByte(if (isWhatsApp) 1 else 0)
        parcel.writeString(stickerUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up a Parcelable's creator under the name CREATOR; newArray returns an array of
     * nulls.
     */
    companion object CREATOR : Parcelable.Creator<CommentSticker> {
        override fun createFromParcel(parcel: Parcel): CommentSticker {
            return CommentSticker(parcel)
        }

        override fun newArray(size: Int): Array<CommentSticker?> {
            return arrayOfNulls(size)
        }
    }
}
