/*
 * Holds a reply's message and status code; only status 200 counts as success.
 */
package video.social.comunidad.kalo.retrofit.schema

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SimpleResponse(
    var msg: String?,
    var status: Int?,
) {
    val isSuccessful: Boolean
        get() = status == 200
}
