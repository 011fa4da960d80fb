/*
 * Copies the session cookie from each response into app preferences and the WebView cookie store,
 * so web pages share the HTTP client's session. It runs after the request proceeds and returns the
 * response unchanged.
 */
package video.social.comunidad.kalo.data.http.interceptor

import android.annotation.SuppressLint
import android.content.SharedPreferences
import android.text.TextUtils
import android.webkit.CookieManager
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class CookieInterceptor(
    private val sharedPreferences: SharedPreferences
) : Interceptor {

    @SuppressLint("ApplySharedPref")
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val resp = chain.proceed(chain.request())
        val cookie: String? = resp.header("Set-Cookie")
        if (!TextUtils.isEmpty(cookie)) {
            // commit() writes synchronously, so the value read back just below for the WebView is
            // the one stored here.
            sharedPreferences.edit().putString(KEY_SESSION_COOKIE, cookie).commit()
            val manger: CookieManager = CookieManager.getInstance()
            manger.setAcceptCookie(true)
            manger.setCookie(
                "https://service.sample.example",
                sharedPreferences.getString(KEY_SESSION_COOKIE, "")
            )
        }
        return resp
    }

    companion object {
        const val KEY_SESSION_COOKIE = "KEY_SESSION_COOKIE"
    }
}
