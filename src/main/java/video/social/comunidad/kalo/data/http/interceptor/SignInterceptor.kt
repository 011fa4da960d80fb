/*
 * Adds version, timestamp, nonce, client-type and authorization headers to each request, plus a
 * RequestSign header computed natively over their values. After the response arrives, it records
 * the server's time in the same TimestampStore that supplies the Timestamp header.
 */
package video.social.comunidad.kalo.data.http.interceptor

import android.app.Application
import android.content.SharedPreferences
import com.androidyuan.aesjni.AESEncrypt
import java.io.IOException
import java.util.UUID
import okhttp3.Interceptor
import okhttp3.Response
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.format.DateTimeFormatter
import timber.log.Timber
import video.social.comunidad.kalo.data.http.TimestampStore
import video.social.comunidad.kalo.user.helper.UserHelper

/**
 * 签名
 */
class SignInterceptor(private val application: Application,
                      private val userHelper: UserHelper,
                      sharedPreferences: SharedPreferences) : Interceptor {
    private val timestampStore = TimestampStore(sharedPreferences)

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val commonParams = hashMapOf(
                "Version" to "1.48.1",
                "Timestamp" to timestampStore.timestamp(),
                "Nonce" to UUID.randomUUID().toString(),
                "ClientType" to "android",
                "Authorization" to userHelper.token().let {
                    // A blank token still sends an empty Authorization header and leaves an empty
                    // slot in the signed string.
                    if (it.isNullOrBlank()) {
                        ""
                    } else {
                        "Token $it"
                    }
                }
        )
        val orig = chain.request()
        val builder = orig.newBuilder()
        commonParams.forEach {
            builder.addHeader(it.key, it.value)
        }
        // 按 key 排序后用 & 拼接各 header 的值
        val sortMap = commonParams.keys
                .sortedDescending()
                .joinToString(separator = "") {
                    "${commonParams[it]}&"
                }
                .run {
                    // Keys sort descending (Version, Timestamp, Nonce, ClientType, Authorization),
                    // so the string looks like <version>&<ts>&<uuid>&android&Token abc. The map
                    // always has five entries, so trimming the trailing & never works on an empty
                    // string.
                    substring(0, length - 1)
                }

        var signValue = ""
        try {
            // If native signing throws, the request still goes out with an empty RequestSign.
            signValue = AESEncrypt.sign(application, sortMap)
        } catch (t: Throwable) {
            t.printStackTrace()
        }

        Timber.d("sign_result: $signValue")

        builder.addHeader("RequestSign", signValue)

        val response = chain.proceed(builder.build())

        // 更新local时间戳
        try {
            // A numeric timestamp header wins; otherwise the RFC 1123 Date header is converted to
            // epoch milliseconds. Parse errors are only logged and never fail the call.
            val stamp = response.header("timestamp")?.toLongOrNull()
            if (stamp != null) {
                timestampStore.saveTimestamp(stamp)
            } else {
                response.header("Date")?.let {
                    // 从 Date 响应头取服务器时间
                    val time = OffsetDateTime.parse(it, DateTimeFormatter.RFC_1123_DATE_TIME).toInstant().toEpochMilli()
                    timestampStore.saveTimestamp(time)
                }
            }
        } catch (t: Throwable) {
            Timber.e(t)
        }

        return response
    }

}
