/*
 * Describes a featured event (hashtag, title, status and three timestamps) that can be parsed from
 * JSON and passed between Android components. Moshi maps the snake_case JSON keys to the
 * properties through the @Json names. The Parcel form writes the two ints and two strings directly
 * and the LocalDateTime values as Serializable objects, in a fixed order that the Parcel
 * constructor mirrors.
 */
package video.social.comunidad.kalo.bean

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import org.threeten.bp.LocalDateTime

@JsonClass(generateAdapter = true)
class FeaturedEvent (
        var id: Int = 0,
        @Json(name = "hash_tag")
        var hashTag: String? = null,
        @Json(name = "title")
        var title: String? = null,
        @Json(name = "status")
        var status: Int = 0,
        @Json(name = "created_at")
        var createdAt: LocalDateTime? = null,
        @Json(name = "started_at")
        var startedAt: LocalDateTime? = null,
        @Json(name = "ended_at")
        var endedAt: LocalDateTime? = null
): Parcelable {
    /**
     * Read order must match writeToParcel: id, hashTag, title, status, then the three LocalDateTime values.
     * A value that is not a LocalDateTime becomes null through the safe cast.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
        parcel.readSerializable() as? LocalDateTime,   // createdAt
        parcel.readSerializable() as? LocalDateTime,  // startedAt
        parcel.readSerializable() as? LocalDateTime // endedAt
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(hashTag)
        parcel.writeString(title)
        parcel.writeInt(status)
        // A null timestamp is written as a null Serializable and reads back as null, so unset
        // times survive the round trip.
        parcel.writeSerializable(createdAt)
        parcel.writeSerializable(startedAt)
        parcel.writeSerializable(endedAt)
    }


    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FeaturedEvent> {
        override fun createFromParcel(parcel: Parcel): FeaturedEvent {
            return FeaturedEvent(parcel)
        }

        override fun newArray(size: Int): Array<FeaturedEvent?> {
            return arrayOfNulls(size)
        }
    }

}
