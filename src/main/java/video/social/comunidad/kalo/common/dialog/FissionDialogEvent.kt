/*
 * Holds the content and display options of an in-app dialog, read from JSON whose snake_case keys
 * the @Json names map onto these properties.
 */
package video.social.comunidad.kalo.common.dialog

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only fissionId has no default; describe is non-null, while the other text fields accept null.
 */
@JsonClass(generateAdapter = true)
data class FissionDialogEvent(
    @Json(name = "in_app_id") val fissionId: String,
    // 活动图片 URL
    @Json(name = "image_url") val imageUrl: String? = "",
    // 活动标题
    @Json(name = "title") val title: String? = "",
    // 描述
    @Json(name = "desc") val describe: String = "",
    // 按钮文案
    @Json(name = "button_text") val buttonText: String? = "",
    // 跳转 link
    @Json(name = "deep_link") val deepLink: String? = "",
    // 跳转图片 url
    @Json(name = "image_click_url") val imageClickUrl: String? = "",
    // 背景
    @Json(name = "back_ground") val showBackground: Boolean = true,
    // 空白处是否可以被点击
    @Json(name = "click_outside_close") val clickOutsideClose: Boolean = true
)
