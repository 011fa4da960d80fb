/*
 * Adjusts the like count of the video with the given id in both the regular and cover lists,
 * adding one on a like and subtracting one on an unlike, while other videos keep their instances.
 */
package video.social.comunidad.kalo.ui.group

import video.social.comunidad.kalo.retrofit.schema.Video

internal class VideoLikeHandler(private val videoId: Int, private val isLike: Boolean) :
    (GroupDetailState) -> GroupDetailState {
    override fun invoke(state: GroupDetailState): GroupDetailState {
        val onMap = { video: Video ->
            if (video.id == videoId) {
                video.copy(likeCount = if (isLike) video.likeCount + 1 else video.likeCount - 1)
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
