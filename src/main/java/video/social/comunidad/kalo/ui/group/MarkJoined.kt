/*
 * Reducer for the start of a join. It clears any message and the join hint and sets isJoining
 * until SetGroupInfo or ShowJoinError resets it.
 */
package video.social.comunidad.kalo.ui.group

internal object MarkJoined : (GroupDetailState) -> GroupDetailState {
    override fun invoke(
        state: GroupDetailState
    ): GroupDetailState {
        return state.copy(
            toShowMessage = null,
            isJoining = true,
            toShowJoinHint = false
        )
    }
}
