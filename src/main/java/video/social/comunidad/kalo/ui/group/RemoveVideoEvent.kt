/*
 * Handler that reacts to a removed video by dispatching RemoveVideoFromState with the event's
 * video id. It does not read the passed state.
 */
package video.social.comunidad.kalo.ui.group

import video.social.comunidad.kalo.common.events.VideoRemovedEvent

internal class RemoveVideoEvent(
    private val viewModel: GroupDetailViewModel,
    private val event: VideoRemovedEvent
) : (GroupDetailState) -> Unit {
    override fun invoke(
        state: GroupDetailState
    ) {
        viewModel.updateState(RemoveVideoFromState(event.videoId))
    }
}
