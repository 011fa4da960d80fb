/*
 * Holds a country and city decoded from JSON, and lets the pair travel between Android components
 * as a Parcelable.
 */
package video.social.comunidad.kalo.retrofit.schema

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserAddress(
    @Json(name = "country") val country: String? = null,
    @Json(name = "city") val city: String? = null
) : Parcelable {

    /**
     * Reads country, then city, the same order writeToParcel writes them; changing only one of the
     * two orders swaps the fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    /**
     * A null part prints as the text null; for example, city null and country Peru gives "null,
     * Peru".
     */
    fun toDisplayString(): String = city + ", " + country

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(country)
        parcel.writeString(city)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<UserAddress> {
        override fun createFromParcel(parcel: Parcel): UserAddress {
            return UserAddress(parcel)
        }

        override fun newArray(size: Int): Array<UserAddress?> {
            return arrayOfNulls(size)
        }
    }
}
