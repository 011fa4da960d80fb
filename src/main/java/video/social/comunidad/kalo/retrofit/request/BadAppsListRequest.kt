/*
 * Request body that carries a list of strings under the JSON key app_list.
 */
package video.social.comunidad.kalo.retrofit.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BadAppsListRequest(
    @Json(name = "app_list") val appList: List<String>
)
