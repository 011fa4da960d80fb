/*
 * Reacts to a group member event only when its groupId matches the current group, pushing updates
 * through the view model. The event type picks a member count change and a role value. That role
 * is then set on every video, in both lists, whose userHash matches the event's user.
 */
package video.social.comunidad.kalo.ui.group

import video.social.comunidad.kalo.common.events.GroupMemberEvent
import video.social.comunidad.kalo.retrofit.schema.Video

internal class MemberCountHandler(
    private val viewModel: GroupDetailViewModel,
    val event: GroupMemberEvent
) : (GroupDetailState) -> Unit {
    override fun invoke(state: GroupDetailState) {
        if (state.groupId == event.groupId) {
            // Read from the state passed in, not from inside updateState, and a null groupInfo
            // starts the count at 0.
            var newMemberCount = state.groupInfo?.memberCount ?: 0
            val newRole: Int
            when (event.type) {
                // member removed from the group
                1 -> {
                    // Clamped so a count of 0 stays 0 instead of becoming -1.
                    newMemberCount = (newMemberCount - 1).coerceAtLeast(0)
                    newRole = 99
                    // Runs before the count and role update below and removes this user's profile
                    // photo from the member preview list.
                    viewModel.updateState {
                        it.copy(groupInfo = it.groupInfo?.copy(memberPreviewList = it.groupInfo.memberPreviewList?.filter { profilePhoto ->
                            profilePhoto != event.profilePhoto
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

            viewModel.updateState { prevState ->
                val onMap = { video: Video ->
                    if (video.userHash == event.userHash) {
                        video.copy(userGroupRole = newRole)
                    } else {
                        video.copy()
                    }
                }
                prevState.copy(
                    groupInfo = prevState.groupInfo?.copy(memberCount = newMemberCount),
                    videos = prevState.videos.copy(items = prevState.videos.items.map(onMap)),
                    coverVideos = prevState.coverVideos.copy(items = prevState.coverVideos.items.map(onMap))
                )
            }
        }
    }
}
