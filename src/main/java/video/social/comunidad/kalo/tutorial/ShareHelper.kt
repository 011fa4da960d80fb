/*
 * Builds one intent for the chosen target, starts it, and reports whether an activity accepted it.
 * Email and SMS use SENDTO with a scheme URI, "more" opens the system chooser, and any other key
 * becomes a plain-text SEND aimed at one package.
 */
package video.social.comunidad.kalo.tutorial

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Shares a text (title, content and a link or image address) with another app, by its share
 * target key (ShareItem.key) or its package name.
 */
object ShareHelper {

    /**
     * A key that is not in this map is used as the package name itself, so an unknown target
     * either reaches that package or fails to start.
     */
    private val packages = mapOf(
            "whatsapp" to "com.whatsapp",
            "instagram" to "com.instagram.android",
            "facebook" to "com.facebook.katana",
            "messenger" to "com.facebook.orca"
    )

    /**
     * True when an app took the share.
     */
    fun shareToApp(context: Context, app: String, title: String?, content: String?, image: String?): Boolean {
        // Blank parts are dropped before joining, so a null title with content Hi and image x
        // gives Hi and x on two lines.
        val text = listOf(title, content, image).filter { !it.isNullOrBlank() }.joinToString("\n")
        val intent = when (app) {
            "email" -> Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                    .putExtra(Intent.EXTRA_SUBJECT, title)
                    .putExtra(Intent.EXTRA_TEXT, listOf(content, image).filter { !it.isNullOrBlank() }.joinToString("\n"))
            "sms" -> Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:")).putExtra("sms_body", text)
            "more" -> Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text), title)
            else -> Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
                    .setPackage(packages[app] ?: app)
        }
        // Needed because the given context may not be an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return try {
            context.startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            false
        }
    }
}
