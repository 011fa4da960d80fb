/*
 * Carries a shared video inside a custom chat message as flat JSON. packData copies author and
 * video fields from the wrapped Video under fixed keys. parseData reads those keys back into the
 * mutable fields on the receiving side, so both methods must keep using the same constants.
 */
package com.netease.nim.uikit.extension.msg

import org.json.JSONObject

import video.social.comunidad.kalo.retrofit.schema.Video

/**
 * Type code 1 is passed to CustomAttachment. The video property is read only when packing; parsing
 * leaves it null.
 */
class VideoAttrachment(val video:Video? = null) :CustomAttachment(1) {
    var videoAuthorName:String? = null
    var videoAuthorAvator:String? = null
    var videoAuthorIskol:Int = 0
    var videoAuthorKaloLevel:Int = 0
    var videoTitle:String? = null
    var videoThumb:String? = null
    var videoId:Int = 0
    var userHash:String? = null

    /**
     * Returns an empty object when video is null. isKol becomes 1 or 0 so the other side can read
     * it with getInt.
     */
    override fun packData(): JSONObject {
        val data = JSONObject()
        video?.let {
            data.put(VIDEO_AUTHOR_NAME, video.userName)
            data.put(VIDEO_AUTHOR_AVATOR, video.profilePhotoUrl)
            data.put(VIDEO_AUTHOR_ISKOL, if(video.isKol) 1 else 0)
            data.put(VIDEO_AUTHOR_KALO_LEVEL, video.kolLevel)
            data.put(VIDEO_TITLE, video.title)
            data.put(VIDEO_THUMB, video.previewLink)
            data.put(VIDEO_ID, video.id)
            data.put(VIDEO_AUTHOR_HASH, video.userHash)
        }
        return data
    }

    /**
     * Throws JSONException if any key is missing. getInt also fails when a value cannot be read as
     * a number.
     */
    override fun parseData(data: JSONObject) {
        videoAuthorName = data.getString(VIDEO_AUTHOR_NAME)
        videoAuthorAvator = data.getString(VIDEO_AUTHOR_AVATOR)
        videoAuthorIskol = data.getInt(VIDEO_AUTHOR_ISKOL)
        videoAuthorKaloLevel = data.getInt(VIDEO_AUTHOR_KALO_LEVEL)
        videoTitle = data.getString(VIDEO_TITLE)
        videoThumb = data.getString(VIDEO_THUMB)
        videoId = data.getInt(VIDEO_ID)
        userHash = data.getString(VIDEO_AUTHOR_HASH)
    }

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
}
