/*
 * Title and body text of one language's message; either may be absent or null.
 */
package video.social.comunidad.kalo.retrofit.schema

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LocalPushBody(
	val title: String?,
	val body: String?
)
