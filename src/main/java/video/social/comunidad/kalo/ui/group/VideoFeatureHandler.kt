package video.social.comunidad.kalo.ui.group

import video.social.comunidad.kalo.common.event.GroupVideoEvent

/**
 * Toggles a video's featured flag and keeps featuredPostCount and the featured list in step.
 */
private class VideoFeatureHandler(
    private val viewModel: GroupDetailViewModel,
    val event: GroupVideoEvent
) : (GroupDetailState) -> Unit {
    override fun invoke(state: GroupDetailState) {
        if (state.id == event.groupId) {
            viewModel.updateState { prevState ->
                val featuredPostCount: Int
                val featuredVideos: GroupVideoData
                // Unfeaturing drops the video from the featured list. Featuring only bumps the
                // count and does not add it there.
                if (!event.featured) {
                    featuredPostCount =
                        (prevState.info?.featuredPostCount?.minus(1))?.coerceAtLeast(0) ?: 0
                    featuredVideos = prevState.featuredVideos.copy(videos = prevState.featuredVideos.videos.filter {
                        it.id != event.videoId
                    })
                } else {
                    featuredPostCount =
                        (prevState.info?.featuredPostCount?.plus(1))?.coerceAtLeast(0) ?: 0
                    featuredVideos = prevState.featuredVideos.copy()
                }
                prevState.copy(
                    info = prevState.info?.copy(
                        featuredPostCount = featuredPostCount
                    ),
                    videos = prevState.videos.copy(videos = prevState.videos.videos.map {
                        // The main list keeps every video and only its isFeatured flag changes.
                        if (it.id == event.videoId) {
                            it.copy(isFeatured = event.featured)
                        } else {
                            it.copy()
                        }
                    }),
                    featuredVideos = featuredVideos
                )
            }
        }
    }
}
