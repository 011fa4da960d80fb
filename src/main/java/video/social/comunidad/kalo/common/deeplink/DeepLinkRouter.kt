package video.social.comunidad.kalo.common.deeplink

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import java.util.Locale
import video.social.comunidad.kalo.KaloApplication
import video.social.comunidad.kalo.common.deeplink.DeepLinkHandler as DeepLinkNavigator
import video.social.comunidad.kalo.common.deeplink.action.ActivityLink
import video.social.comunidad.kalo.common.deeplink.action.ActivityWithdrawLink
import video.social.comunidad.kalo.common.deeplink.action.CommentDeepLinkAction
import video.social.comunidad.kalo.common.deeplink.action.CommentLink
import video.social.comunidad.kalo.common.deeplink.action.ContentPolicyLink
import video.social.comunidad.kalo.common.deeplink.action.CreateVideoLink
import video.social.comunidad.kalo.common.deeplink.action.CreativePageLink
import video.social.comunidad.kalo.common.deeplink.action.DefaultDeepLink
import video.social.comunidad.kalo.common.deeplink.action.FeaturedDialogLink
import video.social.comunidad.kalo.common.deeplink.action.FollowFeedsLink
import video.social.comunidad.kalo.common.deeplink.action.GroupDetailLink
import video.social.comunidad.kalo.common.deeplink.action.GroupExploreLink
import video.social.comunidad.kalo.common.deeplink.action.GroupInviteLink
import video.social.comunidad.kalo.common.deeplink.action.HashTagDeepLinkAction
import video.social.comunidad.kalo.common.deeplink.action.HashTagLink
import video.social.comunidad.kalo.common.deeplink.action.InviteFriendsLink
import video.social.comunidad.kalo.common.deeplink.action.LuckyDrawLink
import video.social.comunidad.kalo.common.deeplink.action.NearbyVideosLink
import video.social.comunidad.kalo.common.deeplink.action.NewFollowFeedsLink
import video.social.comunidad.kalo.common.deeplink.action.NotificationCenterLink
import video.social.comunidad.kalo.common.deeplink.action.OpenInBrowserLink
import video.social.comunidad.kalo.common.deeplink.action.PilotProgramLink
import video.social.comunidad.kalo.common.deeplink.action.ProfileDeepLinkAction
import video.social.comunidad.kalo.common.deeplink.action.ProfileLink
import video.social.comunidad.kalo.common.deeplink.action.RewardDeepLinkAction
import video.social.comunidad.kalo.common.deeplink.action.ShareWhatsappDeepLinkAction
import video.social.comunidad.kalo.common.deeplink.action.VideoPushDeepLinkAction
import video.social.comunidad.kalo.common.deeplink.action.WalletLink
import video.social.comunidad.kalo.common.deeplink.action.WithdrawLink
import video.social.comunidad.kalo.core.SignupScene
import video.social.comunidad.kalo.core.service.DeepLinkSource
import video.social.comunidad.kalo.core.service.VideoLocation

object DeepLinkRouter {

    /**
     * Fixed allow-list of URL schemes. The override only delegates to HashSet, so membership
     * checks made with in are exact and case-sensitive.
     */
    private class SchemeSet : HashSet<String>() {

        init {
            add("http")
            add("https")
            add("blacktail")
        }

        override operator fun contains(element: String) = super.contains(element)

    }

    /**
     * Fixed allow-list of hosts. A host outside it does not reach the keyword routing below and
     * falls to the DefaultDeepLink branch instead.
     */
    private class HostSet : HashSet<String>() {
        init {
            add("open")
            add("api.videoshare.example")
            add("videoshare.example")
            add("www.videoshare.example")
            add("share-test.example")
            add("share-test-alternate.example")
        }

        override operator fun contains(element: String) = super.contains(element)
    }

    private val allowedSchemes = SchemeSet()

    private val allowedHosts = HostSet()

