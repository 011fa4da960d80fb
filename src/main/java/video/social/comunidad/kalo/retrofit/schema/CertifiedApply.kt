/*
 * Holds a JSON record of three completion flags and two optional required counts; every property
 * has a default, so any key may be absent from input.
 */
package video.social.comunidad.kalo.retrofit.schema

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CertifiedApply (
    @Json(name = "approved")
    val approved: Boolean = false,

    @Json(name = "follower_done")
    val followerDone: Boolean = false,

    @Json(name = "follower_required_num")
    val followerRequiredNum: Int? = null,

    @Json(name = "posts_done")
    val postsDone: Boolean = false,

    @Json(name = "posts_required_num")
    val postsRequiredNum: Int? = null,
  )
