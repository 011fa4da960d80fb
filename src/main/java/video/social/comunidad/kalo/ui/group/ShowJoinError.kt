/*
 * Reducer for a failed join. It stores the error's message for display and ends the joining state
 * that MarkJoined started.
 */
package video.social.comunidad.kalo.ui.group

import video.social.comunidad.kalo.http.response.ResponseError

internal class ShowJoinError(private val error: ResponseError) : (GroupDetailState) -> GroupDetailState {
    override fun invoke(
        state: GroupDetailState
    ): GroupDetailState {
        return state.copy(
            toShowMessage = error.message,
            isJoining = false
        )
    }
}
