/*
 * Groups an API endpoint string, a logging flag and a list of OkHttp interceptors.
 */
package video.social.comunidad.kalo.data.http

import okhttp3.Interceptor

data class HttpConfig(
        val apiEndPoint: String,
        val enableLogger: Boolean,
        val debugInterceptors: List<Interceptor>
)
