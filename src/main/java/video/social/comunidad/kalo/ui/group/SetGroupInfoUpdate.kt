/*
 * Replaces the group info with the given one and resets the flagged marker to false.
 */
package video.social.comunidad.kalo.ui.group

import video.social.comunidad.kalo.retrofit.schema.GroupInfo

internal class SetGroupInfoUpdate(
    private val newInfo: GroupInfo
) : (GroupDetailState) -> GroupDetailState {
    override fun invoke(state: GroupDetailState): GroupDetailState = state.copy(groupInfo = newInfo, flagged = false)
}
