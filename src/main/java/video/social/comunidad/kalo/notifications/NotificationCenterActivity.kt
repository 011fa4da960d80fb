/*
 * Hosts NotificationFragment; the base activity is handed only its class.
 */
package video.social.comunidad.kalo.notifications

import video.social.comunidad.kalo.common.BaseFragmentActivity

/** The notification center's screen. */
class NotificationCenterActivity : BaseFragmentActivity<NotificationFragment>() {
    override fun getFragmentClass(): Class<NotificationFragment> = NotificationFragment::class.java
}
