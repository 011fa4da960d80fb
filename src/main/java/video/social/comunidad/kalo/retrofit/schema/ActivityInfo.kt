/*
 * Holds an activity's details, which Moshi reads from JSON and which can be written to and rebuilt
 * from an Android Parcel. The parcel constructor reads fields in exactly the order writeToParcel
 * writes them, so adding or reordering a field means changing both together.
 */
package video.social.comunidad.kalo.retrofit.schema

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActivityInfo(
    @Json(name = "id")
    val id: Int? = null,
    @Json(name = "title")
    val title: String? = null,
    @Json(name = "sub_title")
    val subTitle: String? = null,
    @Json(name = "desc")
    val desc: String? = null,
    @Json(name = "hash_tag")
    val hashTag: String? = null,
    @Json(name = "start_time")
    val startTime: String? = null,
    @Json(name = "end_time")
    val endTime: String? = null,
    @Json(name = "wallet_entrance_text")
    val walletEntranceText: WalletEntranceText? = null
) : Parcelable {
    /**
     * id uses readValue with a safe cast because writeValue records null as well as an Int, so a
     * missing id comes back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(WalletEntranceText::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(title)
        parcel.writeString(subTitle)
        parcel.writeString(desc)
        parcel.writeString(hashTag)
        parcel.writeString(startTime)
        parcel.writeString(endTime)
        parcel.writeParcelable(walletEntranceText, flags)
    }

    /**
     * 0 means no file descriptors are among the parceled contents.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this creator through the static CREATOR field to rebuild ActivityInfo values
     * and arrays.
     */
    companion object CREATOR : Parcelable.Creator<ActivityInfo> {
        override fun createFromParcel(parcel: Parcel): ActivityInfo {
            return ActivityInfo(parcel)
        }

        override fun newArray(size: Int): Array<ActivityInfo?> {
            return arrayOfNulls(size)
        }
    }
}
