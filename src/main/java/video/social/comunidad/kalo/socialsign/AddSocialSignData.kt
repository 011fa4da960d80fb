/*
 * Request body with a single string, serialized under the JSON key "social_signal".
 */
package video.social.comunidad.kalo.socialsign

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddSocialSignData(
        @Json(name = "social_signal")
        val socialSignal: String
)
