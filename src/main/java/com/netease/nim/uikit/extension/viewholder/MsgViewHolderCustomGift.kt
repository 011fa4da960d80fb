/*
 * Renders a gift chat message. inflateContentView looks up the views from msg_custom_gift, and
 * bindContentView, run for each message, shows the gift icon on one side by direction and fills
 * the text from a GiftAttachment. The lateinit views must be looked up before any bind.
 */
package com.netease.nim.uikit.extension.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import com.netease.nim.uikit.extension.msg.GiftAttachment
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum
import com.netease.uikit.R

class MsgViewHolderCustomGift(adapter: BaseMultiItemFetchLoadAdapter<*, *>):MsgViewHolderBase(adapter) {
    lateinit var tvContent:TextView
    lateinit var leftIv:ImageView
    lateinit var rightIv:ImageView
    lateinit var container:ConstraintLayout
    override fun bindContentView() {
        // Incoming messages show the right icon and outgoing ones the left. Both visibilities are
        // set every time because a reused holder keeps the previous message's state.
        if(message.direct == MsgDirectionEnum.In){
            leftIv.visibility = View.GONE
            rightIv.visibility = View.VISIBLE
        }else{
            rightIv.visibility = View.GONE
            leftIv.visibility =View.VISIBLE
        }
        val attachment = message.attachment as? GiftAttachment
        attachment?.let {
            // Falls back to giftMsgSendInfo's text when either the gift content or the sender
            // account is null or empty. For example, content "rose" with an empty account still
            // uses the fallback.
            val content = if(attachment.getGiftContent().isNullOrEmpty() || attachment.getGiftSendAccount().isNullOrEmpty()) attachment.giftMsgSendInfo?.gift_msg_content else attachment.getGiftContent()
            // When no text is found, tvContent is cleared.
            tvContent.text = content.orEmpty()
        }
    }

    override fun getContentResId(): Int = R.layout.msg_custom_gift

    override fun inflateContentView() {
        tvContent = findViewById(R.id.tvContent)
        leftIv = findViewById(R.id.ivGiftLeft)
        rightIv = findViewById(R.id.ivGiftRight)
        container = findViewById(R.id.container)
    }

    /**
     * 底图由layout文件控制
     */
    override fun leftBackground(): Int = 0

    /**
     * Returns 0, as leftBackground does.
     */
    override fun rightBackground(): Int = 0

}
