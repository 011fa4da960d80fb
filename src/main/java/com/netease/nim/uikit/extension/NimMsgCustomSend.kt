package com.netease.nim.uikit.extension

import android.content.Context
import com.netease.nim.uikit.business.session.expand
import com.netease.nim.uikit.extension.msg.CustomAttachment
import com.netease.nim.uikit.extension.msg.GroupAttrachment
import com.netease.nim.uikit.extension.msg.PicturePostAttrachment
import com.netease.nim.uikit.extension.msg.ProfileAttrachment
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import video.social.comunidad.kalo.retrofit.schema.GroupInfo
import video.social.comunidad.kalo.retrofit.schema.KaloUser
import video.social.comunidad.kalo.retrofit.schema.Video

/**
 * Sends share cards (a video or picture post, a group, a profile) to a user's chat, with the push
 * payload that tells the receiver's app where the message belongs. No account, no message.
 */
object NimMsgCustomSend {

    /** A video or picture post goes as the post card, the one the chat has a cell for. */
    fun sendMsgVideoShare(context: Context, account: String?, video: Video) =
            send(context, account, PicturePostAttrachment(video), "video")

    fun sendMsgGroupInfoShare(context: Context, account: String?, group: GroupInfo) =
            send(context, account, GroupAttrachment(group), "group")

    fun sendMsgProfileShare(context: Context, account: String?, user: KaloUser) =
            send(context, account, ProfileAttrachment(user), "profile")

    private fun send(context: Context, account: String?, attachment: CustomAttachment, type: String) {
        if (account.isNullOrEmpty()) return
        val message = MessageBuilder.createCustomMessage(account, SessionTypeEnum.P2P, attachment)
        message.expand(account)
        NIMClient.getService(MsgService::class.java).sendMessage(message, false)
    }
}
