/*
 * Reducer that hides the dialog flag and leaves every other state field unchanged.
 */
package video.social.comunidad.kalo.ui.group

internal object ResetDialogs : (GroupDetailState) -> GroupDetailState {
    override fun invoke(
        state: GroupDetailState
    ): GroupDetailState {
        return state.copy(
            toShowDialog = false
        )
    }
}