    /**
     * Routes the url to the handler matching its scheme, host and path segments.
     * Links to other hosts are opened by the default handler, after login if requested.
     */
    private fun dispatchDeepLink(context: Context, url: String?, source: DeepLinkSource) {
        // The tagged URL, not the raw one, is what every handler receives, so handlers can see
        // kalo_open_from when it was added.
        val sourceUrl = buildSourceUrl(url, source)
        DeepLinkNavigator.log("ctx=${context.javaClass.simpleName}, url=$sourceUrl")
        if (sourceUrl != null) {
            // Any exception from parsing yields null, which ends dispatch silently.
            val sourceUri = try {
                Uri.parse(sourceUrl)
            } catch (t: Throwable) {
                t.printStackTrace()
                null
            }

            if (sourceUri != null) {
                val paths = sourceUri.pathSegments
                // A URL whose scheme is not allow-listed is dropped without any handler running.
                if (sourceUri.scheme !in allowedSchemes) {
                    return
                }
                if (sourceUri.host !in allowedHosts) {

                    // Unknown hosts are only opened for web schemes, so a blacktail link to an
                    // unknown host does nothing.
                    if (sourceUri.scheme != "http" && sourceUri.scheme != "https") {
                        return
                    }

                    val openSubTask = {
                        DefaultDeepLink().handle(context, sourceUrl, paths)
                    }

                    // With need_login=true the link opens only if login succeeds; a failed or
                    // cancelled login drops it.
                    if (sourceUri.getQueryParameter("need_login") == "true") {
                        val signupFrom = SignupScene.FROM_NO_WHERE
                        val loginHint = sourceUri.getQueryParameter("login_hint")
                        val scene = SignupScene.values().firstOrNull {
                            // Matches the hint against the scene name with its first five
                            // characters removed. For example, FROM_NO_WHERE becomes NO_WHERE, so
                            // login_hint=no_where selects it. When no scene matches, the fallback
                            // below is FROM_NO_WHERE.
                            it.name.substring(5) == loginHint?.toUpperCase()
                        }
                        DeepLinkNavigator.openWithLogin(context, scene ?: signupFrom) { logged ->
                            if (logged) {
                                openSubTask.invoke()
                            }
                        }
                    } else {
                        openSubTask.invoke()
                    }
                    return
                }
                when {
                    // Checks run in order and the first keyword found anywhere among the path
                    // segments wins, not just in the last one. For example, /video/comment/1 goes
                    // to VideoPushDeepLinkAction because video is tested before comment. A path
                    // with no known keyword does nothing.
                    paths.contains("video") || paths.contains("videos") -> VideoPushDeepLinkAction().handle(context, sourceUrl, paths)
                    paths.contains("gotoluckydraw") -> LuckyDrawLink().handle(context, sourceUrl, paths)
                    paths.contains("comment") || paths.contains("tipvideo") -> CommentLink().handle(context, sourceUrl, paths)
                    paths.contains("gotoreward") -> RewardDeepLinkAction().handle(context, sourceUrl, paths)
                    // This handler is started through launch rather than handle.
                    paths.contains("pilot-program") -> PilotProgramLink().launch(context, sourceUrl, paths)
                    paths.contains("gotonotificationcenter") -> NotificationCenterLink().handle(context, sourceUrl, paths)
                    paths.contains("gotowallet") -> WalletLink().handle(context, sourceUrl, paths)
                    paths.contains("profile") -> ProfileLink().handle(context, sourceUrl, paths)
                    paths.contains("open_in_browser") -> OpenInBrowserLink().handle(context, sourceUrl, paths)
                    paths.contains("open_activity") -> ActivityLink().handle(context, sourceUrl, paths)
                    paths.contains("upload_video") -> HashTagDeepLinkAction().handle(context, sourceUrl, paths)
                    paths.contains("invite_friends") -> InviteFriendsLink().handle(context, sourceUrl, paths)
                    paths.contains("user_profile") -> ProfileDeepLinkAction().handle(context, sourceUrl, paths)
                    paths.contains("nearby_videos") -> NearbyVideosLink().handle(context, sourceUrl, paths)
                    paths.contains("video_list") -> CommentDeepLinkAction().handle(context, sourceUrl, paths)
                    paths.contains("withdraw") -> WithdrawLink().handle(context, sourceUrl, paths)
                    paths.contains("content_policy") -> ContentPolicyLink().handle(context, sourceUrl, paths)
                    paths.contains("creative_page") -> CreativePageLink().handle(context, sourceUrl, paths)
                    paths.contains("create_video") -> CreateVideoLink().handle(context, sourceUrl, paths)
                    paths.contains("featured_dialog") -> FeaturedDialogLink().handle(context, sourceUrl, paths)
                    paths.contains("activity_withdraw") -> ActivityWithdrawLink().handle(context, sourceUrl, paths)
                    paths.contains("follow_feeds") -> FollowFeedsLink().handle(context, sourceUrl, paths)
                    paths.contains("share_whatsapp_dialog") -> ShareWhatsappDeepLinkAction().handle(context, sourceUrl, paths)
                    paths.contains("group_detail") -> GroupDetailLink().handle(context, sourceUrl, paths)
                    paths.contains("group_explore") -> GroupExploreLink().handle(context, sourceUrl, paths)
                    paths.contains("group_invite") -> GroupInviteLink().handle(context, sourceUrl, paths)
                    paths.contains("hash_tag") -> HashTagLink().handle(context, sourceUrl, paths)
                }
            }
        }
    }

