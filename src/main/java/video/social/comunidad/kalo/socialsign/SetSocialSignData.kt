/*
 * Request body holding one integer, serialized under the JSON key "signal_id".
 */
package video.social.comunidad.kalo.socialsign

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SetSocialSignData(
        @Json(name = "signal_id")
        val id: Int
)
