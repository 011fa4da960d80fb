/*
 * Adds a Referer header equal to the request URL. For POSTs whose path contains user_invite, a
 * fixed path suffix is appended to that URL first.
 */
package video.social.comunidad.kalo.data.http.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/**
 * 添加统一Header
 */
class RefererInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originRequest = chain.request()
        var url = ""
        url += chain.request().url().toString()
        if ("POST" == chain.request().method()) {
            val url1 = chain.request().url().url()
            if (url1.path.contains("user_invite")) {
                url += "api/v2/login_user_media"
            }
        }

        val builder = originRequest.newBuilder()
            .apply {
                // addHeader keeps any Referer already present, so a request may end up with two.
                addHeader("Referer", url)
            }

        return chain.proceed(builder.build())
    }
}
