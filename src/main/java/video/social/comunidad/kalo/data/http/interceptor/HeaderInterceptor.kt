/*
 * Stamps every outgoing request with a fixed User-Agent plus device id, maker, model and time-zone
 * headers before passing it on down the chain.
 */
package video.social.comunidad.kalo.data.http.interceptor

import android.os.Build
import java.util.TimeZone
import okhttp3.Interceptor
import okhttp3.Response
import video.social.comunidad.kalo.user.helper.UserHelper

/**
 * 添加统一Header
 */
class HeaderInterceptor(private val userHelper: UserHelper) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val ua = String.format(
            "Android/%s; Blacktail/%s; Manufacturer/%s; Model/%s",
            Build.VERSION.RELEASE,
            "1.48.1",
            Build.MANUFACTURER, Build.MODEL
        )
        val originRequest = chain.request()
        // 获得时区,h
        val zone = TimeZone.getDefault()
        // This keeps whole hours only, truncated toward zero, so a raw offset of +5:30 yields 5
        // and -3:30 yields -3. Daylight saving is not part of rawOffset.
        val hour = zone.rawOffset / (1000 * 60 * 60)

        val builder = originRequest.newBuilder()
            .apply {
                // The existing User-Agent is removed first so the request carries only this one.
                removeHeader("User-Agent")
                addHeader("User-Agent", ua)
                addHeader("Device-Id", userHelper.deviceId() ?: "")
                addHeader("Device-Manufacturer", Build.MANUFACTURER)
                addHeader("Device-Model", Build.MODEL)
                addHeader("User-Time-Zone", "$hour")
            }

        return chain.proceed(builder.build())
    }
}
