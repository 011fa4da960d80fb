/*
 * Sends IM-related analytics events through EventTracker. Each function builds a small parameter
 * map and tracks a single event. Nothing is sent when the context is null, and profile sharing is
 * also skipped when the user hash is null.
 */
package com.netease.nim.uikit.business.session.tracker

import android.content.Context

import com.netease.nim.uikit.api.model.NimChatRelation
import com.netease.nim.uikit.common.util.sys.TimeUtil
import com.netease.nim.uikit.extension.msg.GiftAttachment
import com.netease.nimlib.sdk.msg.model.IMMessage

import analytics.tracking.EventTracker
import analytics.tracking.TrackEvent

import video.social.comunidad.kalo.KaloApplication

object ImTrackerEvent {
    /**
     * 统计im列表点击
     * @param msg IMMessage
     */
    fun imListClick(context: Context?, msg: IMMessage, relation: NimChatRelation?) {
        val params = HashMap<String?, Any?>()
        // Gift attachments are tagged gift, and every other message, including one with no
        // attachment, counts as general.
        params["type"] = if (msg.attachment is GiftAttachment)  "gift" else "general"
        params["status"] ="read"


        // sender is set only when you follow the other user: friend if they also follow you,
        // following otherwise. If you don't follow them or the relation is null, the key is left
        // out.
        if(relation?.youfollow == true) {
            if (relation?.followyou == true) {
                params["sender"] = "friend"
            } else {
                params["sender"] = "following"
            }
        }

        context?.let {
            // latest holds the message time as formatted for display by TimeUtil, not the raw
            // timestamp.
            val time = TimeUtil.getTimeShowString(it, msg.time, true)
            params["latest"] = time
            EventTracker.instance.trackEvent(
                it,
                TrackEvent.im_list_click,
                params
            )
        }
    }

    fun imMsgClick(context: Context?, type: String) {
        context?.let {
            EventTracker.instance.trackEvent(
                it, TrackEvent.im_message_click,
                mapOf("type" to type)
            )
        }
    }

    /**
     * The caller chooses the event, so this one helper covers several send events that share the
     * type parameter.
     */
    fun imMsgSend(context: Context?, event: TrackEvent, type: String) {
        context?.let {
            EventTracker.instance.trackEvent(it, event, mapOf("type" to type))
        }
    }

    fun imMsgSendFailed(context: Context?, code: Int) {
        context?.let {
            EventTracker.instance.trackEvent(
                it, TrackEvent.im_send_message_failed,
                mapOf("im_failed_code" to code)
            )
        }
    }

    fun imShareProfile(context: Context?, userHash: String?) {
        if (userHash != null && context != null) {
            // Compares against the hash from the app's userHelper to mark the shared profile as
            // own or other.
            val userS =
                if (KaloApplication.getApp().appComponent.userHelper.userHash() == userHash) "own" else "other"
            EventTracker.instance.trackEvent(
                context, TrackEvent.profile_share_click,
                mapOf("user" to userS, "user_hash" to userHash, "way" to "im")
            )
        }
    }

    /**
     * As with imMsgSend, the caller supplies the event, and only the share path is attached.
     */
    fun imVideoShare(context: Context?, event: TrackEvent, path: String) {
        context?.let {
            EventTracker.instance.trackEvent(
                it,
                event,
                mapOf("path" to path)
            )
        }
    }
}
