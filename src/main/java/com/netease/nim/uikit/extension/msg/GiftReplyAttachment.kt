/*
 * Reply to a gift: the constructor's replyContent is sent under "gift_content", the same key
 * GiftAttachment uses, while parsing fills giftReplyContent instead, so a received reply leaves
 * replyContent null.
 */
package com.netease.nim.uikit.extension.msg

import org.json.JSONException
import org.json.JSONObject

class GiftReplyAttachment(val replyContent: String? = null) :
    CustomAttachment(CustomAttachmentType.GIFT_MSG_REPLY_TYPE) {

    var giftReplyContent: String? = null

    companion object {
        private const val GIFT_REPLY_CONTENT = "gift_content"
    }



    @Throws(JSONException::class)
    override fun parseData(data: JSONObject) {
        this.giftReplyContent = data.getString(GIFT_REPLY_CONTENT)
    }

    override fun packData(): JSONObject {
        val jsonObject = JSONObject()
        if ( replyContent!=null){
            jsonObject.put(GIFT_REPLY_CONTENT, replyContent)
        }

        return jsonObject
    }
}
