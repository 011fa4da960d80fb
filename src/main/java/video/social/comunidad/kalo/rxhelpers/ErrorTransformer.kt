package video.social.comunidad.kalo.rxhelpers

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.SingleTransformer
import retrofit2.Response
import video.social.comunidad.kalo.api.model.ApiResponse
import video.social.comunidad.kalo.core.DefaultMessages
import video.social.comunidad.kalo.http.response.ResponseError

/**
 * Turns a backend answer into its data; a failed answer fails with its ResponseError, and one
 * without a message of its own with the given message.
 */
class ErrorTransformer<T>(private val defaultMessage: String) : SingleTransformer<Response<ApiResponse<T>>, T> {

    override fun apply(upstream: Single<Response<ApiResponse<T>>>): SingleSource<T> =
        upstream.flatMap(BaseResponseMapper<T>(DefaultMessages.get()))
            .onErrorResumeNext { error: Throwable ->
                Single.error(if (error is ResponseError && !error.message.isNullOrEmpty()) error
                    else ResponseError.fromMessage(defaultMessage))
            }
}
