/*
 * Declares the backend's group endpoints for Retrofit, each a POST that returns a Single. Most
 * send a body, either a typed request or a map of field names; addAdmin sends its fields as query
 * parameters. Each answer arrives as a Retrofit Response around an ApiResponse, so an HTTP error
 * status comes back as a value to inspect rather than as an error of the Single. The map bodies
 * carry @JvmSuppressWildcards so that Java sees Map<String, Object>, since Retrofit rejects
 * wildcard parameter types.
 */
package video.social.comunidad.kalo.group_module

import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query
import video.social.comunidad.kalo.api.model.ApiResponse
import video.social.comunidad.kalo.group_module.data.GroupAdminRequest
import video.social.comunidad.kalo.group_module.data.GroupDetailVideos
import video.social.comunidad.kalo.group_module.data.GroupJoinOrExitRequest
import video.social.comunidad.kalo.group_module.data.GroupMemberRequest
import video.social.comunidad.kalo.group_module.data.GroupMemberResult
import video.social.comunidad.kalo.retrofit.request.GroupInfoRequest
import video.social.comunidad.kalo.retrofit.schema.FeedGroupInfo
import video.social.comunidad.kalo.retrofit.schema.GroupInfo

/**
 * The backend's group calls: a group and its videos, members and admins, joining and leaving,
 * creating and editing, and lists of groups.
 */
interface GroupService {

    /** Body: group_id, user_hash. */
    @POST("v1/group/info")
    fun getGroupInfo(@Body body: Map<String, @JvmSuppressWildcards Any?>): Single<Response<ApiResponse<GroupInfo>>>

    /** Body: group_id, offset, limit. */
    @POST("v1/group/videos")
    fun getGroupVideos(@Body body: Map<String, @JvmSuppressWildcards Any?>): Single<Response<ApiResponse<GroupDetailVideos>>>

    @POST("v1/group/list")
    fun getGroups(@Body request: GroupInfoRequest): Single<Response<ApiResponse<FeedGroupInfo>>>

    @POST("v1/group/members")
    fun getGroupMembers(@Body request: GroupMemberRequest): Single<Response<ApiResponse<GroupMemberResult>>>

    /**
     * Join and exit share one request type, and both answer with a GroupInfo.
     */
    @POST("v1/group/join")
    fun joinGroup(@Body request: GroupJoinOrExitRequest): Single<Response<ApiResponse<GroupInfo>>>

    @POST("v1/group/exit")
    fun exitGroup(@Body request: GroupJoinOrExitRequest): Single<Response<ApiResponse<GroupInfo>>>

    /**
     * Unlike remove_admin, which sends a GroupAdminRequest body, this call puts group_id and
     * user_hash in the URL query.
     */
    @POST("v1/group/add_admin")
    fun addAdmin(@Query("group_id") groupId: String, @Query("user_hash") userHash: String): Single<Response<ApiResponse<GroupInfo>>>

    @POST("v1/group/remove_admin")
    fun removeAdmin(@Body request: GroupAdminRequest): Single<Response<ApiResponse<GroupInfo>>>

    /**
     * Takes the same request as remove_admin: the group and the member's user hash.
     */
    @POST("v1/group/remove_member")
    fun removeMember(@Body request: GroupAdminRequest): Single<Response<ApiResponse<GroupInfo>>>

    /** Body: name. */
    @POST("v1/group/create")
    fun createGroup(@Body body: Map<String, @JvmSuppressWildcards Any?>): Single<Response<ApiResponse<GroupInfo>>>

    /** Body: group_id and any of name, intro, cover_link, image_binary (a new cover picture, in base64). */
    @POST("v1/group/edit")
    fun editGroup(@Body body: Map<String, @JvmSuppressWildcards Any?>): Single<Response<ApiResponse<GroupInfo>>>
}
