/*
 * Reducer that hides the join hint and leaves every other state field unchanged.
 */
package video.social.comunidad.kalo.ui.group

internal object ClearFlags : (GroupDetailState) -> GroupDetailState {
    override fun invoke(
        state: GroupDetailState
    ): GroupDetailState {
        return state.copy(
            toShowJoinHint = false
        )
    }
}
