/*
 * Carries a hashtag string and an integer type, read from JSON and passed between Android
 * components as a Parcelable. The Parcel constructor and writeToParcel must read and write the
 * values in the same order, string first and then int.
 */
package video.social.comunidad.kalo.retrofit.schema

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideoHashtagType(
  @Json(name = "hash_tag")
  val hashTag: String?,
  @Json(name = "type")
  val type: Int
) : Parcelable {
  constructor(parcel: Parcel) : this(
    parcel.readString(),
    parcel.readInt()
  ) {
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(hashTag)
    parcel.writeInt(type)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<VideoHashtagType> {
    override fun createFromParcel(parcel: Parcel): VideoHashtagType {
      return VideoHashtagType(parcel)
    }

    override fun newArray(size: Int): Array<VideoHashtagType?> {
      return arrayOfNulls(size)
    }
  }
}
