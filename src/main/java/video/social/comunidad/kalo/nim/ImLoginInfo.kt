package video.social.comunidad.kalo.nim

import com.netease.nim.uikit.api.NimUIKit
import com.netease.nimlib.sdk.auth.LoginInfo
import org.greenrobot.eventbus.Subscribe
import video.social.comunidad.kalo.KaloApplication
import video.social.comunidad.kalo.common.event.LoginEvent

/**
 * The signed-in user's IM credentials: the IM account is the user id, the token the one the
 * backend gave the account. The IM service is signed in and out with the app.
 */
object ImLoginInfo {

    /** The IM token the backend gave the account; null when there is none. */
    fun getToken(): String? = KaloApplication.getApp().appComponent.userHelper.getCurrentUser()?.imToken

    fun loginInfo(): LoginInfo? = KaloApplication.getApp().appComponent.userHelper.getCurrentUser()?.let { user ->
        if (user.userId.isNullOrEmpty() || user.imToken.isNullOrEmpty()) null else LoginInfo(user.userId, user.imToken)
    }

    @Subscribe
    fun onLoginEvent(event: LoginEvent) {
        if (!event.isLogin) NimUIKit.logout() else loginInfo()?.let { NimUIKit.login(it, null) }
    }
}
