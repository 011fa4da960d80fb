/*
 * Wraps one integer that is read from and written to the JSON key id.
 */
package video.social.comunidad.kalo.retrofit.schema

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class WithDrawId(@Json(name = "id") val withDrawId: Int) : Serializable
