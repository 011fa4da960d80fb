/*
 * A WebView that turns on JavaScript, storage and file access as soon as it is built. initialize()
 * must then run to install the chrome handler. That handler adds the bridge and fullscreen
 * behaviour and forwards progress and title changes to the JsBridgeConfig. A page's file-chooser
 * request is held in a callback while a camera/gallery dialog is shown. The host must later call
 * onFileChosen to finish it, and cancelling the dialog finishes it with null. canGoBack closes
 * fullscreen video before normal back navigation.
 */
package video.social.comunidad.kalo.jsbridge

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.net.Uri
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebStorage
import android.webkit.WebView
import java.io.File

class JsBridgeWebView : WebView {

    /**
     * Null until initialize runs; canGoBack then behaves like a plain WebView.
     */
    private var chromeClient: WebChromeHandler? = null
    private var videoContainer: ViewGroup? = null
    private var loadingView: View? = null
    private var config: JsBridgeConfig? = null
    private var fileCallback: ValueCallback<Uri>? = null
    /**
     * The page's pending file-chooser callback; it is cleared after one result so a later choice
     * cannot reach an earlier request.
     */
    private var fileCallbackArray: ValueCallback<Array<Uri>>? = null


    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        // CookieManager is a process-wide singleton, so this accepts cookies for every WebView in
        // the app.
        CookieManager.getInstance().setAcceptCookie(true)
        this.configureSettings(this.settings)
    }


    override fun canGoBack(): Boolean {
        // if video is in fullscreen, go back to normal screen first
        // 如果全屏视频正在播放，优先返回到普通页面
        val chromeClient = this.chromeClient
        // This check has a side effect: it closes the fullscreen video and returns true, so back
        // handling stays on this view.
        if (chromeClient != null && chromeClient!!.hasCustomView()) {
            chromeClient.exitFullscreenIfShowing()
            return true
        }
        return super.canGoBack()
    }


    @SuppressLint("SetJavaScriptEnabled")
    private fun configureSettings(settings: WebSettings) {
        // One try covers all the setters, so if one throws, the rest of them are skipped.
        try {
            settings.javaScriptEnabled = true
            settings.allowFileAccess = true
            // -1 is WebSettings.LOAD_DEFAULT.
            settings.cacheMode = -1
            settings.javaScriptCanOpenWindowsAutomatically = true
            settings.pluginState = WebSettings.PluginState.ON
            settings.setAppCacheEnabled(true)
            settings.domStorageEnabled = true
            settings.databaseEnabled = true
            settings.loadWithOverviewMode = true
            settings.useWideViewPort = true
            settings.allowContentAccess = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    fun setExtraUserAgent(userAgent: String) {
        val ua = settings?.userAgentString
        // Appends with a space each call. Example: "UA" becomes "UA X", and a second call with X
        // gives "UA X X".
        settings?.userAgentString = "$ua $userAgent"
    }

    fun initialize(
        webContent: View,
        videoContainer: ViewGroup,
        loadingView: View?,
        jsBridgeConfig: JsBridgeConfig,
        debugMode: Boolean
    ) {
        this.videoContainer = videoContainer
        this.loadingView = loadingView
        this.config = jsBridgeConfig
        this.chromeClient = WebChromeHandler(
            webContent,
            videoContainer,
            loadingView,
            jsBridgeConfig.getBridgeName(),
            jsBridgeConfig.getInterfaceClass(),
            jsBridgeConfig.getExtraHeaders(),
            jsBridgeConfig.getWhiteList(),
            debugMode
        )
        // The same handler is also kept in chromeClient so canGoBack can query its fullscreen
        // state.
        this.webChromeClient = chromeClient

        if (Build.VERSION.SDK_INT >= 19 && debugMode) {
            // setWebContentsDebuggingEnabled is static, so debugging applies to every WebView in
            // the app.
            setWebContentsDebuggingEnabled(true)
        }
    }


    private fun showFileChooserDialog() {
        val context = context

        // when activity context is dead, cant do anything
        if (context is Activity) {
            val root = context.window.decorView
            if (root.windowToken != null) {
                val builder = AlertDialog.Builder(context)
                val dialog: AlertDialog = builder.setItems(
                    arrayOf<CharSequence?>(config?.getCameraOption(), config?.getGalleryOption()),
                    DialogInterface.OnClickListener { dialogInterface, i ->
                        if (i == 0) {
                            config?.onCameraSelected()
                        } else {
                            config?.onGallerySelected()
                        }
                    }).create()
                dialog.setOnCancelListener(DialogInterface.OnCancelListener {
                    // Cancelling answers null so the WebView's chooser request is released.
                    fileCallback?.onReceiveValue(null)
                    fileCallback = null
                    fileCallbackArray?.onReceiveValue(null)
                    fileCallbackArray = null
                })
                dialog.show()
            }
        }
    }

    fun onFileChosen(file: File?) {
        if (file != null) {
            val uri = Uri.fromFile(file)
            fileCallback?.onReceiveValue(uri)
            fileCallbackArray?.onReceiveValue(arrayOf<Uri>(uri))
        } else {
            fileCallback?.onReceiveValue(null)
            fileCallbackArray?.onReceiveValue(null)
        }
        fileCallback = null
        fileCallbackArray = null
    }


    private inner class WebChromeHandler constructor(
        webContent: View,
        videoContainer: ViewGroup,
        loadingView: View?,
        bridgeName: String?,
        bridgeInterface: Class<*>?,
        extraHeaders: Map<String?, String?>?,
        whiteList: List<String>,
        debugMode: Boolean
    ) : FullscreenChromeClient(
        webContent, videoContainer, loadingView, bridgeName,
        bridgeInterface, extraHeaders, whiteList, debugMode
    ) {

        override fun onProgressChanged(view: WebView, newProgress: Int) {
            // super runs first, so bridge injection for this progress step happens before the
            // config is notified.
            super.onProgressChanged(view, newProgress)
            config?.onProgressChanged(newProgress)
        }


        override fun onReceivedTitle(view: WebView, title: String) {
            super.onReceivedTitle(view, title)
            config?.onTitleReceived(title)
        }

        override fun onReachedMaxAppCacheSize(
            requiredStorage: Long,
            quota: Long,
            quotaUpdater: WebStorage.QuotaUpdater
        ) {
            super.onReachedMaxAppCacheSize(requiredStorage, quota, quotaUpdater)
            // Example: if 5 MB is required, the quota becomes 10 MB.
            quotaUpdater.updateQuota(requiredStorage * 2)
        }

        override fun onCloseWindow(window: WebView) {
            super.onCloseWindow(window)
            val context = window.context
            (context as? Activity)?.finish()
        }


        override fun onShowFileChooser(
            webView: WebView,
            filePathCallback: ValueCallback<Array<Uri>>,
            fileChooserParams: WebChromeClient.FileChooserParams
        ): Boolean {
            // Replaces any earlier pending callback; returning true tells the WebView the app will
            // answer it.
            fileCallbackArray = filePathCallback
            showFileChooserDialog()
            return true
        }
    }
}
