/*
 * Group card attachment: packData copies the cover link, name, intro and id from a GroupInfo, and
 * parseData reads them back into the four public fields.
 */
package com.netease.nim.uikit.extension.msg

import org.json.JSONException
import org.json.JSONObject
import video.social.comunidad.kalo.retrofit.schema.GroupInfo

class GroupAttrachment( val groupInfo: GroupInfo?=null

) : CustomAttachment(CustomAttachmentType.GROUP_ATTACHMENT_TYPE) {

    companion object {
        private const val GROUP_COVER = "group_cover"
        private const val GROUP_TITLE = "group_title"
        private const val GROUP_DESC = "group_desc"
        private const val GROUP_ID = "group_id"
    }

    var groupCover: String? = null
    var groupTitle: String? = null
    var groupDesc: String? = null
    /**
     * Stays 0 until parseData runs; on a sending instance, read groupInfo instead.
     */
    var groupId: Int = 0

    @Throws(JSONException::class)
    override fun parseData(data: JSONObject) {
        groupCover = data.getString(GROUP_COVER)
        groupTitle = data.getString(GROUP_TITLE)
        groupDesc = data.getString(GROUP_DESC)
        groupId = data.getInt(GROUP_ID)

    }

    /**
     * With no groupInfo the data object is empty, and parseData on the receiving side throws on
     * the first getString.
     */
    override fun packData(): JSONObject {
        val jsonObject = JSONObject()
        if (groupInfo != null) {
            jsonObject.put(GROUP_COVER, groupInfo.coverLink)
            jsonObject.put(GROUP_TITLE, groupInfo.name)
            jsonObject.put(GROUP_DESC, groupInfo.intro)
            jsonObject.put(GROUP_ID, groupInfo.id)

        }

        return jsonObject
    }
}
