/*
 * Declares the Retrofit endpoints used by the profile screens and the city picker. Each call
 * returns an RxJava Single of the raw Response around an ApiResponse envelope, so callers see the
 * HTTP status as well as the payload.
 */
package video.social.comunidad.kalo.profile

import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query
import video.social.comunidad.kalo.api.model.ApiResponse
import video.social.comunidad.kalo.retrofit.request.FollowAllRequest
import video.social.comunidad.kalo.retrofit.request.GetFriendRequest
import video.social.comunidad.kalo.retrofit.request.GetMyVideosRequest
import video.social.comunidad.kalo.retrofit.schema.Friend
import video.social.comunidad.kalo.retrofit.schema.KaloUser
import video.social.comunidad.kalo.retrofit.schema.Video

/**
 * The backend's profile calls: follows, follow lists, a user's posted and liked videos, and the
 * cities a profile can name.
 */
interface ProfileService {

    /**
     * Follow and unfollow take the same request and both answer with the target user, whose
     * youFollowed flag ProfileViewModel reads.
     */
    @POST("v1/follow")
    fun follow(@Body request: FollowAllRequest): Single<Response<ApiResponse<KaloUser>>>

    @POST("v1/unfollow")
    fun unfollow(@Body request: FollowAllRequest): Single<Response<ApiResponse<KaloUser>>>

    @POST("v1/followers")
    fun getFollowers(@Body request: GetFriendRequest): Single<Response<ApiResponse<List<Friend>>>>

    @POST("v1/followings")
    fun getFollowings(@Body request: GetFriendRequest): Single<Response<ApiResponse<List<Friend>>>>

    /**
     * Posted and liked videos share one request type, so the same paging fields drive both lists.
     */
    @POST("v1/get_my_videos")
    fun getMyVideos(@Body request: GetMyVideosRequest): Single<Response<ApiResponse<List<Video>>>>

    @POST("v1/get_liked_videos")
    fun getLikedVideos(@Body request: GetMyVideosRequest): Single<Response<ApiResponse<List<Video>>>>

    /**
     * This is the only call with a query parameter and no body.
     */
    @POST("v1/search_city")
    fun searchCity(@Query("keyword") keyword: String): Single<Response<ApiResponse<List<String>>>>
}
