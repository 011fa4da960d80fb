/*
 * Opens the notification sender's profile with the notification location. bindMessage puts it on
 * the avatar for content pushes that have a sender.
 */
package video.social.comunidad.kalo.notifications

import android.view.View
import video.social.comunidad.kalo.core.DeepLinkNavigator
import video.social.comunidad.kalo.core.service.ProfileLocation
import video.social.comunidad.kalo.retrofit.schema.NotificationMessage

class ProfileClickListener(
    private val message: NotificationMessage,
    private val holder: NotificationAdapter.ViewHolder
) : View.OnClickListener {

    override fun onClick(v: View) {
        // A missing profile or userHash makes the tap a no-op.
        message.profile?.userHash?.let {
            DeepLinkNavigator.openUserProfile(
                holder.itemView.context,
                it,
                ProfileLocation.notification
            )
        }
    }

}
