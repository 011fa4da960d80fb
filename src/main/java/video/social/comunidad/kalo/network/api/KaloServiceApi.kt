/*
 * Declares the backend's HTTP endpoints for Retrofit, which builds the implementation and resolves
 * each relative path against the base URL. Most calls return Single<Response<ApiResponse<T>>>, so
 * any HTTP status reaches the caller as a Response value whose body is null on an error status,
 * while transport or conversion failures still error the Single. The few typed as Single or
 * Observable of a bare ApiResponse instead fail with an HttpException on a non-2xx status, and get
 * and post wrap every outcome in a Result. Bodies are either request classes or plain maps run
 * through the converter, and a @Query argument passed as null is left out of the URL.
 * CheckInRepository and ExchangeRateApi take this interface and forward its calls.
 */
package video.social.comunidad.kalo.network.api

import io.reactivex.Observable
import io.reactivex.Single
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.adapter.rxjava2.Result
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import video.social.comunidad.kalo.api.model.ApiResponse
import video.social.comunidad.kalo.invite.InviteData
import video.social.comunidad.kalo.photopicker.views.SearchHashtagResult
import video.social.comunidad.kalo.retrofit.request.EditMyProfileRequest
import video.social.comunidad.kalo.retrofit.request.GetVideosRequest
import video.social.comunidad.kalo.nim.bean.RecentUserInfo
import video.social.comunidad.kalo.retrofit.baseresponse.ExchangeRateResponse
import video.social.comunidad.kalo.retrofit.request.ProfileRequest
import video.social.comunidad.kalo.retrofit.request.WithDrawRequest
import video.social.comunidad.kalo.retrofit.request.LoginRequest
import video.social.comunidad.kalo.retrofit.request.ReferralRequest
import video.social.comunidad.kalo.retrofit.request.RegisterRequest
import video.social.comunidad.kalo.retrofit.request.SocialLoginRequest
import video.social.comunidad.kalo.hashtags.HashtagExhibitionData
import video.social.comunidad.kalo.retrofit.schema.EventVideosResult
import video.social.comunidad.kalo.retrofit.schema.FeaturedEvents
import video.social.comunidad.kalo.retrofit.schema.FeedVideoBean
import video.social.comunidad.kalo.retrofit.schema.KaloUser
import video.social.comunidad.kalo.retrofit.schema.NotificationGroupRecords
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
import video.social.comunidad.kalo.retrofit.schema.UploadVideoResult
import video.social.comunidad.kalo.retrofit.schema.Video
import video.social.comunidad.kalo.retrofit.schema.VideoComment
import video.social.comunidad.kalo.retrofit.schema.VideoCategory
import video.social.comunidad.kalo.videodetail.VideoRelation
import video.social.comunidad.kalo.search.SearchResult
import video.social.comunidad.kalo.video.feeds.NoIntrestingRequest
import video.social.comunidad.kalo.video.nearby.NearbyResult
import video.social.comunidad.kalo.video.newtrending.NewTrendingContent
import video.social.comunidad.kalo.video.newtrending.NewTrendingRecommendInfo
import video.social.comunidad.kalo.retrofit.schema.Balance
import video.social.comunidad.kalo.retrofit.schema.Banner
import video.social.comunidad.kalo.retrofit.schema.ChallengeStatus
import video.social.comunidad.kalo.retrofit.schema.CheckInResult
import video.social.comunidad.kalo.retrofit.schema.CheckInStatus
import video.social.comunidad.kalo.retrofit.schema.ClaimChallenge
import video.social.comunidad.kalo.retrofit.schema.DailyTask
import video.social.comunidad.kalo.retrofit.schema.WithDrawDetail
import video.social.comunidad.kalo.retrofit.schema.WithDrawHistoryDetail
import video.social.comunidad.kalo.retrofit.schema.WithDrawId

/**
 * The backend's API, relative to the base URL (AppConfig.getBaseUrl).
 */
interface KaloServiceApi {

    /**
     * register, login, socialLogin and editMyProfile all answer with the same
     * ApiResponse<KaloUser> envelope, so one handler type can read the user from any of them.
     */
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

    /**
     * Overloaded with the Map-bodied likeVideo further down: both POST to v1/like_video and Kotlin
     * picks by argument type, a LikeRequest here yielding a VideoRelation, a Map there yielding
     * Any.
     */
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

    /**
     * getGiftList and getCommentStickers are POSTs with no body parameter, so Retrofit sends an
     * empty request body.
     */
    @POST("v1/gift_list")
    fun getGiftList(): Single<Response<ApiResponse<List<GiftItem>>>>

    /**
     * Overloaded with the query-parameter sendTip at the end; both hit v1/send_tip, this one
     * sending its fields as a converted body, the other in the URL.
     */
    @POST("v1/send_tip")
    fun sendTip(@Body request: Map<String, @JvmSuppressWildcards Any?>): Single<Response<ApiResponse<VideoComment>>>

    @POST("v1/add_token")
    fun addToken(@Body request: Map<String, @JvmSuppressWildcards Any?>): Single<Response<ApiResponse<Token>>>

