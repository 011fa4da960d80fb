/*
 * Routes a profile deep link by its user_hash parameter. The signed-in user's own hash switches
 * the main screen to the PROFILE tab by posting a MainTabEvent, inside a callback handed to
 * requireLogin. Any other hash opens that user's profile page, tagged as opened from a deep link.
 */
package video.social.comunidad.kalo.common.deeplink.action

import android.content.Context
import android.net.Uri
import org.greenrobot.eventbus.EventBus
import video.social.comunidad.kalo.KaloApplication
import video.social.comunidad.kalo.common.deeplink.DeepLinkHandler as DeepLinkNavigator
import video.social.comunidad.kalo.common.event.MainTabEvent
import video.social.comunidad.kalo.common.view.maintab.KaloMainTab
import video.social.comunidad.kalo.core.DeepLinkNavigator as PageNavigator
import video.social.comunidad.kalo.core.SignupScene
import video.social.comunidad.kalo.core.service.ProfileLocation

class ProfileDeepLinkAction {
    fun handle(context: Context, url: String, pathParams: List<String>?) {
        val uri = try {
            Uri.parse(url)
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }

        // A missing user_hash or a parse failure ends handling without navigating. An empty hash
        // is still compared and routed like any other value.
        uri?.getQueryParameter("user_hash")
            ?.let { userHash ->
                if (userHash == KaloApplication.instance().appComponent.accountManager().userHash()) {
                    // 当前用户自己：切到主页的 PROFILE Tab
                    DeepLinkNavigator.requireLogin(context, SignupScene.FROM_NO_WHERE) {
                        EventBus.getDefault().post(MainTabEvent(KaloMainTab.Tab.PROFILE))
                    }
                } else {
                    PageNavigator.openUserProfile(context, userHash, ProfileLocation.deep_link)
                }
            }
    }
}
