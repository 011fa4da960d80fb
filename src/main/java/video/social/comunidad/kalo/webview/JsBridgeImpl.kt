/*
 * Answers each bridge call by looking up, at call time, the app component's user helper, login
 * manager and Moshi, or the deep-link router.
 */
package video.social.comunidad.kalo.webview

import android.webkit.WebView
import video.social.comunidad.kalo.KaloApplication
import video.social.comunidad.kalo.common.deeplink.DeepLinkRouter
import video.social.comunidad.kalo.core.SignupScene
import video.social.comunidad.kalo.core.service.DeepLinkSource
import video.social.comunidad.kalo.jsbridge.JsCallback
import video.social.comunidad.kalo.retrofit.schema.KaloUser

/**
 * The web page's view of the signed-in account, through the app's account services.
 */
class JsBridgeImpl : JsBridge {
    /**
     * This is a getter, not a stored value, so every call reads the application's current
     * component.
     */
    private val component get() = KaloApplication.getApp().appComponent

    override fun isLoggedIn(): Boolean = component.userHelper.isLoggedIn()

    override fun login(webView: WebView, jsCallback: JsCallback) {
        // The callback is run with the sign-in result that the login manager reports.
        component.loginManager.requestLogin(webView.context, SignupScene.FROM_NO_WHERE) { signedIn ->
            HostJsScope.doSimpleCallBack(signedIn, jsCallback)
        }
    }

    override fun logout(webView: WebView) = component.userHelperAction.logout()

    override fun getToken(): String? = component.userHelper.token()

    override fun getUserJson(): String? =
            component.userHelper.getCurrentUser()?.let { component.moshi.adapter(KaloUser::class.java).toJson(it) }

    override fun openAppUrl(webView: WebView, url: String) =
            DeepLinkRouter.openDeepLink(webView.context, url, DeepLinkSource.Other)
}
