/*
 * Pairs an optional offset time string with a list of notification records that defaults to empty.
 */
package video.social.comunidad.kalo.retrofit.schema

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class NotificationGroupRecords(
    @Json(name = "offset_time")
    var offsetTime : String? = null,
    @Json(name = "records")
    var records : List<Notification> = emptyList()
)
