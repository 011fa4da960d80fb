/*
 * Wraps NIM UIKit. init maps each of the app's five custom attachment classes to the view holder
 * that draws it. startP2PSession passes a chat opening through, together with the relation data
 * the app attaches.
 */
package video.social.comunidad.kalo.nim.session

import android.content.Context
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.api.model.NimChatRelation
import com.netease.nim.uikit.extension.msg.GiftAttachment
import com.netease.nim.uikit.extension.msg.GiftReplyAttachment
import com.netease.nim.uikit.extension.msg.GroupAttrachment
import com.netease.nim.uikit.extension.msg.PicturePostAttrachment
import com.netease.nim.uikit.extension.msg.ProfileAttrachment
import com.netease.nim.uikit.extension.viewholder.MsgViewHolderCustomGift
import com.netease.nim.uikit.extension.viewholder.MsgViewHolderCustomGroup
import com.netease.nim.uikit.extension.viewholder.MsgViewHolderCustomPicturePost
import com.netease.nim.uikit.extension.viewholder.MsgViewHolderCustomProfile
import com.netease.nim.uikit.extension.viewholder.MsgViewHolderCustomReply

/**
 * Opens chats, and gives the chat screens the app's message cells.
 */
object SessionHelper {

    /**
     * The registrations are global to NimUIKit and must be in place before a chat screen shows
     * these attachments. Each call pairs one attachment class with one holder class.
     */
    fun init() {
        NimUIKit.registerMsgItemViewHolder(GiftAttachment::class.java, MsgViewHolderCustomGift::class.java)
        NimUIKit.registerMsgItemViewHolder(GiftReplyAttachment::class.java, MsgViewHolderCustomReply::class.java)
        NimUIKit.registerMsgItemViewHolder(GroupAttrachment::class.java, MsgViewHolderCustomGroup::class.java)
        NimUIKit.registerMsgItemViewHolder(PicturePostAttrachment::class.java, MsgViewHolderCustomPicturePost::class.java)
        NimUIKit.registerMsgItemViewHolder(ProfileAttrachment::class.java, MsgViewHolderCustomProfile::class.java)
    }

    /**
     * The relation (user hash, follow flags and KOL data) travels into the chat with the account.
     * RecentActivity builds it from a RecentUserInfo row.
     */
    fun startP2PSession(context: Context, account: String, relation: NimChatRelation) =
            NimUIKit.startP2PSession(context, account, relation)
}
