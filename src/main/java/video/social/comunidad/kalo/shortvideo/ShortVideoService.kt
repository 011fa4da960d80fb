package video.social.comunidad.kalo.shortvideo

import l.a.r_2
import video.social.comunidad.kalo.api.model.ApiResponse
import video.social.comunidad.kalo.retrofit.schema.VideoMediaResource
import video.social.comunidad.kalo.shortvideo.activity.selectmusic.AudioListData
import video.social.comunidad.kalo.shortvideo.http.response.ComposerConfig
import video.social.comunidad.kalo.shortvideo.http.response.OriginVideoData
import video.social.comunidad.kalo.shortvideo.http.response.TextLabel
import video.social.comunidad.kalo.shortvideo.http.response.VideosData

interface ShortVideoService {

    /**
     * Shares the v1/audio_list path with getAudioListByCategory, but sends no query parameters and
     * is typed to return one AudioListData rather than a list.
     */
    @r.z.f_2("v1/audio_list")
    fun getAudioList(): r_2<r.r_2<ApiResponse<AudioListData>>>

    @r.z.f_2("v2/composer_detail")
    fun getComposerDetail(@r.z.r_2("id") id:Int): r_2<r.r_2<ApiResponse<ComposerConfig>>>

    /**
     * Takes the same user_hash, page_number and pull_number parameters as getMagicResources,
     * getStickerResources and getStaticStickers.
     */
    @r.z.f_2("v2/video_composer_configs")
    fun getComposerConfigs(
        @r.z.r_2("user_hash") user_hash:String,
        @r.z.r_2("page_number")page_number:Int,
        @r.z.r_2("pull_number")pull_number:Int): r_2<r.r_2<ApiResponse<List<ComposerConfig>>>>

    @r.z.f_2("v2/music_detail")
    fun getMusicDetail(
        @r.z.r_2("id") id:Int): r_2<r.r_2<ApiResponse<VideoMediaResource>>>

    @r.z.f_2("v2/magic_detail")
    fun getMagicDetail(
        @r.z.r_2("id") id:Int): r_2<r.r_2<ApiResponse<VideoMediaResource>>>

    @r.z.f_2("v2/video/text_label")
    fun getTextLabels(): r_2<r.r_2<ApiResponse<List<TextLabel>>>>

    @r.z.f_2("v2/get_magic_resources")
    fun getMagicResources(
        @r.z.r_2("user_hash") user_hash:String,
        @r.z.r_2("page_number")page_number:Int,
        @r.z.r_2("pull_number")pull_number:Int): r_2<r.r_2<ApiResponse<List<VideoMediaResource>>>>

    /**
     * Pages with page and limit, unlike the other paged calls here, which use page_number and
     * pull_number.
     */
    @r.z.f_2("v2/props_videos")
    fun getPropsVideos(
        @r.z.r_2("props_type") props_type:String,
        @r.z.r_2("props_id") props_id:Int,
        @r.z.r_2("page") page:Int,
        @r.z.r_2("limit") limit:Int
    ): r_2<r.r_2<ApiResponse<VideosData>>>

    @r.z.f_2("v1/audio_detail")
    fun getAudioDetail(
        @r.z.r_2("audio_id") audio_id:Int,
        @r.z.r_2("page_number") page_number:Int,
        @r.z.r_2("pull_number") pull_number:Int
    ): r_2<r.r_2<ApiResponse<OriginVideoData>>>

    /**
     * Same path as getAudioList. The added action, category and paging parameters go with a reply
     * typed as a list of resources, so the two declarations type one endpoint differently.
     */
    @r.z.f_2("v1/audio_list")
    fun getAudioListByCategory(
        @r.z.r_2("action") action:String,
        @r.z.r_2("category") category:String,
        @r.z.r_2("page_number") page_number:Int,
        @r.z.r_2("pull_number") pull_number:Int): r_2<r.r_2<ApiResponse<List<VideoMediaResource>>>>

    @r.z.f_2("v2/get_sticker_resources")
    fun getStickerResources(
        @r.z.r_2("user_hash") user_hash:String,
        @r.z.r_2("page_number")page_number:Int,
        @r.z.r_2("pull_number")pull_number:Int): r_2<r.r_2<ApiResponse<List<VideoMediaResource>>>>
    @r.z.f_2("v2/get_static_sticker")
    fun getStaticStickers(
        @r.z.r_2("user_hash") user_hash:String,
        @r.z.r_2("page_number")page_number:Int,
        @r.z.r_2("pull_number")pull_number:Int
    ): r_2<r.r_2<ApiResponse<List<VideoMediaResource>>>>
}
