/*
 * Holds a token record; every field has a default, and earnedkalo is read from the earned_coin
 * key.
 */
package video.social.comunidad.kalo.retrofit.schema

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Token(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "kalo_token") val kaloToken: Int = 0,
    @Json(name = "user_hash") val userHash: String? = null,
    @Json(name = "earned_coin") val earnedkalo: Int = 0,
)
