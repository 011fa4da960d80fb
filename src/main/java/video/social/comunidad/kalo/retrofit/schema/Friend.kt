/*
 * Holds one user entry from a JSON payload, mapping the server's snake_case keys to Kotlin
 * properties that FriendJsonAdapter reads and writes.
 */
package video.social.comunidad.kalo.retrofit.schema

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Friend(
    @Json(name = "user_id")
    val userId: String? = null,
    @Json(name = "username")
    val username: String? = null,
    @Json(name = "user_hash")
    var userHash: String? = null,
    @Json(name = "profile_photo")
    val profilePhoto: String? = null,
    @Json(name = "is_kol")
    val isKol: Boolean = false,
    @Json(name = "kol_level")
    val kolLevel: Int = 0,
    @Json(name = "kol_text")
    val kolText: String? = null,
    @Json(name = "is_online")
    val isOnline: Boolean = false,
    @Json(name = "social_signal")
    val socialSignal: String? = null,
    @Json(name = "gender")
    val gender: Int? = 0,
    @Json(name = "age")
    val age: String? = null,
    @Json(name = "show_age")
    val showAge: Boolean = false,
    @Json(name = "age_int")
    val ageInt: Int = -1,
    val isFollowing: Boolean = false
)
