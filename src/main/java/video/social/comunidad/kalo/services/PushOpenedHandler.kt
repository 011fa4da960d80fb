/*
 * Handles a click on an in-app message by logging it, sending a tag named after the clicked
 * element with the value "true", and routing any click URL through DeepLinkRouter.
 */
package video.social.comunidad.kalo.services

import com.onesignal.OSInAppMessageAction
import com.onesignal.OneSignal
import timber.log.Timber
import video.social.comunidad.kalo.common.deeplink.DeepLinkRouter

class PushOpenedHandler : OneSignal.InAppMessageClickHandler {
    override fun inAppMessageClicked(result: OSInAppMessageAction?) {
        if (result != null) {
            Timber.d("${result.toJSONObject()}, urlTarget=${result.urlTarget}, clickUrl=${result.clickUrl}, clickName=${result.clickName}")
        }
        val clickUrl = result?.clickUrl
        // The URL is copied out before the field is cleared, so the routing below still uses it.
        result?.clickUrl = null

        try {
            result?.clickName?.let {
                OneSignal.sendTag(it, "true")
            }
            if (clickUrl != null) {
                DeepLinkRouter.openFromNotification(clickUrl, null)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
