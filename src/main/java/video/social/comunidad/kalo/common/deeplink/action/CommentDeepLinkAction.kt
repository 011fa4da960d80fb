/*
 * Turns a comment deep link into a video page launch. It reads the video, comment and source
 * parameters from the URL query and opens the first listed video, adding comment data only when
 * show_comment is true.
 */
package video.social.comunidad.kalo.common.deeplink.action

import android.content.Context
import android.net.Uri
import video.social.comunidad.kalo.bean.CommentDeepLinkData
import video.social.comunidad.kalo.common.deeplink.DeepLinkRouter
import video.social.comunidad.kalo.core.DeepLinkNavigator as PageNavigator

class CommentDeepLinkAction {
    fun handle(context: Context, url: String, pathParams: List<String>?) {
        // A parse failure prints the stack trace and ends handling with no navigation.
        val uri = try {
            Uri.parse(url)
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        } ?: return

        val videoId = uri.getQueryParameter("video_ids")
        val showComment = uri.getQueryParameter("show_comment") == "true"
        // Missing or non-numeric ids become null here, and later -1 in the data object.
        val commentId = uri.getQueryParameter("comment_id")?.toIntOrNull()
        val basedOnRootId = uri.getQueryParameter("based_on_root_id")?.toIntOrNull()
        val type = uri.getQueryParameter("type")?.toIntOrNull()

        val replyType = uri.getQueryParameter("reply_type")

        val videoLocation = DeepLinkRouter.toVideoLocation(uri.getQueryParameter("kalo_open_from"))

        // video_ids may hold several comma-separated ids, and only the first is used. For example,
        // "12,34" opens 12, while "abc,34" opens nothing because the first id fails toIntOrNull.
        videoId?.split(",")?.firstOrNull()?.toIntOrNull()?.let {
            if (showComment) {
                // Only the video-like flag is passed on; a comment like only turns off
                // isShowComment.
                val video_like = replyType == "likedvideo"
                val comment_like = replyType == "likedcomment"
                // 点赞类通知不展开评论列表
                val isShowComment = showComment && !video_like && !comment_like

                // A type of 2 gives true for the third argument; any other or missing type gives
                // false.
                val commentDeepLinkData = CommentDeepLinkData(
                    basedOnRootId ?: -1,
                    commentId ?: -1,
                    type == 2,
                    video_like,
                    isShowComment
                )
                PageNavigator.openVideoPage(context, it, null, videoLocation, commentDeepLinkData)
            } else {
                // Without show_comment=true, no comment data goes to the video page.
                PageNavigator.openVideoPage(context, it, null, videoLocation)
            }
        }
    }
}
