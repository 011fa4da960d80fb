package video.social.comunidad.kalo.common.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens a link or a web page for the user.
 */
object DeepLinkHandler {

    fun open(context: Context, url: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    fun openWebPage(context: Context, url: String, title: String) = open(context, url)
}
