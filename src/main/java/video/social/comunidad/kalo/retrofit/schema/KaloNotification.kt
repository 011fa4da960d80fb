/*
 * Describes a push notification payload; every property is a nullable var with no default.
 */
package video.social.comunidad.kalo.retrofit.schema

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The annotation requests a generated Moshi adapter, whose form is shown in
 * KaloNotificationJsonAdapter.
 */
@JsonClass(generateAdapter = true)
data class KaloNotification(
        @Json(name = "deep_link")
        var deepLink: String?,
        @Json(name = "extra_params")
        var extraParams: Map<String, String>?,
        @Json(name = "id")
        var id: String?,
        @Json(name = "image")
        var image: String?,
        @Json(name = "large_image")
        var largeImage: String?,
        @Json(name = "notification")
        var notification: Map<String, NotificationBody>?
)
