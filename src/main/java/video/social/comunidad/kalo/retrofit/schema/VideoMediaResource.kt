/*
 * Holds one media resource record whose JSON keys are fixed by the @Json names, with 0 or null as
 * the default for every property. Through Parcelable, the same record can be written to and
 * rebuilt from an Android Parcel. The Parcel constructor reads the thirteen values back in exactly
 * the order and types that writeToParcel writes them, and CREATOR hands that constructor to the
 * framework.
 */
package video.social.comunidad.kalo.retrofit.schema

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * generateAdapter = true pairs this class with VideoMediaResourceJsonAdapter, which falls back to
 * these default values for keys missing from the JSON.
 */
@JsonClass(generateAdapter = true)
data class VideoMediaResource(
        @Json(name = "active")
        var active: Int = 0,
        @Json(name = "description")
        var description: String? = null,
        @Json(name = "id")
        var id: Int = 0,
        @Json(name = "link")
        var link: String? = null,
        @Json(name = "name")
        var name: String? = null,
        @Json(name = "preview_link")
        var previewLink: String? = null,
        @Json(name = "resource_type")
        var resourceType: Int = 0,
        @Json(name = "author")
        var author: String? = null,
        @Json(name = "version")
        var version: Int = 0,
        @Json(name = "duration")
        var duration: Long = 0,
        @Json(name = "used_count")
        var userCount: Long = 0,
        @Json(name = "status")
        var status: Int = 0,
        @Json(name = "user_hash")
        var userHash: String? = null
) : Parcelable {
    /**
     * Each read must match writeToParcel in position and type. A field added to only one side, or
     * in a different place, shifts every later value and corrupts the record.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readLong(),
            parcel.readLong(),
            parcel.readInt(),
            parcel.readString()
    )

    /**
     * The flags argument is not used, since every value is a primitive or a String.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(active)
        parcel.writeString(description)
        parcel.writeInt(id)
        parcel.writeString(link)
        parcel.writeString(name)
        parcel.writeString(previewLink)
        parcel.writeInt(resourceType)
        parcel.writeString(author)
        parcel.writeInt(version)
        parcel.writeLong(duration)
        parcel.writeLong(userCount)
        parcel.writeInt(status)
        parcel.writeString(userHash)
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VideoMediaResource> {
        override fun createFromParcel(parcel: Parcel): VideoMediaResource {
            return VideoMediaResource(parcel)
        }

        /**
         * The framework fills the null-initialised array itself.
         */
        override fun newArray(size: Int): Array<VideoMediaResource?> {
            return arrayOfNulls(size)
        }
    }
}
