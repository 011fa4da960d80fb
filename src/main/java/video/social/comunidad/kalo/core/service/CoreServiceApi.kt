package video.social.comunidad.kalo.core.service

import android.app.Activity

/**
 * The app's set-up and crash-log hooks, for the modules.
 */
interface CoreServiceApi {
    fun clearActivityState(activity: Activity)

    fun saveValue(key: String, name: String)

    fun trackClassEvent(javaClass: Class<*>, name: String)
}
