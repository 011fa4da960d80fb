/*
 * Reducer that replaces the group info, which may be null, and ends the joining state.
 * JoinGroupRequest dispatches it on success.
 */
package video.social.comunidad.kalo.ui.group

import video.social.comunidad.kalo.retrofit.schema.GroupInfo

internal class SetGroupInfo(private val newInfo: GroupInfo?) : (GroupDetailState) -> GroupDetailState {
    override fun invoke(
        state: GroupDetailState
    ): GroupDetailState {
        return state.copy(
            groupInfo = newInfo,
            isJoining = false
        )
    }
}
