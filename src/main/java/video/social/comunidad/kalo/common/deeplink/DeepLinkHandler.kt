package video.social.comunidad.kalo.common.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import video.social.comunidad.kalo.bean.FeaturedEvent
import video.social.comunidad.kalo.core.DeepLinkNavigator

/**
 * Opens a link or a web page for the user.
 */
object DeepLinkHandler {

    fun open(context: Context, url: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    fun openWebPage(context: Context, url: String, title: String) = open(context, url)

    /**
     * The recorder, to upload a video under the hash tag (or under none).
     */
    fun openHashTag(context: Context, hashTag: String?) =
            DeepLinkNavigator.openVideoRecord(context, hashTag?.let { FeaturedEvent(hashTag = it) })
}
