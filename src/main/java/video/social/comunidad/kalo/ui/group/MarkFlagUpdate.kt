/*
 * Marks the state as flagged and clears any stored error.
 */
package video.social.comunidad.kalo.ui.group

private object MarkFlagUpdate : (GroupDetailState) -> GroupDetailState {
    override fun invoke(state: GroupDetailState): GroupDetailState = state.copy(error = null, flagged = true)
}
