package video.social.comunidad.kalo.notifications

import video.social.comunidad.kalo.retrofit.schema.KaloUser
import video.social.comunidad.kalo.retrofit.schema.Notification

/** What a notification row asks of its list: follow its sender, or open it. */
interface NotificationItemListener {
    fun isLoading(): Boolean

    fun follow(user: KaloUser)

    fun unfollow(user: KaloUser)

    fun onNotificationClick(notification: Notification, position: Int)
}
