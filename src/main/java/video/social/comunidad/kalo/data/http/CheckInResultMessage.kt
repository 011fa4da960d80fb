/*
 * Holds a check-in result as either one plain message or separate es and en texts.
 */
package video.social.comunidad.kalo.data.http

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckInResultMessage(
    val successMessage: String? = null,
    var es: String? = null,
    var en: String? = null
)
