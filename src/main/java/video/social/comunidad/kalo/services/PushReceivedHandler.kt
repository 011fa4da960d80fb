/*
 * Handles the opening of a push notification: it routes the notification's launch URL through
 * DeepLinkRouter and then reports the event to EventTracker, with the push id when the payload
 * carries one.
 */
package video.social.comunidad.kalo.services

import com.onesignal.OSNotificationOpenResult
import com.onesignal.OneSignal
import video.social.comunidad.kalo.KaloApplication
import video.social.comunidad.kalo.common.deeplink.DeepLinkRouter
import video.social.comunidad.kalo.common.EventTracker

class PushReceivedHandler : OneSignal.NotificationOpenedHandler {

    override fun notificationOpened(event: OSNotificationOpenResult?) {
        try {
            val url = event?.notification?.payload?.launchURL
            var pushId: String? = null
            // Reading push_id sits in its own try, so a failure there leaves pushId null without
            // skipping the routing and tracking below.
            try {
                pushId = event?.notification?.payload?.additionalData?.get("push_id")?.toString()
            } catch (e: Throwable) {
                e.printStackTrace()
            }

            if (url != null) {
                DeepLinkRouter.openFromNotification(url, pushId)
            }

            EventTracker.trackPushReceived(KaloApplication.getApplicationContext(), pushId, false)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

}
