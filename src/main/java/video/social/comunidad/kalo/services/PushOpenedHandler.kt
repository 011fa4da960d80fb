package video.social.comunidad.kalo.services

import com.onesignal.j0
import com.onesignal.r1
import timber.log.Timber
import video.social.comunidad.kalo.common.deeplink.DeepLinkRouter

class PushOpenedHandler : r1.z {
    override fun a(result: j0?) {
        if (result != null) {
            Timber.d("${result.c()}, urlTarget=${result.c}, clickUrl=${result.d}, clickName=${result.b}")
        }
        // The URL is read before the field is cleared, so the routing below still uses it.
        val clickUrl = result?.d
        result?.d = null

        // Failures while marking or routing are caught so they never escape the callback.
        try {
            result?.b?.let {
                r1.n1(it, "true")
            }
            if (clickUrl != null) {
                DeepLinkRouter.openFromNotification(clickUrl, null)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
