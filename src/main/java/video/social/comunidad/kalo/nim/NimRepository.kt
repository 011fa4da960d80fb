package video.social.comunidad.kalo.nim

import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import video.social.comunidad.kalo.api.model.ApiResponse
import video.social.comunidad.kalo.nim.bean.RecentUserInfo

/**
 * The backend's IM contacts.
 */
interface NimRepository {

    /** The app users behind an IM account (its user id). */
    @GET("v1/im/contact_users_info")
    fun getContactUsersInfo(@Query("account") account: String): Single<Response<ApiResponse<List<RecentUserInfo>>>>
}
