/*
 * Holds a month label, a kalo_token integer, and a string-to-string map that the JSON key "status"
 * fills into message.
 */
package video.social.comunidad.kalo.retrofit.schema

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WithDrawHistoryDetail(
    @Json(name = "month")
    val month:String,
    @Json(name = "kalo_token")
    val kaloToken:Int,
    @Json(name = "status")
    var message:Map<String,String>
)
