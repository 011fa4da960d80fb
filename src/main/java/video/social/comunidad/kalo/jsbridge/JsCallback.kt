package video.social.comunidad.kalo.jsbridge

import android.webkit.WebView
import java.lang.ref.WeakReference
import org.json.JSONObject

/**
 * A JavaScript function the page passed to a host method: call() runs it once in the page with
 * the result, through the callback queue the injected bridge keeps.
 */
class JsCallback(webView: WebView, private val bridgeName: String, private val index: Int) {

    class JsException(message: String) : Exception(message)

    private val webViewRef = WeakReference(webView)
    private var called = false

    @Throws(JsException::class)
    fun call(result: JSONObject) {
        val webView = webViewRef.get() ?: throw JsException("the page is gone")
        if (called) throw JsException("the callback was called already")
        called = true
        val script = "$bridgeName.callback($index, ${JSONObject.quote(result.toString())});"
        webView.post { webView.evaluateJavascript(script, null) }
    }
}
