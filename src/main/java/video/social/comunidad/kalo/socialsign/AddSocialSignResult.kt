/*
 * Response with an integer "id" and a boolean "is_can_add", which defaults to true.
 */
package video.social.comunidad.kalo.socialsign

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddSocialSignResult(
        @Json(name = "id")
        val id: Int,

        @Json(name = "is_can_add")
        val canAdd: Boolean = true
)
