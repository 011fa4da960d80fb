package video.social.comunidad.kalo.ui.group

import video.social.comunidad.kalo.common.event.GroupMemberEvent
import video.social.comunidad.kalo.retrofit.schema.Video

/**
 * Applies a member event to the open group, changing member count, preview list and the role on
 * that user's videos.
 */
private class MemberCountHandler(
    private val viewModel: GroupDetailViewModel,
    val event: GroupMemberEvent
) : (GroupDetailState) -> Unit {
    override fun invoke(state: GroupDetailState) {
        // Events for other groups are ignored, so a stale event cannot change the group on screen.
        if (state.id == event.groupId) {
            // Missing info counts as 0. Only action 1 changes this value; other actions write the
            // current count back.
            var newMemberCount = state.info?.memberCount ?: 0
            val newRole: Int
            when (event.action) {
                // member removed from the group
                1 -> {
                    // Floored at 0, so a removal at count 0 stays 0 rather than -1.
                    newMemberCount = (newMemberCount - 1).coerceAtLeast(0)
                    newRole = 99
                    viewModel.updateState {
                        it.copy(info = it.info?.copy(memberPreviewList = it.info.memberPreviewList?.filter { userHash ->
                            userHash != event.userHash
                        }))
                    }
                }

                3 -> {
                    newRole = 2
                }

                else -> {
                    newRole = 0
                }
            }

            // Role is applied in both the main and featured lists so the two show the same author
            // role.
            viewModel.updateState { prevState ->
                val onMap = { video: Video ->
                    if (video.userHash == event.targetUserHash) {
                        video.copy(role = newRole)
                    } else {
                        video.copy()
                    }
                }
                prevState.copy(
                    info = prevState.info?.copy(memberCount = newMemberCount),
                    videos = prevState.videos.copy(videos = prevState.videos.videos.map(onMap)),
                    featuredVideos = prevState.featuredVideos.copy(videos = prevState.featuredVideos.videos.map(onMap))
                )
            }
        }
    }
}
