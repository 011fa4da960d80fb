/*
 * Forwards a request to open a video page to DeepLinkNavigator, adding comment deep-link data only
 * when comments should be shown and a comment id is present.
 */
package com.netease.nim.uikit

import android.content.Context

import video.social.comunidad.kalo.bean.CommentDeepLinkData
import video.social.comunidad.kalo.core.DeepLinkNavigator
import video.social.comunidad.kalo.core.service.VideoLocation

object ImRouterHelper {
    fun openVideoByPushId(
        context: Context,
        videoId: Int,
        showComment: Boolean,
        commentId: Int?,
        videoLocation: VideoLocation
    ) {
        DeepLinkNavigator.openVideoPage(
            context,
            videoId,
            null,
            videoLocation,
            if (showComment && commentId != null) {
                // For example, showComment true with commentId 42 passes CommentDeepLinkData(42,
                // 42, ...). With a null id, or showComment false, null is passed instead.
                CommentDeepLinkData(commentId, commentId, false, false, true)
            } else {
                null
            }
        )
    }

}