    @POST("v1/comment_stickers")
    fun getCommentStickers(): Single<Response<ApiResponse<List<CommentSticker>>>>

    @POST("v1/collect_sticker")
    fun collectSticker(@Body request: StickerRequest): Single<Response<ApiResponse<CommentSticker>>>
    @GET("v1/nearby_videos")
    fun getNearbyVideos(@Query("page") page: Int, @Query("recommend") recommend: Boolean,
                        @Query("latitude") latitude: Double?, @Query("longitude") longitude: Double?): Single<Response<ApiResponse<NearbyResult>>>

    @GET("v1/nearby_users")
    fun getNearbyUsers(@Query("page") page: Int, @Query("latitude") latitude: Double?,
                       @Query("longitude") longitude: Double?): Single<Response<ApiResponse<List<KaloUser>>>>

    @GET("v1/new_trending")
    fun getNewTrending(@Query("page") page: Int, @Query("offset") offset: Int): Single<Response<ApiResponse<NewTrendingContent>>>

    /**
     * offset and limit page the list; offset 20 with limit 10 requests
     * v1/new_trending/recommend_users?offset=20&limit=10.
     */
    @GET("v1/new_trending/recommend_users")
    fun getNewTrendingRecommendUsers(@Query("offset") offset: Int, @Query("limit") limit: Int): Single<Response<ApiResponse<NewTrendingRecommendInfo>>>

    /**
     * follow, unfollow, likeVideo and unlikeVideo here take a Map<String, String> body and type
     * the answer's payload as Any.
     */
    @POST("v1/follow")
    fun follow(@Body request: Map<String, String>): Single<Response<ApiResponse<Any>>>

    @POST("v1/unfollow")
    fun unfollow(@Body request: Map<String, String>): Single<Response<ApiResponse<Any>>>

    @POST("v1/like_video")
    fun likeVideo(@Body request: Map<String, String>): Single<Response<ApiResponse<Any>>>

    @POST("v1/unlike_video")
    fun unlikeVideo(@Body request: Map<String, String>): Single<Response<ApiResponse<Any>>>

    @GET("v1/event_detail")
    fun getEventDetail(@Query("hash_tag") hashTag: String): Single<Response<ApiResponse<FeaturedEvents>>>

    @GET("v1/event_videos")
    fun getEventVideos(@Query("hash_tag") hashTag: String, @Query("page") page: Int,
                       @Query("limit") limit: Int): Single<Response<ApiResponse<EventVideosResult>>>

    @GET("v1/hashtag_exhibition")
    fun getHashtagExhibition(@Query("hash_tag") hashTag: String, @Query("type") type: Int): Single<Response<ApiResponse<HashtagExhibitionData>>>

    /**
     * A null lastFeedTimestamp leaves last_feed_timestamp out of the URL entirely instead of
     * sending an empty value.
     */
    @GET("v1/follow_feed")
    fun getFollowFeed(@Query("last_feed_timestamp") lastFeedTimestamp: String?): Single<Response<ApiResponse<FeedVideoBean>>>

    /**
     * Unlike the other paged calls, page is a String here and is sent as given.
     */
    @GET("v1/search/hashtags")
    fun searchHashTags(@Query("key") key: String, @Query("page") page: String): Single<Response<ApiResponse<List<SearchHashtagResult>>>>

    @GET("v1/search/users")
    fun searchUsers(@Query("key") key: String, @Query("offset") offset: Int, @Query("limit") limit: Int): Single<Response<ApiResponse<SearchResult>>>

    /**
     * Returns an Observable of the bare ApiResponse, without Response, so an HTTP error status
     * arrives as an HttpException in onError rather than as a value.
     */
    @POST("v1/videos")
    fun getVideos(@Body request: GetVideosRequest): Observable<ApiResponse<List<Video>>>

    /** The user is not interested in this suggested user, who is suggested no more. */
    @POST("v1/not_interested")
    fun notInterested(@Body request: NoIntrestingRequest): Single<Response<ApiResponse<Any>>>

    /** Explore's categories after Featured (their keys are getVideos' categories). */
    @GET("v1/video_categories")
    fun getVideoCategories(): Single<Response<ApiResponse<List<VideoCategory>>>>
    /** A user's profile as the requester sees it (follow state included). */
    @POST("v1/get_user_profile")
    fun getUserProfile(@Body request: ProfileRequest): Single<Response<ApiResponse<KaloUser>>>

    /** The user's notifications, newest first: limit of those older than offsetTime (the newest when empty). */
    @GET("v1/notifications")
    fun getSystemNotifications(@Query("user_id") userId: String?, @Query("limit") limit: Int,
                               @Query("offset_time") offsetTime: String): Single<Response<ApiResponse<NotificationGroupRecords>>>

    /**
     * user_id and rating go in the query of a POST with no body; with no Response wrapper, a
     * non-2xx status errors the Single.
     */
    @POST("v1/submit_rating")
    fun submitRating(@Query("user_id") userId: String, @Query("rating") rating: Int): Single<ApiResponse<Any>>

