/*
 * Extends BridgeChromeClient to handle the page's fullscreen video. onShowCustomView puts the
 * page's video view into the video container and switches the Activity to landscape. It keeps the
 * view and its callback until onHideCustomView removes the view, notifies the callback and
 * switches to portrait. hasCustomView and exitFullscreenIfShowing let the host check that state
 * and close fullscreen, for example on back.
 */
package video.social.comunidad.kalo.jsbridge

import android.app.Activity
import android.content.pm.ActivityInfo
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient

/**
 * 真正对外使用的是这个 WebChromeClient，在 BridgeChromeClient 的基础上，加一些全屏播放视频的事件处理
 * this is a WebChromeClient to public, wrap BridgeChromeClient, and add event to onShowCustomView and onHideCustomView
 */

open class FullscreenChromeClient constructor(
    mWebviewContentView: View,
    mVideoViewContainer: ViewGroup,
    videoLoadingProgressView: View?,
    bridgeName: String?,
    bridgeInterface: Class<*>?,
    extraHeaders: Map<String?, String?>?,
    whiteList: List<String>,
    debugMode: Boolean
) :
    BridgeChromeClient(bridgeName, bridgeInterface, extraHeaders, whiteList, debugMode) {

    fun hasCustomView(): Boolean {
        return customView != null
    }

    /**
     * Returns true only when a fullscreen view was actually dismissed.
     */
    fun exitFullscreenIfShowing(): Boolean {
        if (this.hasCustomView()) {
            this.onHideCustomView()
            return true
        }
        return false
    }

    override fun getVideoLoadingProgressView(): View? {
        // The supplied loading view is made visible each time the WebView asks for it; without
        // one, the default behaviour is used.
        if (videoLoadingProgressView != null) {
            (videoLoadingProgressView as View).visibility = View.VISIBLE
            return (videoLoadingProgressView as View?)
        } else {
            return super.getVideoLoadingProgressView()
        }
    }


    /**
     * Assigned in the init block below.
     */
    private val videoLoadingProgressView: View?

    // customView from js
    private var customView: View? = null

    // customView callback
    private var customViewCallback: WebChromeClient.CustomViewCallback? = null

    // WebView page view
    private val webContentView: View = mWebviewContentView

    // video page view
    private val videoContainer: ViewGroup = mVideoViewContainer

    init {
        this.videoLoadingProgressView = videoLoadingProgressView
    }


    override fun onShowCustomView(view: View, callback: WebChromeClient.CustomViewCallback) {
        super.onShowCustomView(view, callback)
        // A second show request while a view is already shown closes the current one and does not
        // show the new view.
        if (customView != null) {
            this.onHideCustomView()
            return
        }

        this.customView = view
        this.customViewCallback = callback
        // The view is added to fill the container.
        videoContainer.visibility = View.VISIBLE
        videoContainer.addView(
            customView, ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )

        orientationListener?.invoke(true)
    }

    /**
     * The requested orientation is ignored; the listener always uses landscape.
     */
    override fun onShowCustomView(view: View, requestedOrientation: Int, callback: WebChromeClient.CustomViewCallback) {
        onShowCustomView(view, callback)
    }


    /**
     * Changes orientation only when the web content view's context is an Activity; otherwise it
     * does nothing.
     */
    private var orientationListener: ((isLandscape: Boolean) -> Unit)? = { isLandscape ->
        val context = webContentView.context
        if (context is Activity) {
            if (isLandscape)
                (context as Activity).requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            else
                (context as Activity).requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    // 视频播放退出全屏会被调用 / exit video in full-screen mode
    override fun onHideCustomView() {
        try {
            // Nothing to hide, so repeated calls are harmless.
            if (customView == null) {
                return
            }

            // Hide the custom view.
            videoContainer.removeView(customView)
            videoContainer.visibility = View.INVISIBLE
            webContentView.visibility = View.VISIBLE

            // Tells the WebView the fullscreen view is gone so the page can resume its normal
            // state.
            if (customViewCallback != null)
                this.customViewCallback!!.onCustomViewHidden()

            // Reset the view status.
            customView = null
            // Cleared before the orientation change so hasCustomView already reports false.
            customViewCallback = null

            // Always returns to portrait, not to whatever orientation was set before fullscreen.
            orientationListener?.invoke(false)
        } catch (ex: Exception) {
            // Errors are only logged; if one occurs partway, the fields may not be cleared.
            ex.printStackTrace()
        }
    }
}
