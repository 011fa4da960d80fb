/*
 * Moshi model pairing an optional offset_time string, defaulting to null, with a records category
 * that has no default.
 */
package video.social.comunidad.kalo.retrofit.schema

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class NotificationRecords(
    @Json(name = "offset_time")
    var offsetTime: String? = null,

    @Json(name = "records")
    var records: NotificationCategory,
)
