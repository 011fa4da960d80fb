/*
 * Inserts a temporary video at the front of the regular video list and leaves the cover videos
 * untouched.
 */
package video.social.comunidad.kalo.ui.group

import video.social.comunidad.kalo.retrofit.schema.Video

private class PrependTempVideo(
    private val tempVideo: Video,
    private val newFirstVideoId: Int?
) : (GroupDetailState) -> GroupDetailState {
    override fun invoke(state: GroupDetailState): GroupDetailState {
        val videos = state.videos.items.toMutableList()
        videos.add(0, tempVideo)
        // When a new first video id is given, it is also written into the group info, which stays
        // null if there was none.
        return if (newFirstVideoId != null) {
            state.copy(
                groupInfo = state.groupInfo?.copy(firstVideoId = newFirstVideoId),
                videos = state.videos.copy(items = videos)
            )
        } else {
            state.copy(
                videos = state.videos.copy(items = videos)
            )
        }
    }
}
