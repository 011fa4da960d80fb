/*
 * Pairs each sign-up prompt scene with a string resource and a background drawable resource.
 */
package video.social.comunidad.kalo.core

enum class SignupScene(val textResId: Int, val bgResId: Int) {
  FROM_PROFILE(R.string.scene_profile, R.drawable.bg_signup_profile),
  FROM_NOTIFICATION(R.string.scene_notification, R.drawable.bg_signup_notification),
  FROM_REWARD(R.string.scene_reward, R.drawable.bg_signup_reward),
  FROM_LIKE(R.string.scene_like, R.drawable.bg_signup_like),
  FROM_UPLOAD(R.string.scene_upload, R.drawable.bg_signup_upload),
  FROM_COMMENT(R.string.scene_comment, R.drawable.bg_signup_comment),
  FROM_GIFT(R.string.scene_gift, R.drawable.bg_signup_gift),
  FROM_FOLLOW(R.string.scene_follow, R.drawable.bg_signup_follow),
  FROM_CREATIVE_PAGE_UPLOAD(R.string.scene_creative_page_upload, R.drawable.bg_signup_upload),

  /**
   * DeepLinkNavigator passes this scene to doAfterLogin for chat, wallet and status; creative-page
   * upload above reuses the upload background.
   */
  FROM_NO_WHERE(R.string.scene_default, R.drawable.bg_signup_default)
}
