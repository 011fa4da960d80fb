/*
 * Picture post card attachment, registered under GIFT_MSG_PICTURE_POST_TYPE: packData flattens a
 * Video's author and post fields into eight keys. parseData reads all eight back into the public
 * fields and throws JSONException if any one is missing.
 */
package com.netease.nim.uikit.extension.msg

import org.json.JSONException
import org.json.JSONObject
import video.social.comunidad.kalo.retrofit.schema.Video

class PicturePostAttrachment( val video: Video? = null,) : CustomAttachment(
    CustomAttachmentType.GIFT_MSG_PICTURE_POST_TYPE) {
    var videoAuthorName: String? = null
    var videoAuthorAvator: String? = null
    /**
     * Holds 1 or 0, because packData writes the Video's isKol boolean as an integer; for example,
     * isKol true is sent as 1.
     */
    var videoAuthorIskol: Int = 0
    var videoAuthorKaloLevel: Int = 0
    var videoTitle: String? = null
    var videoThumb: String? = null
    var videoId: Int = 0
    var userHash: String? = null

    companion object {
        private const val VIDEO_AUTHOR_NAME = "video_author_name"
        private const val VIDEO_AUTHOR_AVATOR = "video_author_avator"
        private const val VIDEO_AUTHOR_ISKOL = "video_author_iskol"
        private const val VIDEO_AUTHOR_KALO_LEVEL = "video_author_kalo_level"
        private const val VIDEO_TITLE = "video_title"
        private const val VIDEO_THUMB = "video_thumb"
        private const val VIDEO_ID = "video_id"
        private const val VIDEO_AUTHOR_HASH = "video_author_userhash"
    }

    @Throws(JSONException::class)
    override fun parseData(data: JSONObject) {
        videoAuthorName = data.getString(VIDEO_AUTHOR_NAME)
        videoAuthorAvator = data.getString(VIDEO_AUTHOR_AVATOR)
        // getInt also accepts a numeric string and converts it, but throws on other values, so a
        // field that is absent or not a number makes the whole attachment parse as null.
        videoAuthorIskol = data.getInt(VIDEO_AUTHOR_ISKOL)
        videoAuthorKaloLevel = data.getInt(VIDEO_AUTHOR_KALO_LEVEL)
        videoTitle = data.getString(VIDEO_TITLE)
        videoThumb = data.getString(VIDEO_THUMB)
        videoId = data.getInt(VIDEO_ID)
        userHash = data.getString(VIDEO_AUTHOR_HASH)
    }

    override fun packData(): JSONObject {
        val jsonObject = JSONObject()
        // Without a video the data object is empty; packData never sets the public fields, so on a
        // sending instance they keep their defaults.
        if (video != null) {
            jsonObject.put(VIDEO_AUTHOR_NAME, video.userName)
            jsonObject.put(VIDEO_AUTHOR_AVATOR, video.profilePhotoUrl)
            jsonObject.put(VIDEO_AUTHOR_ISKOL, if (video.isKol) 1 else 0)
            jsonObject.put(VIDEO_AUTHOR_KALO_LEVEL, video.kolLevel)
            jsonObject.put(VIDEO_TITLE, video.title)
            jsonObject.put(VIDEO_THUMB, video.previewLink)
            jsonObject.put(VIDEO_ID, video.id)
            jsonObject.put(VIDEO_AUTHOR_HASH, video.userHash)

        }

        return jsonObject
    }
}
