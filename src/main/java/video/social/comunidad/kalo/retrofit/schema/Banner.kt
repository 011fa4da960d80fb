/*
 * Holds one banner record read from JSON; @Json maps the snake_case keys to properties, every
 * field but id is nullable and id defaults to 0.
 */
package video.social.comunidad.kalo.retrofit.schema

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Banner (

    @Json(name = "add_time")
    var addTime: String?,

    var image: String?,

    var index: Int?,

    var type: String?,

    @Json(name = "type_text")
    var typeText: String?,

    @Json(name = "deeplink")
    var deeplink: String?,

    @Json(name = "id")
    var id: Long = 0,

    @Json(name = "title")
    var title: Map<String, String>?,



  )
