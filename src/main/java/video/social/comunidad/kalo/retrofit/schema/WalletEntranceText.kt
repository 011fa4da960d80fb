/*
 * Holds an optional English and Spanish string, read from the JSON keys "en" and "es", and can be
 * passed between Android components as a Parcelable. The parcel constructor and writeToParcel must
 * keep the same field order.
 */
package video.social.comunidad.kalo.retrofit.schema

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WalletEntranceText(
    @Json(name = "en")
    val en: String? = null,
    @Json(name = "es")
    val es: String? = null
):Parcelable{
    /**
     * Reads en first and es second, matching writeToParcel; swapping either side would swap the
     * two texts.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()) {
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(en)
        parcel.writeString(es)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WalletEntranceText> {
        override fun createFromParcel(parcel: Parcel): WalletEntranceText {
            return WalletEntranceText(parcel)
        }

        override fun newArray(size: Int): Array<WalletEntranceText?> {
            return arrayOfNulls(size)
        }
    }



}
