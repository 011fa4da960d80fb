/*
 * Handler that applies a group edit only when the event's group id matches this screen's group.
 * Edits to other groups are ignored.
 */
package video.social.comunidad.kalo.ui.group

import video.social.comunidad.kalo.common.events.GroupEditedEvent

internal class UpdateGroupEvent(
    private val viewModel: GroupDetailViewModel,
    private val event: GroupEditedEvent
) : (GroupDetailState) -> Unit {
    override fun invoke(
        state: GroupDetailState
    ) {
        if (event.groupId == state.groupId) {
            viewModel.updateState(ApplyGroupEdit(event))
        }
    }
}
