/*
 * Turns a message's attachment JSON into one of the custom attachment classes, and builds that
 * JSON for sending. The envelope holds an integer "type", which picks the class, and a "data"
 * object, which the chosen class reads through fromJson. packData in the companion writes the same
 * two keys. CustomAttachment.toJson calls it, so sending and parsing share one layout.
 */
package com.netease.nim.uikit.extension.msg

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser
import org.json.JSONObject
import logging.core.Logger2 as Logger

class CustomAttachParser : MsgAttachmentParser {
    override fun parse(json: String?): MsgAttachment? {
        Logger.tag("nim_msg_info").log("msg info : $json")
        try {
            var jsonObject = JSONObject(json)
            val type = jsonObject.getInt(KEY_TYPE)
            val data = jsonObject.getJSONObject(KEY_DATA)
            var attachment: CustomAttachment? = null
            // Type codes other than the six listed leave attachment null, so parse returns null;
            // for example, type 7 with any data yields no attachment.
            when (type) {
                CustomAttachmentType.VIDEO_ATTACHMENT_TYPE -> attachment = VideoAttrachment()
                CustomAttachmentType.PROFILE_ATTACHMENT_TYPE -> attachment = ProfileAttrachment()
                CustomAttachmentType.GROUP_ATTACHMENT_TYPE -> attachment = GroupAttrachment()
                CustomAttachmentType.GIFT_MSG_TYPE -> attachment = GiftAttachment()
                CustomAttachmentType.GIFT_MSG_REPLY_TYPE -> attachment = GiftReplyAttachment()
                CustomAttachmentType.GIFT_MSG_PICTURE_POST_TYPE -> attachment =
                    PicturePostAttrachment()
                else -> {}
            }
            // A missing or wrongly typed field in data throws here, and the catch then makes parse
            // return null as well.
            attachment?.fromJson(data)
            return attachment
        } catch (e: Exception) {
            // A malformed or incomplete message is no attachment.
            return null
        }
    }

    companion object {
        private const val KEY_TYPE = "type"
        private const val KEY_DATA = "data"
        fun packData(type: Int, data: JSONObject): String {
            val jsonObject = JSONObject()
            jsonObject.put(KEY_TYPE, type)
            jsonObject.put(KEY_DATA, data)
            return jsonObject.toString()
        }
    }
}
