/*
 * Reducer that sets the loading flag; all other state fields stay as they were.
 */
package video.social.comunidad.kalo.ui.group

internal object ShowLoading : (GroupDetailState) -> GroupDetailState {
    override fun invoke(
        state: GroupDetailState
    ): GroupDetailState {
        return state.copy(
            isLoading = true
        )
    }
}
