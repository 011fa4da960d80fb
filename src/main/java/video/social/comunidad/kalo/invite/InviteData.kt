package video.social.comunidad.kalo.invite

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The backend's answer to an invite code: code 0 when it was taken, with a message to show.
 */
@JsonClass(generateAdapter = true)
data class InviteData(
    @Json(name = "code") val code: Int = 0,
    @Json(name = "message") val message: String = ""
)
