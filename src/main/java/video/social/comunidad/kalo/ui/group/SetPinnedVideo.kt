/*
 * Reducer that adds a video id to the pinned collection. plus returns a new collection, so the
 * previous state is left as it was.
 */
package video.social.comunidad.kalo.ui.group

internal class SetPinnedVideo(private val videoId: Int) : (GroupDetailState) -> GroupDetailState {
    override fun invoke(
        state: GroupDetailState
    ): GroupDetailState {
        return state.copy(
            pinnedVideos = state.pinnedVideos.plus(videoId)
        )
    }
}
