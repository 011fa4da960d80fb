/*
 * Opens the hashtag screen for the hash_tag query parameter of a deep link.
 */
package video.social.comunidad.kalo.common.deeplink.action

import android.content.Context
import android.net.Uri
import video.social.comunidad.kalo.common.deeplink.DeepLinkHandler as DeepLinkLauncher

class HashTagDeepLinkAction {
    fun handle(context: Context, url: String, pathParams: List<String>?) {
        val uri = try {
            Uri.parse(url)
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }

        // A failed parse or an absent parameter still calls openHashTag, passing a null tag.
        val hashTag = uri?.getQueryParameter("hash_tag")

        DeepLinkLauncher.openHashTag(context, hashTag)
    }
}
