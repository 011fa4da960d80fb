package video.social.comunidad.kalo.network.api

import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import video.social.comunidad.kalo.api.model.ApiResponse
import video.social.comunidad.kalo.invite.InviteData
import video.social.comunidad.kalo.retrofit.request.EditMyProfileRequest
import video.social.comunidad.kalo.retrofit.request.LoginRequest
import video.social.comunidad.kalo.retrofit.request.ReferralRequest
import video.social.comunidad.kalo.retrofit.request.RegisterRequest
import video.social.comunidad.kalo.retrofit.request.SocialLoginRequest
import video.social.comunidad.kalo.retrofit.schema.KaloUser
import video.social.comunidad.kalo.retrofit.request.GetSpecificVideosRequest
import video.social.comunidad.kalo.retrofit.request.LikeRequest
import video.social.comunidad.kalo.retrofit.request.ReplyCommentRequest
import video.social.comunidad.kalo.retrofit.request.StickerRequest
import video.social.comunidad.kalo.retrofit.request.TipLIst123Request
import video.social.comunidad.kalo.retrofit.schema.Comment
import video.social.comunidad.kalo.retrofit.schema.CommentSticker
import video.social.comunidad.kalo.retrofit.schema.FollowRelationShip
import video.social.comunidad.kalo.retrofit.schema.GiftItem
import video.social.comunidad.kalo.retrofit.schema.RanksRes
import video.social.comunidad.kalo.retrofit.schema.Token
import video.social.comunidad.kalo.retrofit.schema.Video
import video.social.comunidad.kalo.retrofit.schema.VideoComment
import video.social.comunidad.kalo.videodetail.VideoRelation

/**
 * The backend's API, relative to the base URL (AppConfig.getBaseUrl).
 */
interface KaloServiceApi {

    @POST("v1/register")
    fun register(@Body request: RegisterRequest): Single<Response<ApiResponse<KaloUser>>>

    @POST("v1/login")
    fun login(@Body request: LoginRequest): Single<Response<ApiResponse<KaloUser>>>

    @POST("v2/login_user_media")
    fun socialLogin(@Body request: SocialLoginRequest): Single<Response<ApiResponse<KaloUser>>>

    @POST("v1/edit_my_profile")
    fun editMyProfile(@Body request: EditMyProfileRequest): Single<Response<ApiResponse<KaloUser>>>

    @POST("v2/user_invite")
    fun userInvite(@Body request: ReferralRequest): Single<Response<ApiResponse<InviteData>>>

    @POST("v1/password/send_code")
    fun sendResetCode(@Body request: Map<String, String>): Single<Response<ApiResponse<Any>>>

    @POST("v1/password/check_code")
    fun checkResetCode(@Body request: Map<String, String>): Single<Response<ApiResponse<Any>>>

    @POST("v1/password/reset")
    fun resetPassword(@Body request: Map<String, String>): Single<Response<ApiResponse<Any>>>

    @POST("v1/get_specific_videos")
    fun getSpecificVideos(@Body request: GetSpecificVideosRequest): Single<Response<ApiResponse<List<Video>>>>

    @POST("v1/video_relation")
    fun getVideoRelation(@Body request: Map<String, @JvmSuppressWildcards Any?>): Single<Response<ApiResponse<VideoRelation>>>

    @POST("v1/video_view")
    fun addVideoView(@Body request: Map<String, @JvmSuppressWildcards Any?>): Single<Response<ApiResponse<Any>>>

    @POST("v1/like_video")
    fun likeVideo(@Body request: LikeRequest): Single<Response<ApiResponse<VideoRelation>>>

    @POST("v1/follow_user")
    fun followUser(@Body request: Map<String, @JvmSuppressWildcards Any?>): Single<Response<ApiResponse<FollowRelationShip>>>

    @POST("v1/get_video_comments")
    fun getVideoComments(@Body request: Map<String, @JvmSuppressWildcards Any?>): Single<Response<ApiResponse<VideoComment>>>

    @POST("v1/comment_replies")
    fun getCommentReplies(@Body request: Map<String, @JvmSuppressWildcards Any?>): Single<Response<ApiResponse<List<Comment>>>>

    @POST("v1/make_comment")
    fun makeComment(@Body request: Map<String, @JvmSuppressWildcards Any?>): Single<Response<ApiResponse<Comment>>>

    @POST("v1/reply_comment")
    fun replyComment(@Body request: ReplyCommentRequest): Single<Response<ApiResponse<Comment>>>

    @POST("v1/delete_comment")
    fun deleteComment(@Body request: Map<String, @JvmSuppressWildcards Any?>): Single<Response<ApiResponse<Any>>>

    @POST("v1/like_comment")
    fun likeComment(@Body request: Map<String, @JvmSuppressWildcards Any?>): Single<Response<ApiResponse<Comment>>>

    @POST("v1/tip_list_123")
    fun fetchTipList123(@Body request: TipLIst123Request): Single<Response<ApiResponse<RanksRes>>>

    @POST("v1/video_ranks")
    fun getVideoRanks(@Body request: Map<String, @JvmSuppressWildcards Any?>): Single<Response<ApiResponse<RanksRes>>>

    @POST("v1/gift_list")
    fun getGiftList(): Single<Response<ApiResponse<List<GiftItem>>>>

    @POST("v1/send_tip")
    fun sendTip(@Body request: Map<String, @JvmSuppressWildcards Any?>): Single<Response<ApiResponse<VideoComment>>>

    @POST("v1/add_token")
    fun addToken(@Body request: Map<String, @JvmSuppressWildcards Any?>): Single<Response<ApiResponse<Token>>>

    @POST("v1/comment_stickers")
    fun getCommentStickers(): Single<Response<ApiResponse<List<CommentSticker>>>>

    @POST("v1/collect_sticker")
    fun collectSticker(@Body request: StickerRequest): Single<Response<ApiResponse<CommentSticker>>>
}

