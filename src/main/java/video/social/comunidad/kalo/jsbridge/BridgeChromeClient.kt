/*
 * A WebChromeClient that connects a page to a JsBridge. While a page loads, once progress passes
 * 25 it injects the bridge script with loadUrl, once per load. It then answers the page's prompt()
 * calls with the result of JsBridge.handlePrompt. Both steps run only when the current URL passes
 * the host whitelist, or when debug mode is on. Alerts are confirmed at once without a dialog.
 */
package video.social.comunidad.kalo.jsbridge

import android.net.Uri
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebView
import timber.log.Timber

/**
 * 从命名上来看是WebChromeClient，但注意这是一个桥接的WebChromeClient
 *
 * 解决的问题：传递js接口，对 alert/prompt 对话框进行处理
 */

open class BridgeChromeClient constructor(
    bridgeWebViewName: String?,
    bridgeInterface: Class<*>?,
    extraHeaders: Map<String?, String?>? = null,
    whiteList: List<String>,
    debugMode: Boolean
) : WebChromeClient() {

    /** JS Bridge core */
    private var javascriptBridge: JsBridge? = null

    /** JS Interface Injected Flag */
    private var jsInterfaceInited = false

    /** js injection whitelist */
    private val whiteList: List<String>

    /** js injection has always switch */
    private val debugMode: Boolean

    init {
        this.whiteList = whiteList
        this.debugMode = debugMode
        // The bridge exists only when both name and interface are given; without it, injection
        // never happens and every prompt is cancelled.
        if (bridgeWebViewName != null && bridgeInterface != null) {
            javascriptBridge = JsBridge(bridgeWebViewName, bridgeInterface, extraHeaders)
        }
    }

    /**
     * 在加载中就注入桥接 js，进度回到 25 及以下时重置注入标记
     */
    override fun onProgressChanged(view: WebView, newProgress: Int) {
        if (javascriptBridge != null) {
            // Progress of 25 or less counts as a new load and re-arms injection. Example: 10
            // resets the flag, 30 injects and sets it, 60 does nothing.
            if (newProgress <= 25) {
                jsInterfaceInited = false
            } else if (!jsInterfaceInited) {
                if (this.isWhiteListed(view.url) || debugMode) {
                    view.loadUrl(javascriptBridge!!.getInjectJs())
                } else {
                    Timber.w("not in white list, skip inject")
                }

                // Set even when injection was skipped, so the whitelist check and warning happen
                // once per load, not on every progress step.
                jsInterfaceInited = true

                Timber.d("inject js interface completely on progress $newProgress")
            }

            // Inside the bridge check, so without a bridge the superclass is never called.
            super.onProgressChanged(view, newProgress)
        }
    }

    override fun onJsPrompt(
        view: WebView?,
        url: String?,
        message: String?,
        defaultValue: String?,
        result: JsPromptResult?
    ): Boolean {
        // All three objects and the message must be non-null and the page allowed; otherwise the
        // prompt is cancelled, so the page's prompt() returns null.
        if (javascriptBridge != null && view != null && result != null && message != null
            && (this.isWhiteListed(view.url) || debugMode)
        ) {
            try {
                // The string returned by handlePrompt becomes the value of the page's prompt()
                // call.
                result.confirm(javascriptBridge!!.handlePrompt(view, message))
            } catch (t: Throwable) {
                t.printStackTrace()
                // Any failure in the bridge cancels the prompt instead of leaving it unanswered.
                result.cancel()
            }
        } else {
            result?.cancel()
        }
        // Always true, so the WebView never shows its own prompt dialog, whether the call was
        // handled or cancelled.
        return true
    }


    override fun onJsAlert(view: WebView, url: String, message: String, result: JsResult): Boolean {
        // Alerts are acknowledged immediately and no dialog is shown.
        result.confirm()
        return true
    }

    /**
     * use white list to manage js injection
     * 使用白名单管理js桥接的注入
     */
    private fun isWhiteListed(url: String?): Boolean {
        // 始终信任 assets 资源
        try {

            // about:blank is allowed, so injection can happen on the blank page before real
            // content loads.
            if (url == "about:blank") {
                return true
            }
            if (url == null) {
                return false
            }
            if (url.startsWith("file:///android_asset")) {
                return true
            }

            var uri: Uri? = null
            try {
                uri = Uri.parse(url)
            } catch (t: Throwable) {
                t.printStackTrace()
            }
            if (uri == null) {
                return false
            }

            var inWhiteList = false
            for (temp in whiteList) {
                // A URL with no host or a blank host, such as a data: URL, never matches any
                // entry.
                val host = uri.host
                if (host != null && host.isNotBlank() && isHostMatch(host, temp)) {
                    inWhiteList = true
                    break
                }
            }
            return inWhiteList

        } catch (t: Throwable) {
            // Any unexpected error counts as not allowed.
            t.printStackTrace()
            return false
        }
    }

    /**
     * host equals the whitelist domain or is one of its subdomains
     */
    private fun isHostMatch(host: String, entry: String): Boolean {
        // Surrounding whitespace and leading dots are dropped, so ".a.b" and "a.b" behave the
        // same; a blank entry matches nothing.
        val domain = entry.trim().trimStart('.')
        if (domain.isEmpty()) {
            return false
        }
        // Case-insensitive, with a dot required before the domain: for entry "a.b", host "x.a.b"
        // matches but "xa.b" does not.
        return host.equals(domain, ignoreCase = true) ||
                host.endsWith(".$domain", ignoreCase = true)
    }
}
