/*
 * Fields for a profile edit request. Only user_hash is required, and every other field defaults to
 * null, so unset fields stay null. Birthday is a threetenbp LocalDate, so its JSON form depends on
 * whichever LocalDate adapter the Moshi instance has registered.
 */
package video.social.comunidad.kalo.retrofit.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.threeten.bp.LocalDate

@JsonClass(generateAdapter = true)
data class EditMyProfileRequest(
    @Json(name = "user_hash") val userhash: String,
    @Json(name = "username") val username: String? = null,
    @Json(name = "bio") val bio: String? = null,
    @Json(name = "profile_photo") val profilePhoto: String? = null,
    @Json(name = "image_binary") val profilePhotoBase64: String? = null,
    @Json(name = "kalo_id") val kaloId: String? = null,
    @Json(name = "birthday") val birthday: LocalDate? = null,
    @Json(name = "show_age") val showAge: Boolean? = null,
    @Json(name = "gender") val gender : Int? = null,
    @Json(name = "country") val country: String? = null,
    @Json(name = "city") val city: String? = null,
    @Json(name = "social_signal") val socialSignal: String? = null
)
