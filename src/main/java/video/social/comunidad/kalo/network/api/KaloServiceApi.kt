package video.social.comunidad.kalo.network.api

import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import video.social.comunidad.kalo.api.model.ApiResponse
import video.social.comunidad.kalo.invite.InviteData
import video.social.comunidad.kalo.retrofit.request.EditMyProfileRequest
import video.social.comunidad.kalo.retrofit.request.LoginRequest
import video.social.comunidad.kalo.retrofit.request.ProfileRequest
import video.social.comunidad.kalo.retrofit.request.ReferralRequest
import video.social.comunidad.kalo.retrofit.request.RegisterRequest
import video.social.comunidad.kalo.retrofit.request.SocialLoginRequest
import video.social.comunidad.kalo.retrofit.schema.KaloUser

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

    /** A user's profile as the requester sees it (follow state included). */
    @POST("v1/get_user_profile")
    fun getUserProfile(@Body request: ProfileRequest): Single<Response<ApiResponse<KaloUser>>>
}
