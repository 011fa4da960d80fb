/*
 * Holds one gift entry that a Moshi-generated adapter decodes from JSON and that Android
 * components pass between them as a Parcelable. The parcel constructor and writeToParcel must
 * handle the nine properties in the same order and with matching read and write types, since a
 * Parcel carries no field names.
 */
package video.social.comunidad.kalo.retrofit.schema

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeaturedGifts(
    @Json(name = "amount")
    var amount: Int = 0,
    @Json(name = "event")
    var event: Int = 0,
    @Json(name = "id")
    var id: Int = 0,
    @Json(name = "image")
    var image: String? = null,
    @Json(name = "level")
    var level: Int = 0,
    @Json(name = "people_num")
    var peopleNum: Int = 0,
    @Json(name = "people_text")
    var peopleText: String? = null,
    @Json(name = "text")
    var text: String? = null,
    @Json(name = "type")
    var type: Int = 0
) : Parcelable {
    /**
     * Reads in declaration order; readString yields null wherever writeToParcel wrote a null
     * string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(this.amount)
        parcel.writeInt(this.event)
        parcel.writeInt(this.id)
        parcel.writeString(this.image)
        parcel.writeInt(this.level)
        parcel.writeInt(this.peopleNum)
        parcel.writeString(this.peopleText)
        parcel.writeString(this.text)
        parcel.writeInt(this.type)

    }

    /**
     * Zero, since no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this companion through the CREATOR name to rebuild single instances and to
     * allocate typed arrays.
     */
    companion object CREATOR : Parcelable.Creator<FeaturedGifts> {
        override fun createFromParcel(parcel: Parcel): FeaturedGifts {
            return FeaturedGifts(parcel)
        }

        override fun newArray(size: Int): Array<FeaturedGifts?> {
            return arrayOfNulls(size)
        }
    }
}
