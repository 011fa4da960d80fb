/*
 * Holds a push message that Moshi decodes from JSON. It has English and Spanish bodies, an
 * optional link and images, extra string data, a type and a time string.
 */
package video.social.comunidad.kalo.retrofit.schema

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * id, both bodies, pushType and pushTimeStr are non-null with no default, so decoding fails if any
 * is missing or null.
 */
@JsonClass(generateAdapter = true)
data class LocalPush(
	@Json(name = "id") val id: String,
	@Json(name = "English") val englishBody: LocalPushBody,
	@Json(name = "Spanish") val spanishBody: LocalPushBody,
	@Json(name = "deep_link") val deepLink: String? = null,
	@Json(name = "image_url") val icon: String? = null,
	@Json(name = "large_icon") val largeImage: String? = null,
	@Json(name = "data") val data: Map<String, String> = emptyMap(),
	@Json(name = "push_type") val pushType: String,
	@Json(name = "push_time_str") val pushTimeStr: String
)