    /**
     * ExchangeRateApi maps this Single to its data field; an HTTP error status errors the Single
     * instead of emitting.
     */
    @GET("v1/exchange_rates")
    fun exchangeRates(): Single<ApiResponse<ExchangeRateResponse>>

    /** The users the signed-in user and they follow each other, a page at a time (from 0). */
    @GET("v1/im/friend_relation_users")
    fun getFriendRelationUser(@Query("page") page: Int, @Query("page_size") pageSize: Int): Single<Response<ApiResponse<List<RecentUserInfo>>>>

    /** The users the signed-in user follows who do not follow back. */
    @GET("v1/im/follow_relation_users")
    fun getFollowRelationUser(@Query("page") page: Int, @Query("page_size") pageSize: Int): Single<Response<ApiResponse<List<RecentUserInfo>>>>

    /** The web page's own requests: any path of the API, answered as they come. */
    @GET("{version}/{path}")
    fun get(@Path("version") apiVersion: String, @Path("path", encoded = true) path: String,
            @QueryMap params: Map<String, String>): Single<Result<ResponseBody>>

    /**
     * Pairs with get above: encoded = true keeps slashes in path, so version "v1" with path
     * "im/follow_relation_users" makes v1/im/follow_relation_users instead of escaping the slash
     * as %2F. The RequestBody is sent as handed in, and the Result holds either the raw response,
     * whatever its status, or the failure, so the Single does not error on them.
     */
    @POST("{version}/{path}")
    fun post(@Path("version") apiVersion: String, @Path("path", encoded = true) path: String,
             @Body body: RequestBody): Single<Result<ResponseBody>>
    // Rewards (the REWARD tab), wallet and withdraw.

    @GET("v1/balance")
    fun getBalance(): Single<Response<ApiResponse<Balance>>>

    /**
     * getChallengeStatus, getDailyTask, checkIn and submitCheckIn return Observable<ApiResponse>
     * without Response, so HTTP errors reach onError, while the neighbouring Single<Response>
     * calls surface them as values.
     */
    @GET("v1/challenge_status")
    fun getChallengeStatus(@Query("user_id") userId: String?): Observable<ApiResponse<ChallengeStatus>>

    @GET("v1/daily_task")
    fun getDailyTask(@Query("user_id") userId: String?): Observable<ApiResponse<DailyTask>>

    /**
     * CheckInRepository passes this call through unchanged.
     */
    @GET("v1/check_in/status")
    fun getCheckInStatus(@Query("user_id") userId: String?): Single<Response<ApiResponse<CheckInStatus>>>

    @POST("v1/check_in")
    fun checkIn(@Query("user_id") userId: String?): Observable<ApiResponse<CheckInResult>>

    /**
     * submit goes in the query as the text true or false; with a null userId only ?submit=true is
     * sent.
     */
    @POST("v1/check_in/submit")
    fun submitCheckIn(@Query("user_id") userId: String?, @Query("submit") submit: Boolean): Observable<ApiResponse<Any>>

    /**
     * taskName is a non-null String, so task is always in the URL, while a null userId is dropped.
     */
    @POST("v1/challenge/claim")
    fun claimChallenge(@Query("user_id") userId: String?, @Query("task") taskName: String): Single<Response<ApiResponse<ClaimChallenge>>>

    /**
     * Identifies the user by user_hash rather than user_id, unlike the other reward calls.
     */
    @POST("v1/reward/claim")
    fun claimReward(@Query("user_hash") userHash: String?, @Query("reward_action") rewardAction: String): Single<Response<ApiResponse<Any>>>

    @GET("v1/banners")
    fun getBanners(@Query("type") type: Int): Single<Response<ApiResponse<List<Banner>>>>

    /**
     * Among the reward and withdraw calls this is the only one with a request body; the others
     * send queries or nothing.
     */
    @POST("v1/withdraw")
    fun withdraw(@Body request: WithDrawRequest): Single<Response<ApiResponse<WithDrawId>>>

    @GET("v1/withdraw/history")
    fun getWithdrawHistory(): Single<Response<ApiResponse<List<WithDrawHistoryDetail>>>>

    /**
     * Takes the id as a query parameter, e.g. v1/withdraw/detail?id=42, not as a path segment.
     */
    @GET("v1/withdraw/detail")
    fun getWithdrawDetail(@Query("id") id: Int): Single<Response<ApiResponse<WithDrawDetail>>>

    /** A gift to a video: number of the gift of this type, costing amount coins, from the tipper. */
    @POST("v1/send_tip")
    fun sendTip(@Query("video_id") videoId: Int, @Query("user_hash") userHash: String?, @Query("number") number: Int,
                @Query("amount") amount: Float, @Query("type") type: String?,
                @Query("tipper_hash") tipperHash: String?): Single<Response<ApiResponse<VideoComment>>>

    /** Posts a video (part "video", with "cover") or a photo post ("pictures"), with its caption, group and sound. */
    @Multipart
    @POST("v1/upload_video")
    fun uploadVideo(@PartMap fields: Map<String, @JvmSuppressWildcards RequestBody>,
                    @Part files: List<MultipartBody.Part>): Single<Response<ApiResponse<UploadVideoResult>>>
}
