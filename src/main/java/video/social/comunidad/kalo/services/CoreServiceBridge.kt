/*
 * Adapts the core service interface to app helpers by forwarding each call straight on: activity
 * setup goes to AppConfig and both logging calls go to AppLogger.
 */
package video.social.comunidad.kalo.services

import android.app.Activity
import video.social.comunidad.kalo.common.helper.AppLogger
import video.social.comunidad.kalo.core.service.CoreServiceApi
import video.social.comunidad.kalo.tutorial.AppConfig

class CoreServiceBridge : CoreServiceApi {
    override fun clearActivityState(activity: Activity) {
        AppConfig.setupActivity(activity)
    }

    override fun saveValue(key: String, name: String) {
        AppLogger.logTagged(key, name)
    }

    override fun trackClassEvent(javaClass: Class<*>, name: String) {
        AppLogger.logForClass(javaClass, name)
    }
}
