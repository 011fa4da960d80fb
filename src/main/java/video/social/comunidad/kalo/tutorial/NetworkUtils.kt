/*
 * Reads the active network from ConnectivityManager to answer whether the device is online and
 * whether it is on Wi-Fi.
 */
package video.social.comunidad.kalo.tutorial

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo

object NetworkUtils {
    fun getActiveNetworkInfo2(context: Context): NetworkInfo? {
        return (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
    }

    fun isConnected(context: Context): Boolean {
        val networkInfo = getActiveNetworkInfo2(context)
        // No active network gives false.
        return networkInfo?.isConnected ?: false
    }

    fun isWifiConnected(context: Context): Boolean {
        val networkInfo = getActiveNetworkInfo2(context)
        // Requires a connected network of TYPE_WIFI; mobile or other types return false.
        return networkInfo != null && networkInfo.isConnected && networkInfo.type == ConnectivityManager.TYPE_WIFI
    }
}
