/*
 * Reducer that merges a group edit event into the detail state. Each null field in the event keeps
 * the current value, and a state with no group info stays null.
 */
package video.social.comunidad.kalo.ui.group

import video.social.comunidad.kalo.common.events.GroupEditedEvent

internal class ApplyGroupEdit(private val event: GroupEditedEvent) : (GroupDetailState) -> GroupDetailState {
    override fun invoke(
        state: GroupDetailState
    ): GroupDetailState {
        // Inside run the receiver is non-null, so the !! reads below cannot throw.
        val newInfo = state.groupInfo?.run {
            copy(
                name = event.name ?: state.groupInfo!!.name,
                intro = event.intro ?: state.groupInfo!!.intro,
                coverLink = event.coverLink ?: state.groupInfo!!.coverLink
            )
        }
        return state.copy(
            groupInfo = newInfo
        )
    }
}
