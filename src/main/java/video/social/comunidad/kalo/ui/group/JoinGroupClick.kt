/*
 * Click handler for the join button. It hands the join request to LoginGuard to run after login,
 * then records a tracking event with the group id, entry path, item and category.
 */
package video.social.comunidad.kalo.ui.group

import android.content.Context
import analytics.tracking.EventTracker
import analytics.tracking.TrackEvent
import video.social.comunidad.kalo.common.deeplink.LoginGuard
import video.social.comunidad.kalo.core.SignupScene

internal class JoinGroupClick(
    private val viewModel: GroupDetailViewModel,
    private val context: Context
) : (GroupDetailState) -> Unit {
    override fun invoke(
        state: GroupDetailState
    ) {
        // The JoinGroupRequest is built from this state snapshot, so it works with the state as it
        // was at tap time.
        LoginGuard.runAfterLogin(
            context, SignupScene.FROM_NO_WHERE,
            JoinGroupRequest(viewModel, state)
        )
        // The category entry is null when no group info is loaded.
        EventTracker.instance.trackEvent(
            context, TrackEvent.group_detail_button_click,
            mapOf(
                "group_id" to state.groupId,
                "path" to state.path.name,
                "item" to "join",
                "category_name" to state.groupInfo?.groupCategory
            )
        )
    }
}
