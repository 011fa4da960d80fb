package video.social.comunidad.kalo.network.repository

import io.reactivex.Single
import retrofit2.Response
import video.social.comunidad.kalo.api.model.ApiResponse
import video.social.comunidad.kalo.network.api.KaloServiceApi
import video.social.comunidad.kalo.retrofit.schema.CheckInStatus

/**
 * The user's check-in state (daily streak and intraday check-ins), from the backend.
 */
class CheckInRepository(private val api: KaloServiceApi) {

    fun getCheckInStatus(userId: String?): Single<Response<ApiResponse<CheckInStatus>>> = api.getCheckInStatus(userId)
}
