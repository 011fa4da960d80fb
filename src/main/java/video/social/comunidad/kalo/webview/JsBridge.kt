package video.social.comunidad.kalo.webview

import android.webkit.WebView
import video.social.comunidad.kalo.jsbridge.JsCallback

/**
 * What the web page's host methods ask of the app about the user.
 */
interface JsBridge {
    fun isLoggedIn(): Boolean

    /** Asks the user to sign in; the callback gets {"success"} once the sign-in ends. */
    fun login(webView: WebView, jsCallback: JsCallback)

    fun logout(webView: WebView)

    fun getToken(): String?

    /** The signed-in user as JSON, or null. */
    fun getUserJson(): String?

    fun openAppUrl(webView: WebView, url: String)
}
