package video.social.comunidad.kalo.rxhelpers

import io.reactivex.Single
import io.reactivex.functions.Function
import retrofit2.Response
import video.social.comunidad.kalo.api.model.ApiResponse
import video.social.comunidad.kalo.core.DefaultMessages
import video.social.comunidad.kalo.http.response.ErrorResponse
import video.social.comunidad.kalo.http.response.ResponseError

/**
 * The data of a successful backend answer; a failed HTTP answer, an answer whose status is false,
 * or one without data fails with a ResponseError.
 */
class BaseResponseMapper<T>(private val messages: DefaultMessages) : Function<Response<ApiResponse<T>>, Single<T>> {

    override fun apply(response: Response<ApiResponse<T>>): Single<T> {
        if (!response.isSuccessful) {
            return Single.error(errorOf(response))
        }
        val url = response.raw().request().url().toString()
        val body = response.body()
        if (body != null && !body.success) {
            val error = body.error
            return Single.error(ResponseError.fromResponse(error?.code ?: body.code,
                    ErrorResponse(error?.code ?: body.code, error?.message), url))
        }
        val data = body?.data ?: return Single.error(ResponseError.fromMessage(messages.fallbackMessage(), url))
        return Single.just(data)
    }
}
