/*
 * Handles the reward deep link by passing requireLogin the reward signup scene and a callback that
 * posts a MainTabEvent for the REWARD tab. The url and path parameters are not read.
 */
package video.social.comunidad.kalo.common.deeplink.action

import android.content.Context
import org.greenrobot.eventbus.EventBus
import video.social.comunidad.kalo.common.deeplink.DeepLinkHandler as DeepLinkNavigator
import video.social.comunidad.kalo.common.event.MainTabEvent
import video.social.comunidad.kalo.common.view.maintab.KaloMainTab
import video.social.comunidad.kalo.core.SignupScene

/**
 * 跳转到主页的 REWARD Tab。
 */
class RewardDeepLinkAction {
    fun handle(context: Context, url: String, pathParams: List<String>?) {
        DeepLinkNavigator.requireLogin(context, SignupScene.FROM_REWARD) {
            // 切换主页 Tab 到 REWARD
            EventBus.getDefault().post(MainTabEvent(KaloMainTab.Tab.REWARD))
        }
    }
}
