package video.social.comunidad.kalo.data.http.interceptor

import android.text.TextUtils
import com.squareup.moshi.Moshi
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Response
import okhttp3.ResponseBody
import timber.log.Timber
import video.social.comunidad.kalo.data.http.EmptyResponse
import video.social.comunidad.kalo.data.http.response.KaloResponseError
import video.social.comunidad.kalo.user.helper.UserHelperAction

class ErrorResponseInterceptor(
    private val moshi: Moshi,
    private val userHelperAction: UserHelperAction
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())

        val contentTypeHeader = response.header("content-type")
        // Responses that are neither text nor JSON are returned untouched, so their bodies are never
        // read into memory as a string.
        if (!TextUtils.isEmpty(contentTypeHeader)) {
            val contentType = MediaType.parse(contentTypeHeader)
            if (contentType != null && contentType.type() != "text" &&
                !contentType.subtype().contains("json")
            ) return response
        }

        // This consumes the body, so every text or JSON response must be rebuilt from this string
        // before returning.
        val string = response.body()?.string()
        try {
            // Non-JSON or differently shaped bodies give null here and are passed on unchanged.
            val nullableResponse = try {
                moshi.adapter(EmptyResponse::class.java).fromJson(string)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            val errorResponse: KaloResponseError? = nullableResponse?.error
            // Error code 1005 logs out, but the response still goes to the caller.
            if (errorResponse?.code == 1005) {
                userHelperAction.logout()
            }
        } catch (t: Exception) {
            Timber.e(t)
        }

        // The original body is already consumed, so a new one is built from the same content type
        // and text.
        return response.newBuilder()
            .body(ResponseBody.create(response.body()?.contentType(), string))
            .build()
    }
}
