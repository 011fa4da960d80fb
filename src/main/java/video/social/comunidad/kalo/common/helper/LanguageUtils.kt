package video.social.comunidad.kalo.common.helper

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import video.social.comunidad.kalo.KaloApplication
import video.social.comunidad.kalo.data.http.CheckInResultMessage
import video.social.comunidad.kalo.data.http.response.KaloResponseError
import video.social.comunidad.kalo.tutorial.LocaleHelper

/**
 * Helpers about the device and its language.
 */
object LanguageUtils {

    /**
     * The app's language: "es" or "en".
     */
    @JvmStatic
    fun getLanguage(context: Context?): String = LocaleHelper.getAppLanguage(context ?: KaloApplication.getApp())

    /** The message in the app's language (English when it has no text in it). */
    @JvmStatic
    fun translate(message: CheckInResultMessage?): String? {
        if (message == null) return null
        return (if (getLanguage(null) == "es") message.es else message.en) ?: message.en ?: message.successMessage
    }

    /** The backend error's message in the app's language (English when it has no text in it). */
    @JvmStatic
    fun translateError(error: KaloResponseError?): String? {
        val texts = error?.message ?: return null
        return texts[getLanguage(null)] ?: texts["en"]
    }

    @JvmStatic
    fun isEmpty(text: CharSequence?): Boolean = text.isNullOrEmpty()

    @JvmStatic
    fun isEmulator(): Boolean = Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.contains("emulator") ||
            Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for") ||
            Build.PRODUCT.contains("sdk")

    @JvmStatic
    fun isSameDay(first: Calendar, second: Calendar): Boolean =
            first.get(Calendar.YEAR) == second.get(Calendar.YEAR) &&
                    first.get(Calendar.DAY_OF_YEAR) == second.get(Calendar.DAY_OF_YEAR)

    /**
     * The app's page in the Play Store app, or on the Play web site without it.
     */
    @JvmStatic
    fun openGooglePlay(context: Context) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${context.packageName}"))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent.setPackage("com.android.vending"))
        } catch (e: ActivityNotFoundException) {
            context.startActivity(Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=${context.packageName}")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    @JvmStatic
    fun formatDate(date: Date): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(date)
}
