package video.social.comunidad.kalo.common.deeplink

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.netease.nim.uikit.ImRouterHelper
import timber.log.Timber
import video.social.comunidad.kalo.KaloApplication
import video.social.comunidad.kalo.bean.FeaturedEvent
import video.social.comunidad.kalo.core.DeepLinkNavigator
import video.social.comunidad.kalo.core.SignupScene
import video.social.comunidad.kalo.core.service.DeepLinkSource
import video.social.comunidad.kalo.core.service.VideoLocation
import video.social.comunidad.kalo.main.MainActivity
import video.social.comunidad.kalo.webview.KaloWebViewActivity

/**
 * Opens links for the user: web pages in the in-app web page, the app's own links through
 * DeepLinkRouter, and the pages the deep links lead to; actions that need a signed-in user wait
 * for the sign-in.
 */
object DeepLinkHandler {

    /**
     * A web address opens in the in-app web page, any other link goes through DeepLinkRouter.
     */
    fun open(context: Context, url: String) {
        val scheme = Uri.parse(url).scheme
        if (scheme == "http" || scheme == "https") {
            openWebPage(context, url, null)
        } else {
            DeepLinkRouter.openDeepLink(context, url, DeepLinkSource.Other)
        }
    }

    fun openUrl(context: Context, url: String, title: String?) = openWebPage(context, url, title)

    /**
     * The in-app web page for url; a title, when given, stays in the bar whatever the page's own.
     */
    fun openWebPage(context: Context, url: String, title: String? = null) {
        context.startActivity(Intent(context, KaloWebViewActivity::class.java).apply {
            data = Uri.parse(url)
            title?.let { putExtra("static_title", it) }
            if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        })
    }

    fun openHome(context: Context) {
        context.startActivity(Intent(context, MainActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        })
    }

    /**
     * The video page; with showComment and a comment id it opens on that comment.
     */
    fun openVideo(context: Context, videoId: Int, showComment: Boolean, commentId: Int?, location: VideoLocation) =
            ImRouterHelper.openVideoByPushId(context, videoId, showComment, commentId, location)

    fun openVideo(context: Context, videoId: Int, location: VideoLocation) = openVideo(context, videoId, false, null, location)

    /**
     * The recorder, to upload a video under the hash tag (or under none).
     */
    fun openHashTag(context: Context, hashTag: String?) =
            DeepLinkNavigator.openVideoRecord(context, hashTag?.let { FeaturedEvent(hashTag = it) })

    fun log(message: String) {
        Timber.tag("deep_link").d(message)
    }

    /**
     * Asks the user to sign in when needed; onResult tells whether the user is signed in after.
     */
    fun openWithLogin(context: Context, scene: SignupScene, onResult: (Boolean) -> Unit) {
        val loginManager = KaloApplication.getApp().appComponent.loginManager
        if (KaloApplication.getApp().appComponent.userHelper.isLoggedIn()) {
            onResult(true)
        } else {
            loginManager.requestLogin(context, scene, onResult)
        }
    }

    /**
     * Runs the action for a signed-in user, now or after the sign-in.
     */
    fun requireLogin(context: Context, scene: SignupScene, action: () -> Unit) =
            openWithLogin(context, scene) { signedIn -> if (signedIn) action() }
}
