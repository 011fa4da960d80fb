/*
 * Reducer that drops the video with the given id from both the main and cover lists and lowers the
 * group's post counts.
 */
package video.social.comunidad.kalo.ui.group

internal class RemoveVideoFromState(private val videoId: Int) : (GroupDetailState) -> GroupDetailState {
    override fun invoke(
        state: GroupDetailState
    ): GroupDetailState {
        val videos = state.videos.items.filter { it.id != videoId }
        val coverVideos = state.coverVideos.items.filter { it.id != videoId }
        // Both counts drop by one. A null count is read as 0, so it becomes -1. Absent group info
        // stays null.
        return state.copy(
            videos = state.videos.copy(items = videos),
            coverVideos =  state.coverVideos.copy(items = coverVideos),
            groupInfo = state.groupInfo?.copy(
                featuredPostCount = (state.groupInfo?.featuredPostCount ?: 0) - 1,
                postCount = (state.groupInfo?.postCount ?: 0) - 1
            )
        )
    }
}
