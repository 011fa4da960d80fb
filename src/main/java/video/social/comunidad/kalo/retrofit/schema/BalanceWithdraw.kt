/*
 * Holds a withdrawal amount pair, usd and kaloToken, both defaulting to zero. Moshi converts it to
 * and from JSON through its generated adapter, and Android passes it between components as a
 * Parcelable.
 */
package video.social.comunidad.kalo.retrofit.schema

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BalanceWithdraw(
    @Json(name = "usd")
    val usd: Float = 0f,
    @Json(name = "kalo_token")
    val kaloToken: Int = 0
) : Parcelable {
    /**
     * Reads the float and then the int, in the order writeToParcel writes them; changing one order
     * without the other would corrupt both fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readFloat(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(usd)
        parcel.writeInt(kaloToken)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BalanceWithdraw> {
        override fun createFromParcel(parcel: Parcel): BalanceWithdraw {
            return BalanceWithdraw(parcel)
        }

        override fun newArray(size: Int): Array<BalanceWithdraw?> {
            return arrayOfNulls(size)
        }
    }
}
