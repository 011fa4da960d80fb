/*
 * Click handler that logs the invite tap and shows the group share dialog with the group info, its
 * id and its cover link.
 */
package video.social.comunidad.kalo.ui.group

import android.content.Context
import analytics.tracking.EventTracker
import analytics.tracking.TrackEvent
import video.social.comunidad.kalo.common.BaseActivity
import video.social.comunidad.kalo.common.bottomsheet.share.KaloShareGroupDialog

internal class InviteClick(
    private val context: Context
) : (GroupDetailState) -> Unit {
    override fun invoke(
        state: GroupDetailState
    ) {
        EventTracker.instance.trackEvent(context, TrackEvent.group_invite_click)
        (context as? BaseActivity)?.supportFragmentManager?.run {
            KaloShareGroupDialog
                .newInstance(state.groupInfo, state.groupId, state.groupInfo?.coverLink)
                .show(this, "share_group_dialog")
        }
    }
}