    /**
     * Returns null only when parsing throws.
     */
    private fun buildSourceUrl(url: String?, source: DeepLinkSource): String? {
        val uri = try {
            Uri.parse(url)
        } catch (t: Throwable) {
            t.printStackTrace()
            null
        }
        return if (uri != null) {
            // For these four sources, kalo_open_from is appended as the lowercase source name; for
            // example, Push adds kalo_open_from=push. Locale.ENGLISH keeps the lowercasing
            // independent of the device language. toVideoLocation compares names ignoring case, so
            // it accepts these lowercase names.
            when (source) {
                DeepLinkSource.NotificationCenter,
                DeepLinkSource.ExploreBanner,
                DeepLinkSource.Linked,
                DeepLinkSource.Push ->
                    uri.buildUpon()
                            .appendQueryParameter("kalo_open_from", source.name.toLowerCase(Locale.ENGLISH)).build().toString()
                else -> uri.toString()
            }
        } else null
    }

    fun handleNewFollowFeeds(url: String) {
        val sourceUri = try {
            Uri.parse(url)
        } catch (t: Throwable) {
            t.printStackTrace()
            null
        }
        if (sourceUri != null) {
            if (!(sourceUri.scheme == "blacktail" && sourceUri.host == "open")) {
                return
            }
            val paths = sourceUri.pathSegments
            val last = paths.lastOrNull()
            when (last) {
                "new_follow_feeds" -> {
                    NewFollowFeedsLink().handle(sourceUri)
                }
            }
        }
    }

    /**
     * Applies the same scheme, host and last-segment test as handleNewFollowFeeds without acting,
     * so the two must change together.
     */
    fun isNewFollowFeedsUrl(url: String): Boolean {
        val sourceUri = try {
            Uri.parse(url)
        } catch (t: Throwable) {
            t.printStackTrace()
            null
        }
        return if (sourceUri != null) {
            if (!(sourceUri.scheme == "blacktail" && sourceUri.host == "open")) {
                false
            } else {
                val paths = sourceUri.pathSegments
                val last = paths.lastOrNull()
                when (last) {
                    "new_follow_feeds" -> true
                    else -> false
                }
            }
        } else {
            false
        }
    }

    fun openDeepLink(context: Context, url: String?, openDeepLinkFrom: DeepLinkSource) {

        // Dispatches in place only when the main screen has been entered and the context is an
        // Activity. Otherwise the URL is routed through DeepLinkActivity. When the app is not
        // ready and url is null, nothing happens.
        if (KaloApplication.get().isMainEntered && context is Activity) {
            dispatchDeepLink(context, url, openDeepLinkFrom)
        } else if (url != null) {
            context.startActivity(Intent(context, DeepLinkActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                // NEW_TASK lets a non-Activity context start the activity, and CLEAR_TOP reuses an
                // existing DeepLinkActivity in the task.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                action = Intent.ACTION_VIEW
                data = Uri.parse(url)
                // The source travels under the extra key open_deep_line_from, spelled exactly as
                // here.
                putExtra("open_deep_line_from", openDeepLinkFrom)
            })
        }
    }

    /**
     * Always starts DeepLinkActivity from the application context, so NEW_TASK is required. It
     * marks the launch with is_from_onesignal and passes the notification id under
     * NOTIFICATION_ID.
     */
    fun openFromNotification(url: String?,notificationId:String?){
        if (url == null) return
        val application = KaloApplication.get()
        application.startActivity(Intent(application, DeepLinkActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            action = Intent.ACTION_VIEW
            data = Uri.parse(url)
            putExtra("is_from_onesignal",true)
            putExtra("NOTIFICATION_ID",notificationId)
        })
    }

    /**
     * Maps a source name, ignoring case, to a VideoLocation. NotificationCenter gives
     * notification_center and Push gives push. Any other name, such as explorebanner, and null
     * both give linked.
     */
    fun toVideoLocation(source: String?): VideoLocation {
        return if (source != null) {
            when {
                source.equals(DeepLinkSource.NotificationCenter.name, ignoreCase = true) -> VideoLocation.notification_center
                source.equals(DeepLinkSource.Push.name, ignoreCase = true) -> VideoLocation.push
                else -> VideoLocation.linked
            }
        } else {
            VideoLocation.linked
        }
    }
}
