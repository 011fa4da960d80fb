/*
 * Holds one comment on a group video, decoded from JSON through Moshi's key mappings and passed
 * between Android components as a Parcel. The Parcel constructor and writeToParcel must read and
 * write the eight fields in the same order and with matching types, and CREATOR connects the two
 * for the framework.
 */
package video.social.comunidad.kalo.retrofit.schema

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GroupVideoComment constructor(
  @Json(name = "comment")
  override val comment: String? = null,
  @Json(name = "commenter_name")
  override val commenterName: String? = null,
  @Json(name = "profile_photo")
  override val profilePhoto: String? = null,
  @Json(name = "is_kol")
  override val isKol: Boolean = false,
  @Json(name = "user_hash")
  override val commenterUserHash: String? = null,
  @Json(name = "kol_level")
  override val kolLevel: Int = -1,
  @Json(name = "tag_info")
  override var tagInfoList: List<TagInfo>? = null,
  @Json(name = "category")
  override val category: Int? = null,
) : IComment, Parcelable {
  /**
   * Reads fields in the order writeToParcel wrote them. category uses readValue, so a written null
   * comes back as null; a null tagInfoList is written with a -1 length and also comes back as
   * null.
   */
  constructor(parcel: Parcel) : this(
      parcel.readString(),
      parcel.readString(),
      parcel.readString(),
      parcel.readByte() != 0.toByte(),
      parcel.readString(),
      parcel.readInt(),
      parcel.createTypedArrayList(TagInfo.CREATOR),
      parcel.readValue(Int::class.java.classLoader) as? Int) {
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(comment)
    parcel.writeString(commenterName)
    parcel.writeString(profilePhoto)
    // Stores the Boolean as one byte, 1 or 0, and the reader treats any nonzero byte as true.
    parcel.writeByte(if (isKol) 1 else 0)
    parcel.writeString(commenterUserHash)
    parcel.writeInt(kolLevel)
    parcel.writeTypedList(tagInfoList)
    parcel.writeValue(category)
  }

  override fun describeContents(): Int {
    return 0
  }

  /**
   * Named CREATOR so the framework finds the static field it needs to rebuild instances and
   * arrays.
   */
  companion object CREATOR : Parcelable.Creator<GroupVideoComment> {
    override fun createFromParcel(parcel: Parcel): GroupVideoComment {
      return GroupVideoComment(parcel)
    }

    override fun newArray(size: Int): Array<GroupVideoComment?> {
      return arrayOfNulls(size)
    }
  }
}
