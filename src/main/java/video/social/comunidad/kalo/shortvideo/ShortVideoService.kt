/*
 * Declares the Retrofit HTTP endpoints for short-video assets. Each method is a GET on a path
 * relative to the shared Retrofit base URL, and its arguments are sent as the named query
 * parameters. Every call returns an RxJava Single of a full retrofit2.Response wrapping
 * ApiResponse. With that wrapping, a non-2xx status still arrives as a successful emission, so
 * callers must check the status themselves. The Single only errors on transport or conversion
 * failures. ShortVideoModule builds the implementation through Retrofit.create.
 */
package video.social.comunidad.kalo.shortvideo

import io.reactivex.Single
import video.social.comunidad.kalo.api.model.ApiResponse
import video.social.comunidad.kalo.retrofit.schema.VideoMediaResource
import video.social.comunidad.kalo.shortvideo.activity.selectmusic.AudioListData
import video.social.comunidad.kalo.shortvideo.http.response.ComposerConfig
import video.social.comunidad.kalo.shortvideo.http.response.OriginVideoData
import video.social.comunidad.kalo.shortvideo.http.response.TextLabel
import video.social.comunidad.kalo.shortvideo.http.response.VideosData

interface ShortVideoService {

    /**
     * This path is under v1, unlike most endpoints here. getAudioListByCategory uses the same
     * path, but this call sends it with no action, category or paging.
     */
    @retrofit2.http.GET("v1/audio_list")
    fun getAudioList(): Single<retrofit2.Response<ApiResponse<AudioListData>>>

    @retrofit2.http.GET("v2/composer_detail")
    fun getComposerDetail(@retrofit2.http.Query("id") id:Int): Single<retrofit2.Response<ApiResponse<ComposerConfig>>>

    /**
     * Four endpoints share the user_hash, page_number and pull_number triple: this one,
     * getMagicResources, getStickerResources and getStaticStickers.
     */
    @retrofit2.http.GET("v2/video_composer_configs")
    fun getComposerConfigs(
        @retrofit2.http.Query("user_hash") user_hash:String,
        @retrofit2.http.Query("page_number")page_number:Int,
        @retrofit2.http.Query("pull_number")pull_number:Int): Single<retrofit2.Response<ApiResponse<List<ComposerConfig>>>>

    /**
     * getMusicDetail and getMagicDetail take the same id parameter and decode the same
     * VideoMediaResource type; only the path differs.
     */
    @retrofit2.http.GET("v2/music_detail")
    fun getMusicDetail(
        @retrofit2.http.Query("id") id:Int): Single<retrofit2.Response<ApiResponse<VideoMediaResource>>>

    @retrofit2.http.GET("v2/magic_detail")
    fun getMagicDetail(
        @retrofit2.http.Query("id") id:Int): Single<retrofit2.Response<ApiResponse<VideoMediaResource>>>

    /**
     * Takes no parameters and decodes the whole list at once.
     */
    @retrofit2.http.GET("v2/video/text_label")
    fun getTextLabels(): Single<retrofit2.Response<ApiResponse<List<TextLabel>>>>

    @retrofit2.http.GET("v2/get_magic_resources")
    fun getMagicResources(
        @retrofit2.http.Query("user_hash") user_hash:String,
        @retrofit2.http.Query("page_number")page_number:Int,
        @retrofit2.http.Query("pull_number")pull_number:Int): Single<retrofit2.Response<ApiResponse<List<VideoMediaResource>>>>

    /**
     * Paging here uses the query names page and limit, not page_number and pull_number as
     * elsewhere. The keys must stay exactly as written.
     */
    @retrofit2.http.GET("v2/props_videos")
    fun getPropsVideos(
        @retrofit2.http.Query("props_type") props_type:String,
        @retrofit2.http.Query("props_id") props_id:Int,
        @retrofit2.http.Query("page") page:Int,
        @retrofit2.http.Query("limit") limit:Int
    ): Single<retrofit2.Response<ApiResponse<VideosData>>>

    /**
     * The sound is identified by audio_id rather than the plain id used by the detail endpoints.
     */
    @retrofit2.http.GET("v1/audio_detail")
    fun getAudioDetail(
        @retrofit2.http.Query("audio_id") audio_id:Int,
        @retrofit2.http.Query("page_number") page_number:Int,
        @retrofit2.http.Query("pull_number") pull_number:Int
    ): Single<retrofit2.Response<ApiResponse<OriginVideoData>>>

    /**
     * Shares the v1/audio_list path with getAudioList but decodes a List of VideoMediaResource
     * instead of AudioListData. A change to that path's response body affects the two methods
     * differently.
     */
    @retrofit2.http.GET("v1/audio_list")
    fun getAudioListByCategory(
        @retrofit2.http.Query("action") action:String,
        @retrofit2.http.Query("category") category:String,
        @retrofit2.http.Query("page_number") page_number:Int,
        @retrofit2.http.Query("pull_number") pull_number:Int): Single<retrofit2.Response<ApiResponse<List<VideoMediaResource>>>>

    @retrofit2.http.GET("v2/get_sticker_resources")
    fun getStickerResources(
        @retrofit2.http.Query("user_hash") user_hash:String,
        @retrofit2.http.Query("page_number")page_number:Int,
        @retrofit2.http.Query("pull_number")pull_number:Int): Single<retrofit2.Response<ApiResponse<List<VideoMediaResource>>>>
    /**
     * Takes the same paging triple as getStickerResources but targets a separate path.
     */
    @retrofit2.http.GET("v2/get_static_sticker")
    fun getStaticStickers(
        @retrofit2.http.Query("user_hash") user_hash:String,
        @retrofit2.http.Query("page_number")page_number:Int,
        @retrofit2.http.Query("pull_number")pull_number:Int
    ): Single<retrofit2.Response<ApiResponse<List<VideoMediaResource>>>>
}
