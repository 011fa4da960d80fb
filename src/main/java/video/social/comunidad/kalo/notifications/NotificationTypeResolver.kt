package video.social.comunidad.kalo.notifications

import video.social.comunidad.kalo.retrofit.schema.Notification

object NotificationTypeResolver {
    /** The type its push id names ("followedyou_12" is followedyou); null for any other. */
    fun resolve(notification: Notification): NotificationType? =
            NotificationType.values().firstOrNull { it.name == notification.pushType }
}
