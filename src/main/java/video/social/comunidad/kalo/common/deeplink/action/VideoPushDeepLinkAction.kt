/*
 * Opens a pushed video whose numeric id is the first path parameter, taking show_comment,
 * comment_id and the kalo_open_from source from the URL query.
 */
package video.social.comunidad.kalo.common.deeplink.action

import android.content.Context
import android.net.Uri
import video.social.comunidad.kalo.common.deeplink.DeepLinkHandler as DeepLinkLauncher
import video.social.comunidad.kalo.common.deeplink.DeepLinkRouter
import video.social.comunidad.kalo.core.service.VideoLocation

class VideoPushDeepLinkAction {
    fun handle(context: Context, url: String, pathParams: List<String>?) {
        // A missing or non-numeric first path parameter ends handling with no navigation.
        pathParams?.firstOrNull()?.toIntOrNull()?.let {
            // push stays the location only when the URL fails to parse. Otherwise kalo_open_from
            // decides it, even when that parameter is absent.
            var videoLocation = VideoLocation.push
            val uri = try {
                Uri.parse(url)
            } catch (e: Throwable) {
                e.printStackTrace()
                null
            }

            val showComment = uri?.getQueryParameter("show_comment") == "true"
            val commentId = uri?.getQueryParameter("comment_id")?.toIntOrNull()

            if (uri != null) {
                videoLocation = DeepLinkRouter.toVideoLocation(uri.getQueryParameter("kalo_open_from"))
            }
            DeepLinkLauncher.openVideo(context, it, showComment, commentId, videoLocation)
        }
    }
}
