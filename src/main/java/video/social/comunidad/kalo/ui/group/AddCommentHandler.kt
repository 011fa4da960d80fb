/*
 * Applies a newly posted comment to the group detail state: the video whose id matches the
 * comment's videoId gets its commentCount raised by one and the comment placed first among its
 * comments, in both the regular and cover video lists.
 */
package video.social.comunidad.kalo.ui.group

import video.social.comunidad.kalo.retrofit.schema.Comment
import video.social.comunidad.kalo.retrofit.schema.GroupVideoComment
import video.social.comunidad.kalo.retrofit.schema.Video

internal class AddCommentHandler(private val comment: Comment) :
    (GroupDetailState) -> GroupDetailState {
    override fun invoke(state: GroupDetailState): GroupDetailState {
        val onMap = { video: Video ->
            if (video.id == comment.videoId) {
                video.copy(
                    commentCount = video.commentCount + 1,
                    comments = arrayListOf<GroupVideoComment>().apply {
                        add(
                            GroupVideoComment(
                                comment = comment.comment,
                                commenterName = comment.commenterName,
                                profilePhoto = comment.profilePhoto,
                                isKol = comment.isKol,
                                commenterUserHash = comment.commenterUserHash,
                                kolLevel = comment.kolLevel,
                                tagInfoList = comment.tagInfoList
                            )
                        )
                        // A null comment list leaves a list holding only the new comment.
                        video.comments?.let { addAll(it) }
                    }
                )
            } else {
                video
            }
        }
        return state.copy(
            videos = state.videos.copy(items = state.videos.items.map(onMap)),
            coverVideos = state.coverVideos.copy(items = state.coverVideos.items.map(
                onMap
            ))
        )
    }
}
