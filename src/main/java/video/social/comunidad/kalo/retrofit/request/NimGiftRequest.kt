/*
 * Holds two required strings and an optional action string, which Moshi's generated adapter maps
 * to from_accid, to_accid and action.
 */
package video.social.comunidad.kalo.retrofit.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class NimGiftRequest(

    @Json(name = "from_accid")
    var fromAccid: String,

    @Json(name = "to_accid")
    var toAccid: String,

    @Json(name = "action")
    var action: String? = null
)
