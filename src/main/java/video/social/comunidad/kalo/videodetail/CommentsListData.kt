package video.social.comunidad.kalo.videodetail

import video.social.comunidad.kalo.retrofit.schema.Comment

/**
 * One comment list of the video page (the comments or the gift comments), as far as it is loaded:
 * its pages, whether more pages remain, and the replies opened under each comment.
 */
data class CommentsListData(
    val comments: List<Comment> = emptyList(),
    val loadedPages: Int = 0,
    val hasMore: Boolean = true,
    val replies: Map<Int, List<Comment>> = emptyMap()
)
