/*
 * Holds one page of a video's comments plus its tip comments, mapped from snake_case JSON names.
 * Every property has a default, so a field the JSON leaves out becomes 0, false, null or -1.
 */
package video.social.comunidad.kalo.retrofit.schema

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideoComment(
  @Json(name = "pull_number")
  var pullNumber: Int = 0,
  @Json(name = "page_number")
  var pageNumber: Int = 0,
  @Json(name = "comments")
  var comments: List<Comment>? = null,
  @Json(name = "tip_user_count")
  var tipUserCount: Int = -1,
  @Json(name = "has_more_tip_comments")
  var hasMoreTipComments: Boolean = false,
  @Json(name = "tip_comments")
  var commentTips: List<Comment>? = null,
  @Json(name = "first_tip_comment_reply")
  var firstTipCommentReply: Comment? = null,
  @Json(name = "tip_comments_count")
  var tipCommentsCount: Int? = -1,
  @Json(name = "has_more_comments")
  var hasMoreComments: Boolean = false
)
