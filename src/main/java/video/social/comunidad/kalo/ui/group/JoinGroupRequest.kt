/*
 * Runs the join. It marks the state as joining, sends the join call through the group service, and
 * writes updated group info on success or an error message on failure. SetGroupInfo and
 * ShowJoinError both clear isJoining, so MarkJoined has to come first.
 */
package video.social.comunidad.kalo.ui.group

import video.social.comunidad.kalo.group_module.data.GroupJoinOrExitRequest
import video.social.comunidad.kalo.rxhelpers.simpleSubscribe

internal class JoinGroupRequest(
    private val viewModel: GroupDetailViewModel,
    private val state: GroupDetailState
) : () -> Unit {
    override fun invoke() {
        // Set before the request so the joining state shows at once.
        viewModel.updateState(MarkJoined)
        // The subscription is handed to the view model through add.
        viewModel.add(
            viewModel.groupService.joinGroup(
                GroupJoinOrExitRequest(
                    viewModel.userManager.userHash().orEmpty(),
                    state.groupId,
                    state.source
                )
            ).simpleSubscribe({
                // Put the current user's avatar first in the member previews
                val fakeAvatar = viewModel.userManager.currentUser().profileUrl
                // Built from the captured state, not from the state at response time.
                val avatars = state.groupInfo?.memberPreviewList?.toMutableList() ?: mutableListOf()
                if (fakeAvatar != null) avatars.add(0, fakeAvatar)
                // Counts the new member; for example 4 becomes 5, and a missing count gives 1.
                val memberCount = (state.groupInfo?.memberCount?.plus(1)?.coerceAtLeast(1) ?: 1)
                val newInfo = state.groupInfo?.copy(
                    memberCount = memberCount,
                    memberPreviewList = avatars,
                    role = 0
                )
                viewModel.updateState(SetGroupInfo(newInfo))
            }, {
                viewModel.updateState(ShowJoinError(it))
            })
        )
    }
}
