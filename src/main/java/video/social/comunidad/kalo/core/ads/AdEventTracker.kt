package video.social.comunidad.kalo.core.ads

import android.content.Context
import android.content.pm.PackageManager

/**
 * What the web page may ask about the device's other apps.
 */
object AdEventTracker {

    fun isAppInstalled(context: Context, packageName: String): Boolean = try {
        context.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}
