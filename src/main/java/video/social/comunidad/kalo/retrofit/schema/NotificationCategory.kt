/*
 * Groups four lists of notifications by category under fixed JSON keys; each list defaults to
 * empty, so a category missing from the JSON still yields a non-null list.
 */
package video.social.comunidad.kalo.retrofit.schema

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class NotificationCategory (
    @Json(name = "last_tip_notification")
    var lastTipNotification : List<Notification> = emptyList(),
    @Json(name = "last_kalo_notification")
    var lastSystemNotification : List<Notification> = emptyList(),
    @Json(name = "last_kalo_official_notification")
    var lastKaloOfficialNotification : List<Notification> = emptyList(),
    @Json(name = "general_notification")
    var generalNotification : List<Notification> = emptyList()
)
