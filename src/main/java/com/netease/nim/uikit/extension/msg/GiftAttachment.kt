/*
 * Gift message attachment. Outgoing gifts are built from a GiftMsgSendInfo passed to the
 * constructor, while incoming ones are filled by parseData into three private strings that the
 * getters return.
 */
package com.netease.nim.uikit.extension.msg

import org.json.JSONException
import org.json.JSONObject

class GiftAttachment( val giftMsgSendInfo: GiftMsgSendInfo? =null) :
    CustomAttachment(CustomAttachmentType.GIFT_MSG_TYPE) {
    private var giftContent: String? = null
    private var giftSendAccount: String? = null
    private var giftReceiveAccount: String? = null

    companion object {
        private const val GIFT_CONTENT = "gift_content"
        private const val GIFT_SEND_ACCOUNT = "gift_send_account"
        private const val GIFT_RECEIVE_ACCOUNT = "gift_receive_account"
    }

    @Throws(JSONException::class)
    override fun parseData(data: JSONObject) {
        this.giftContent = data.getString(GIFT_CONTENT)
        this.giftSendAccount = data.getString(GIFT_SEND_ACCOUNT)
        this.giftReceiveAccount = data.getString(GIFT_RECEIVE_ACCOUNT)
    }

    /**
     * Only giftMsgSendInfo feeds the outgoing JSON, so values set through the setters or read by
     * parseData are not sent. With no info the data object is empty, and parseData on the
     * receiving side then throws on getString, so the parser yields null.
     */
    override fun packData(): JSONObject {
        val object2 = JSONObject()
        if (this.giftMsgSendInfo!=null){
            object2.put(GIFT_CONTENT, giftMsgSendInfo.gift_msg_content)
            object2.put(GIFT_SEND_ACCOUNT, giftMsgSendInfo.gift_msg_send_account)
            object2.put(GIFT_RECEIVE_ACCOUNT, giftMsgSendInfo.gift_msg_receive_account)

        }

        return object2
    }

    /**
     * Null until parseData or the matching setter runs.
     */
    fun getGiftContent():String?{
        return  giftContent
    }
    fun getGiftSendAccount():String?{
        return  giftSendAccount
    }
    fun getGiftReceiveAccount():String?{
        return  giftReceiveAccount
    }
    fun setGiftContent(giftContent: String?){
        this.giftContent = giftContent
    }
    fun setGiftSendAccount(giftSendAccount: String?){
        this.giftSendAccount = giftSendAccount
    }
    fun setGiftReceiveAccount(giftReceiveAccount: String?){
        this.giftReceiveAccount = giftReceiveAccount
    }


}
