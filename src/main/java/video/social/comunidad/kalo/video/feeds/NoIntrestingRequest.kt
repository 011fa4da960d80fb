/*
 * Defines a JSON request body that carries one optional user hash, serialized under the name
 * user_hash.
 */
package video.social.comunidad.kalo.video.feeds

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NoIntrestingRequest (
        @Json(name = "user_hash") val userHash: String? = null
)
