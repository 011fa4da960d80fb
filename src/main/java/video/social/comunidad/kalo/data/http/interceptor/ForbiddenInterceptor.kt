/*
 * Logs the user out when the server rejects a request with HTTP 403 and error code 40301. Only 403
 * bodies are read, and other responses pass through untouched.
 */
package video.social.comunidad.kalo.data.http.interceptor

import com.squareup.moshi.Moshi
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody
import video.social.comunidad.kalo.http.response.ErrorResponse
import video.social.comunidad.kalo.user.helper.UserHelperAction

class ForbiddenInterceptor(
    private val moshi: Moshi,
    private val userHelperAction: UserHelperAction
) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
       if (response != null && !response.isSuccessful && response.code() == 403) {
            // Reading consumes the body, so the response is rebuilt from this string below. A
            // missing body becomes an empty string, which fails to parse and so never causes a
            // logout.
            val string = response.body()?.string() ?: ""
            val errorResponse = try {
                moshi.adapter(ErrorResponse::class.java).fromJson(string)
            } catch (t: Throwable) {
                t.printStackTrace()
                null
            }
            if (errorResponse?.code == 40301) {
                userHelperAction.logout()
            }
            val newResponse = response.newBuilder()
                    .body(ResponseBody.create(response.body()?.contentType(), string)).build()

            return newResponse
        }
        return response
    }
}
