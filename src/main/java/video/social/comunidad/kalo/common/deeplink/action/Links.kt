package video.social.comunidad.kalo.common.deeplink.action

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.alibaba.android.arouter.launcher.ARouter
import org.greenrobot.eventbus.EventBus
import video.social.comunidad.kalo.KaloApplication
import video.social.comunidad.kalo.R
import video.social.comunidad.kalo.bean.CommentDeepLinkData
import video.social.comunidad.kalo.common.deeplink.DeepLinkHandler
import video.social.comunidad.kalo.common.deeplink.DeepLinkRouter
import video.social.comunidad.kalo.common.dialog.FeaturedDialogEvent
import video.social.comunidad.kalo.common.event.MainTabEvent
import video.social.comunidad.kalo.common.event.SwitchTabEvent
import video.social.comunidad.kalo.common.helper.JsonConverter
import video.social.comunidad.kalo.common.view.maintab.KaloMainTab
import video.social.comunidad.kalo.core.DeepLinkNavigator
import video.social.comunidad.kalo.core.SignupScene
import video.social.comunidad.kalo.core.service.DeepLinkSource
import video.social.comunidad.kalo.core.service.GroupDetailPath
import video.social.comunidad.kalo.hashtags.ActivityPageActivity
import video.social.comunidad.kalo.notifications.NotificationCenterActivity
import video.social.comunidad.kalo.tutorial.openExternalWebView
import video.social.comunidad.kalo.wallet.LuckyDrawDialog

/*
 * The handlers DeepLinkRouter dispatches a link to, by its path. Each reads what it needs from the
 * link's query.
 */

private fun String.query(name: String): String? = try {
    Uri.parse(this).getQueryParameter(name)
} catch (e: Throwable) {
    null
}

/** A link to another site: the in-app web page. */
class DefaultDeepLink {
    fun handle(context: Context, url: String, pathParams: List<String>?) = DeepLinkHandler.openWebPage(context, url)
}

/** .../open_in_browser?url=...: the device's browser. */
class OpenInBrowserLink {
    fun handle(context: Context, url: String, pathParams: List<String>?) {
        url.query("url")?.let { context.openExternalWebView(it) }
    }
}

/** .../content_policy: the content policy page. */
class ContentPolicyLink {
    fun handle(context: Context, url: String, pathParams: List<String>?) =
            DeepLinkHandler.openWebPage(context, context.getString(R.string.content_policy_url), context.getString(R.string.content_policy))
}

/** .../pilot-program: the pilot program page. */
class PilotProgramLink {
    fun launch(context: Context, url: String, pathParams: List<String>?) =
            DeepLinkHandler.openWebPage(context, context.getString(R.string.pilot_program_url))
}

/**
 * .../gotoluckydraw?number=: the rewards tab, and over the screen the user is on (not the link's
 * DeepLinkActivity, which finishes once it has routed) the lucky draw's closed notice with the
 * rule's number.
 */
class LuckyDrawLink {
    fun handle(context: Context, url: String, pathParams: List<String>?) =
            DeepLinkHandler.requireLogin(context, SignupScene.FROM_REWARD) {
                EventBus.getDefault().post(MainTabEvent(KaloMainTab.Tab.REWARD))
                LuckyDrawDialog(KaloApplication.get().topActivity ?: context, url.query("number")?.toIntOrNull() ?: 0) {}.show()
            }
}

/** .../comment?video_id=&comment_id= (a tip comment under .../tipvideo): the video on its comment. */
class CommentLink {
    fun handle(context: Context, url: String, pathParams: List<String>?) {
        val videoId = url.query("video_id")?.toIntOrNull() ?: return
        val commentId = url.query("comment_id")?.toIntOrNull() ?: -1
        val data = CommentDeepLinkData(commentId, commentId, pathParams?.contains("tipvideo") == true, false, true)
        DeepLinkNavigator.openVideoPage(context, videoId, null, DeepLinkRouter.toVideoLocation(url.query("kalo_open_from")), data)
    }
}

/** .../gotonotificationcenter: the notification center, for a signed-in user. */
class NotificationCenterLink {
    fun handle(context: Context, url: String, pathParams: List<String>?) =
            DeepLinkHandler.requireLogin(context, SignupScene.FROM_NO_WHERE) {
                context.startActivity(Intent(context, NotificationCenterActivity::class.java))
            }
}

/** .../gotowallet: the wallet, for a signed-in user. */
class WalletLink {
    fun handle(context: Context, url: String, pathParams: List<String>?) =
            DeepLinkHandler.requireLogin(context, SignupScene.FROM_NO_WHERE) {
                ARouter.getInstance().build("/app/wallet").navigation(context)
            }
}

/** .../withdraw: the wallet, where the user withdraws. */
class WithdrawLink {
    fun handle(context: Context, url: String, pathParams: List<String>?) = WalletLink().handle(context, url, pathParams)
}

