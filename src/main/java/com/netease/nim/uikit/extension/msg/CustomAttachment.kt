/*
 * Base for custom attachments: each subclass reads its fields from the data object in parseData
 * and writes them in packData, and toJson wraps that result with the fixed type code.
 */
package com.netease.nim.uikit.extension.msg

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment
import org.json.JSONException
import org.json.JSONObject

abstract class CustomAttachment internal constructor(  private val type: Int) :
    MsgAttachment {


    @Throws(JSONException::class)
    abstract fun parseData(data: JSONObject)

    abstract fun packData(): JSONObject

    @Throws(JSONException::class)
    fun fromJson(data: JSONObject) {
        parseData(data)
    }

    override fun toJson(send: Boolean): String {
        return CustomAttachParser.packData(type, packData())
    }


}
