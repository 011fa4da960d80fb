package video.social.comunidad.kalo.rxhelpers

import io.reactivex.Single
import io.reactivex.functions.Function
import retrofit2.Response
import video.social.comunidad.kalo.KaloApplication
import video.social.comunidad.kalo.http.response.ErrorResponse
import video.social.comunidad.kalo.http.response.ResponseError
import video.social.comunidad.kalo.http.response.ResponseResult

/**
 * A successful HTTP answer becomes its body; any other fails with the ResponseError its error
 * body describes.
 */
class ResponseMapper<T> : Function<Response<T>, Single<ResponseResult<T>>> {

    override fun apply(response: Response<T>): Single<ResponseResult<T>> {
        val url = response.raw().request().url().toString()
        if (response.isSuccessful) {
            return Single.just(ResponseResult(response.body(), url))
        }
        return Single.error(errorOf(response))
    }
}

/**
 * The ResponseError of a failed HTTP answer: its code and the ErrorResponse in its body, if any.
 */
internal fun errorOf(response: Response<*>): ResponseError {
    val body = try {
        response.errorBody()?.string()?.let {
            KaloApplication.getApp().appComponent.moshi.adapter(ErrorResponse::class.java).fromJson(it)
        }
    } catch (e: Exception) {
        null
    }
    return ResponseError.fromResponse(response.code(), body, response.raw().request().url().toString())
}
