/*
 * Click handler that logs the edit tap, then opens the group editor with the current group info
 * and the user's role.
 */
package video.social.comunidad.kalo.ui.group

import android.content.Context
import analytics.tracking.EventTracker
import analytics.tracking.TrackEvent
import video.social.comunidad.kalo.core.DeepLinkNavigator

internal class EditGroupClick(
    private val context: Context
) : (GroupDetailState) -> Unit {
    override fun invoke(
        state: GroupDetailState
    ) {
        EventTracker.instance.trackEvent(context, TrackEvent.group_detail_edit_click)
        // With no group info loaded, only the tracking event fires.
        state.groupInfo?.run {
            DeepLinkNavigator.openEditGroup(context, this, state.userRole)
        }
    }
}
