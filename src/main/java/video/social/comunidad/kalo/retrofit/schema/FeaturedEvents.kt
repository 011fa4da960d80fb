/*
 * Holds one featured event decoded by Moshi from JSON and lets it pass between Android components
 * as a Parcelable. The secondary constructor and writeToParcel mirror each other field by field,
 * and CREATOR exposes that constructor to the platform. timeRange turns the start and end times
 * into the text of a string resource.
 */
package video.social.comunidad.kalo.retrofit.schema

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter
import video.social.comunidad.kalo.KaloApplication
import video.social.comunidad.kalo.R

@JsonClass(generateAdapter = true)
data class FeaturedEvents(
    var id: Int = 0,
    @com.squareup.moshi.Json(name = "hash_tag") var hashTag: String? = null,
    @com.squareup.moshi.Json(name = "title") var title: String? = null,
    @com.squareup.moshi.Json(name = "status") var status: Int = 0,
    @com.squareup.moshi.Json(name = "image") var image: String? = null,
    @com.squareup.moshi.Json(name = "ongoing_image") var ongoingImg: String? = null,
    var introduction: String? = null,
    var background: String? = null,
    @com.squareup.moshi.Json(name = "videos") var videos: List<Video>? = null,
    @com.squareup.moshi.Json(name = "gift_1") var gift1: FeaturedGifts? = null,
    @com.squareup.moshi.Json(name = "gift_2") var gift2: FeaturedGifts? = null,
    @com.squareup.moshi.Json(name = "gift_3") var gift3: FeaturedGifts? = null,
    @com.squareup.moshi.Json(name = "created_at") var createdAt: LocalDateTime? = null,
    @com.squareup.moshi.Json(name = "started_at") var startedAt: LocalDateTime? = null,
    @com.squareup.moshi.Json(name = "ended_at") var endedAt: LocalDateTime? = null,

    ) : Parcelable {
    /**
     * Reads in exactly the order writeToParcel writes; adding, removing or reordering a field in
     * one without the other shifts every later value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createTypedArrayList(Video),
        parcel.readParcelable(FeaturedGifts::class.java.classLoader),
        parcel.readParcelable(FeaturedGifts::class.java.classLoader),
        parcel.readParcelable(FeaturedGifts::class.java.classLoader),
        parcel.readSerializable() as? LocalDateTime,
        parcel.readSerializable() as? LocalDateTime,
        parcel.readSerializable() as? LocalDateTime
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(hashTag)
        parcel.writeString(title)
        parcel.writeInt(status)
        parcel.writeString(image)
        parcel.writeString(ongoingImg)
        parcel.writeString(introduction)
        parcel.writeString(background)
        parcel.writeTypedList(videos)
        parcel.writeParcelable(gift1, flags)
        parcel.writeParcelable(gift2, flags)
        parcel.writeParcelable(gift3, flags)
        parcel.writeSerializable(createdAt)
        parcel.writeSerializable(startedAt)
        parcel.writeSerializable(endedAt)
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    fun timeRange(): String {
        // MMM uses the default locale's month names; a missing start or end shows as -- in its
        // slot.
        val formatter = DateTimeFormatter.ofPattern("dd MMM HH:mm")
        return KaloApplication.getApp().resources.getString(
            R.string.tv_prize_period,
            startedAt?.format(formatter)?:"--",
            endedAt?.format(formatter)?:"--"
        )
    }

    companion object CREATOR : Parcelable.Creator<FeaturedEvents> {
        override fun createFromParcel(parcel: Parcel): FeaturedEvents {
            return FeaturedEvents(parcel)
        }

        /**
         * Called by the platform when reading arrays; each slot stays null until it is filled.
         */
        override fun newArray(size: Int): Array<FeaturedEvents?> {
            return arrayOfNulls(size)
        }
    }


}
