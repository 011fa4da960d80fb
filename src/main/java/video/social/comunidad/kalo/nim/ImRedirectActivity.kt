/*
 * Trampoline activity opened from an IM push. It logs the open, routes to a chat, the
 * recent-sessions list or home, and finishes at once. Without a stored login token it goes
 * straight home. Otherwise it checks three intent shapes in order: NIM notification content, an
 * FCM intent parsed by MixPushService, and an intent flagged as coming from a notification or an
 * av-chat. A P2P chat opens only after the contact's info loads with a user hash; empty results
 * and errors fall back to home.
 */
package video.social.comunidad.kalo.nim

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import com.netease.nim.uikit.api.model.NimChatRelation
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.mixpush.MixPushService
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import org.json.JSONObject
import video.social.comunidad.kalo.KaloApplication
import video.social.comunidad.kalo.R
import video.social.comunidad.kalo.common.deeplink.DeepLinkHandler
import video.social.comunidad.kalo.core.tracking.AdEventTracker
import video.social.comunidad.kalo.nim.main.activity.RecentActivity
import video.social.comunidad.kalo.nim.session.SessionHelper
import video.social.comunidad.kalo.rxhelpers.simpleSubscribeData
import analytics.tracking.EventTracker
import analytics.tracking.TrackEvent

class ImRedirectActivity: AppCompatActivity() {

    companion object {
        private var sessionIdKey = "sessionID"
        private var sessionTypeKey = "sessionType"
        private var fromNotificationKey = "from_notification"
        private var accountKey = "account"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.redirect_ac)

        EventTracker.instance.trackEvent(this, TrackEvent.im_push_opened, null)

        // A restored instance gets an empty intent, so recreating the activity does not route the
        // same push a second time.
        if(savedInstanceState != null) {
            setIntent(Intent())
        }
        handleLaunchIntent()
        // finish is called right after dispatch, before the asynchronous contact lookup in
        // openSessionById reports back.
        finish()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The bundle is emptied, yet it is still non-null on restore, which is what the check in
        // onCreate relies on.
        outState.clear()
    }

    override fun finish() {
        super.finish()
        // Zero for both animations suppresses the enter and exit transitions.
        overridePendingTransition(0, 0)
    }


    private fun handleLaunchIntent() {
        if (TextUtils.isEmpty(ImLoginInfo.getToken())) {
            DeepLinkHandler.openHome(this)
            return
        }

        val intent = intent
        if(intent != null) {
            if (intent.hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT")) {
                handleNotifyContent(intent)
            } else if (NIMClient.getService(MixPushService::class.java).isFCMIntent(intent)) {
                val payload: String = NIMClient.getService(MixPushService::class.java).parseFCMPayload(intent)
                handleFcmPayload(payload)
            } else if (intent.hasExtra(fromNotificationKey) || intent.hasExtra("INTENT_ACTION_AVCHAT")) {
                handleAccountIntent(intent)
            }
        }
    }

    private fun handleFcmPayload(payload: String) {
        val jsonObject = JSONObject(payload)

        val adEventTracker = AdEventTracker
        var sessionId: String? = null
        // A missing sessionID key makes getString throw; runCatching logs it and leaves sessionId
        // null, which routes home below.
        kotlin.runCatching {
            sessionId = jsonObject.getString(sessionIdKey)
        }.onFailure {
            it.printStackTrace()
        }.getOrNull()

        // optInt gives 0 when sessionType is absent or not numeric, and that value is what
        // typeOfValue then maps.
        val sessionType = jsonObject.optInt(sessionTypeKey)
        // Copying the lambda-captured var into a val lets the null check smart-cast it.
        val messageId = sessionId
        if(messageId != null) {
            // An empty message carrying only the session id and type is enough for
            // openSessionFromMessage, which reads just those two fields.
            val message = MessageBuilder.createEmptyMessage(messageId, SessionTypeEnum.typeOfValue(sessionType), 0)
            openSessionFromMessage(message)
        } else {
            DeepLinkHandler.openHome(this)
        }
    }

    private fun handleAccountIntent(intent: Intent) {
        val chatAccount: String? = intent.getStringExtra(accountKey)
        // Both conditions must hold; a blank account or an av-chat-only intent does nothing.
        if (intent.hasExtra(fromNotificationKey) && !TextUtils.isEmpty(chatAccount)) {
            openSessionById(chatAccount!!)
        }
    }

    private fun handleNotifyContent(intent: Intent) {
        val intentContent: Any? = intent.getSerializableExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT")

        // Content that is not an ArrayList becomes null and goes home. Exactly one message opens
        // its session, and two or more open the recent list.
        val imMessages = intentContent as? java.util.ArrayList<*>
        if (imMessages == null || imMessages.isEmpty()) {
            DeepLinkHandler.openHome(this)
            return
        }
        if (imMessages.size == 1) {
            val broadcastMsg = imMessages.get(0)
            openSessionFromMessage(broadcastMsg as IMMessage)
        } else {
            RecentActivity.start(this)
        }
    }

    private fun openSessionFromMessage(broadcastMsg: IMMessage) {
        broadcastMsg.sessionType.run {
            // Only P2P messages open a chat; team messages go home, and any other type does
            // nothing, leaving the finished activity with no destination.
            when (this) {
                SessionTypeEnum.P2P -> {
                    openSessionById(broadcastMsg.sessionId)
                }
                SessionTypeEnum.Team -> DeepLinkHandler.openHome(this@ImRedirectActivity)
                else -> {}
            }
        }
    }

    private fun openSessionById(chatAccount: String) {

        // Loads the contact to build NimChatRelation. An empty list or a first entry without
        // userHash yields null and falls through the elvis to home, and a load error also goes
        // home.
        KaloApplication.getApp().getNimRepository().getContactUsersInfo(chatAccount).simpleSubscribeData({

            it.firstOrNull()
                    ?.takeIf { it.userHash != null }
                    ?.run {
                        userHash?.run {
                            SessionHelper.startP2PSession(this@ImRedirectActivity, chatAccount,
                                   NimChatRelation(userHash!!, followedYou, youFollowed,  isKol, kolLevel))
                        }
            } ?: DeepLinkHandler.openHome(this@ImRedirectActivity)
        }, {
            DeepLinkHandler.openHome(this@ImRedirectActivity)
        })
    }
}
