/*
 * Applies a video's featured-flag change to the group detail state through the view model, only
 * when the event belongs to the current group. The matching video in the regular list gets the new
 * flag, and the featured post count moves by one. On unfeature the cover list loses that video,
 * but on feature nothing is added to it.
 */
package video.social.comunidad.kalo.ui.group

import video.social.comunidad.kalo.common.event.GroupVideoEvent

internal class VideoFeatureHandler(
    private val viewModel: GroupDetailViewModel,
    val event: GroupVideoEvent
) : (GroupDetailState) -> Unit {
    override fun invoke(state: GroupDetailState) {
        if (state.groupId == event.groupId) {
            viewModel.updateState { prevState ->
                val featuredPostCount: Int
                val featuredVideos: GroupVideoData
                if (!event.featured) {
                    featuredPostCount =
                        (prevState.groupInfo?.featuredPostCount?.minus(1))?.coerceAtLeast(0) ?: 0
                    featuredVideos = prevState.coverVideos.copy(items = prevState.coverVideos.items.filter {
                        it.id != event.videoId
                    })
                } else {
                    featuredPostCount =
                        (prevState.groupInfo?.featuredPostCount?.plus(1))?.coerceAtLeast(0) ?: 0
                    featuredVideos = prevState.coverVideos.copy()
                }
                prevState.copy(
                    groupInfo = prevState.groupInfo?.copy(
                        featuredPostCount = featuredPostCount
                    ),
                    videos = prevState.videos.copy(items = prevState.videos.items.map {
                        if (it.id == event.videoId) {
                            it.copy(isGroupFeatured = event.featured)
                        } else {
                            it.copy()
                        }
                    }),
                    coverVideos = featuredVideos
                )
            }
        }
    }
}
