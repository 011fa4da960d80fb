/*
 * Request body that carries one user hash under the key follow_user_hash.
 */
package video.social.comunidad.kalo.retrofit.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FollowAllRequest(
    @Json(name = "follow_user_hash") var userHash: String
)
