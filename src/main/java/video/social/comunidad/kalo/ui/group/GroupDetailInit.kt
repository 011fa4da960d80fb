/*
 * Replaces the group detail state with a new one built from the given group id, info, entry path
 * and detail path, discarding every field of the incoming state.
 */
package video.social.comunidad.kalo.ui.group

import video.social.comunidad.kalo.core.service.EnterEditGroupPath
import video.social.comunidad.kalo.core.service.GroupDetailPath
import video.social.comunidad.kalo.retrofit.schema.GroupInfo

internal class GroupDetailInit(
    private val id: Int,
    private val info: GroupInfo?,
    private val enterPath: EnterEditGroupPath?,
    private val path: GroupDetailPath?
) : (GroupDetailState) -> GroupDetailState {
    override fun invoke(state: GroupDetailState): GroupDetailState {
        // Fields not passed here take the constructor's defaults, and a null path falls back to
        // GroupDetailPath.other.
        return GroupDetailState(
            groupId = id,
            groupInfo = info,
            userRole = enterPath,
            path = path ?: GroupDetailPath.other
        )
    }
}
