/*
 * Carries a comment deep link's target between Android components as a Parcelable: two integer ids
 * and three boolean flags. The Parcel constructor reads the values in exactly the order
 * writeToParcel writes them, with each boolean stored as one byte (1 or 0). showInputComment has
 * no default, so every direct construction must pass it.
 */
package video.social.comunidad.kalo.bean

import android.os.Parcel
import android.os.Parcelable

data class CommentDeepLinkData (
    val commentId:Int = -1,
    val targetId: Int = -1,
    val isTipComment: Boolean=false,
    val isLikeVideo: Boolean = false,
    val showInputComment: Boolean
): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(commentId)
        parcel.writeInt(targetId)
        parcel.writeByte(if (isTipComment) 1 else 0)
        parcel.writeByte(if (isLikeVideo) 1 else 0)
        parcel.writeByte(if (showInputComment) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * True only for a positive commentId whose targetId differs from it; the defaults (-1, -1)
     * give false, commentId 5 with targetId 5 gives false, and commentId 5 with targetId 9 gives
     * true.
     */
    fun hasDistinctTarget(): Boolean = commentId > 0 && targetId != commentId

    companion object CREATOR : Parcelable.Creator<CommentDeepLinkData> {
        override fun createFromParcel(parcel: Parcel): CommentDeepLinkData {
            return CommentDeepLinkData(parcel)
        }

        override fun newArray(size: Int): Array<CommentDeepLinkData?> {
            return arrayOfNulls(size)
        }
    }

}
