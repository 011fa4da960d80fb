/*
 * Moshi-mapped holder pairing an activity with a user; each field is null when its key is absent.
 */
package video.social.comunidad.kalo.retrofit.schema

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActiveResult(
    @Json(name = "activity")
    val activity: Active? = null,
    @Json(name = "user")
    val user: User? = null,
)
