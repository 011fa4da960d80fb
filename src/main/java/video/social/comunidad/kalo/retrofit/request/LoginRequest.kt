/*
 * Login request body whose five fields are all nullable, so any of them may be left out.
 */
package video.social.comunidad.kalo.retrofit.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter set, Moshi uses LoginRequestJsonAdapter for this class.
 */
@JsonClass(generateAdapter = true)
data class LoginRequest(
    @Json(name = "email") val email: String?,
    @Json(name = "password") val password: String?,

    @Json(name = "activity_id") val activityId: String?,
    @Json(name = "activity_invite_code") val activityInviteCode: String?,
    @Json(name = "campaign_id") val campaignId: String?
)
