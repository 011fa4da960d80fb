package video.social.comunidad.kalo.core.ui

import android.app.Activity
import android.graphics.Color
import android.view.View

/**
 * Gives a screen the app's light status bar: white, with dark icons.
 */
object StatusBarHelper {

    @JvmStatic
    fun setup(activity: Activity) {
        activity.window.statusBarColor = Color.WHITE
        activity.window.decorView.systemUiVisibility =
            activity.window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }
}
