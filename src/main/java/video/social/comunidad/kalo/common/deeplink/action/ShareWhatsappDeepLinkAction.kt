/*
 * Turns a share_whatsapp_dialog deep link into a ShareWhatsappEvent on the default EventBus,
 * carrying profile, name and video id from the query.
 */
package video.social.comunidad.kalo.common.deeplink.action

import android.content.Context
import android.net.Uri
import org.greenrobot.eventbus.EventBus
import video.social.comunidad.kalo.common.event.ShareWhatsappEvent

class ShareWhatsappDeepLinkAction {
    fun handle(context: Context, url: String, pathParams: List<String>?) {
        val uri = try {
            Uri.parse(url)
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
        // Any path segment equal to share_whatsapp_dialog qualifies. Other links and parse
        // failures post nothing.
        if (uri != null && uri.pathSegments?.contains("share_whatsapp_dialog") == true) {
            // Missing parameters become empty strings, so the event never carries null.
            val userProfile = uri.getQueryParameter("user_profile") ?: ""
            val userName = uri.getQueryParameter("user_name") ?: ""
            val videoId = uri.getQueryParameter("video_id") ?: ""
            EventBus.getDefault().post(ShareWhatsappEvent(userProfile, userName, videoId))
        }
    }
}
