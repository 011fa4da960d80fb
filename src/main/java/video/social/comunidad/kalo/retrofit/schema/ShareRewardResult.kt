/*
 * Holds the single kalo_token integer from JSON, defaulting to 0 when absent.
 */
package video.social.comunidad.kalo.retrofit.schema

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShareRewardResult(@Json(name="kalo_token") var kaloToken :Int = 0)
