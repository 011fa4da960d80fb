package video.social.comunidad.kalo.retrofit.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * desc :个人主页请求参数
 */
@JsonClass(generateAdapter = true)
data class ProfileRequest(
        @Json(name = "requester_user_hash")
        var myUserHash: String,
        @Json(name = "owner_user_hash")
        var targetUserHash: String)
