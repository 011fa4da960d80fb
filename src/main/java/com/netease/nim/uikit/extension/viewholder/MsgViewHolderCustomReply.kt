/*
 * Renders a reply to a gift as a chat bubble. inflateContentView finds the container and text view
 * from msg_custom_gift_reply. bindContentView fills the text from a GiftReplyAttachment and styles
 * the bubble by direction, using the bubble drawables from the UIKit options. A message whose
 * attachment is not a GiftReplyAttachment leaves the views as they were.
 */
package com.netease.nim.uikit.extension.viewholder

import android.graphics.Color
import android.widget.LinearLayout
import android.widget.TextView

import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import com.netease.nim.uikit.common.util.sys.ScreenUtil
import com.netease.nim.uikit.extension.msg.GiftReplyAttachment
import com.netease.nim.uikit.impl.NimUIKitImpl
import com.netease.uikit.R

class MsgViewHolderCustomReply(adapter: BaseMultiItemFetchLoadAdapter<*, *>) :
    MsgViewHolderBase(adapter) {
    lateinit var content: TextView
    lateinit var container: LinearLayout

    override fun getContentResId(): Int = R.layout.msg_custom_gift_reply

    override fun inflateContentView() {
        container = findViewById(R.id.llContainer)
        content = findViewById(R.id.tvContent)
    }

    override fun bindContentView() {
        val attachment = message.attachment as? GiftReplyAttachment
        attachment?.let {
            // giftReplyContent wins over replyContent; if both are empty the text is cleared.
            if (!attachment.giftReplyContent.isNullOrEmpty()) {
                content.text = attachment.giftReplyContent
            } else if (!attachment.replyContent.isNullOrEmpty()) {
                content.text = attachment.replyContent
            } else {
                content.text = ""
            }
            // A received message gets the left bubble, black text and 15dp padding on the left. A
            // sent message mirrors this with the right bubble, white text and 15dp on the right.
            // Both branches set all three, so a recycled holder carries nothing over.
            if (isReceivedMessage()) {
                container.setBackgroundResource(NimUIKitImpl.getOptions().messageLeftBackground)
                // Padding is applied after the background because setBackgroundResource can
                // replace the view's padding with the drawable's own.
                container.setPadding(
                    ScreenUtil.dip2px(15f),
                    ScreenUtil.dip2px(8f),
                    ScreenUtil.dip2px(10f),
                    ScreenUtil.dip2px(8f)
                )
                content.setTextColor(Color.BLACK)
            } else {
                container.setBackgroundResource(NimUIKitImpl.getOptions().messageRightBackground)
                container.setPadding(
                    ScreenUtil.dip2px(10f),
                    ScreenUtil.dip2px(8f),
                    ScreenUtil.dip2px(15f),
                    ScreenUtil.dip2px(8f)
                )
                content.setTextColor(Color.WHITE)
            }
        }
    }
}