/** .../activity_withdraw: the wallet, where the user withdraws a campaign's rewards. */
class ActivityWithdrawLink {
    fun handle(context: Context, url: String, pathParams: List<String>?) = WalletLink().handle(context, url, pathParams)
}

/** .../profile: the own profile tab. */
class ProfileLink {
    fun handle(context: Context, url: String, pathParams: List<String>?) =
            DeepLinkHandler.requireLogin(context, SignupScene.FROM_NO_WHERE) {
                EventBus.getDefault().post(MainTabEvent(KaloMainTab.Tab.PROFILE))
            }
}

/** .../open_activity?hash_tag=: a campaign's page. */
class ActivityLink {
    fun handle(context: Context, url: String, pathParams: List<String>?) {
        val hashTag = url.query("hash_tag") ?: return
        ARouter.getInstance().build("/app/activity_page").withString("ARG_HASH_TAG", hashTag).navigation(context)
    }
}

/** .../invite_friends: the invite page. */
class InviteFriendsLink {
    fun handle(context: Context, url: String, pathParams: List<String>?) = DeepLinkNavigator.openInvite(context)
}

/** .../nearby_videos: the home tab on its nearby page. */
class NearbyVideosLink {
    fun handle(context: Context, url: String, pathParams: List<String>?) =
            EventBus.getDefault().post(SwitchTabEvent(KaloMainTab.Tab.HOME, 0))
}

/** .../follow_feeds: the home tab on the page of followed users' videos. */
class FollowFeedsLink {
    fun handle(context: Context, url: String, pathParams: List<String>?) =
            EventBus.getDefault().post(SwitchTabEvent(KaloMainTab.Tab.HOME, 2))
}

/** blacktail://open/new_follow_feeds: the same page, from a link shown inside the app. */
class NewFollowFeedsLink {
    fun handle(uri: Uri) = EventBus.getDefault().post(SwitchTabEvent(KaloMainTab.Tab.HOME, 2))
}

/** .../creative_page?id=&type=: the videos made with a sound or effect. */
class CreativePageLink {
    fun handle(context: Context, url: String, pathParams: List<String>?) {
        val id = url.query("id")?.toIntOrNull() ?: return
        ARouter.getInstance().build("/app/creative_video")
                .withInt("creative_page_detail_id", id)
                .withString("creative_page_type", url.query("type") ?: "original")
                .navigation(context)
    }
}

/** .../create_video?hash_tag=: the recorder. */
class CreateVideoLink {
    fun handle(context: Context, url: String, pathParams: List<String>?) = DeepLinkHandler.openHashTag(context, url.query("hash_tag"))
}

/** .../featured_dialog?data={json}: a featured campaign's pop-up. */
class FeaturedDialogLink {
    fun handle(context: Context, url: String, pathParams: List<String>?) {
        val event = try {
            JsonConverter.fromJson(url.query("data") ?: return, FeaturedDialogEvent::class.java)
        } catch (e: Exception) {
            return
        }
        AlertDialog.Builder(context)
                .setTitle(event.title)
                .setMessage(event.message)
                .setPositiveButton(event.buttonText) { _, _ ->
                    event.deepLink?.takeIf { it.isNotBlank() }?.let { DeepLinkRouter.openDeepLink(context, it, DeepLinkSource.Other) }
                }
                .show()
    }
}

/** .../group_detail?group_id=: a group's page. */
class GroupDetailLink {
    fun handle(context: Context, url: String, pathParams: List<String>?) {
        val groupId = url.query("group_id")?.toIntOrNull() ?: return
        DeepLinkNavigator.openGroupDetail(context, groupId, null, null, null, false, GroupDetailPath.other)
    }
}

/** .../group_explore: the groups to join. */
class GroupExploreLink {
    fun handle(context: Context, url: String, pathParams: List<String>?) = DeepLinkNavigator.openGroupExplore(context)
}

/** .../group_invite?group_id=&invite_user_hash=: a group's page, as invited by invite_user_hash. */
class GroupInviteLink {
    fun handle(context: Context, url: String, pathParams: List<String>?) {
        val groupId = url.query("group_id")?.toIntOrNull() ?: return
        DeepLinkNavigator.openGroupDetail(context, groupId, null, null, url.query("invite_user_hash"), false, GroupDetailPath.other)
    }
}

/**
 * .../hash_tag?hash_tag=&type= or .../hash_tag/TAG?type=: the event's page of an event's hash tag
 * (type 3), else the videos of the hash tag.
 */
class HashTagLink {
    fun handle(context: Context, url: String, pathParams: List<String>?) {
        val hashTag = url.query("hash_tag") ?: pathParams?.getOrNull(pathParams.indexOf("hash_tag") + 1) ?: return
        if (url.query("type") == "3") return ActivityPageActivity.start(context, hashTag)
        ARouter.getInstance().build("/app/hashtag_exhibition")
                .withBundle("hashtagBundle", Bundle().apply {
                    putString("hash_tag", hashTag)
                    putInt("type", url.query("type")?.toIntOrNull() ?: 0)
                    putString("location", "deep_link")
                })
                .navigation(context)
    }
}
