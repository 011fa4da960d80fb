/*
 * Robolectric tests that take the app's own dependency graph from KaloApplication and check its
 * HTTP client, its JSON reading and its error messages. The first test adds one more interceptor
 * after the client's own application interceptors; it records the request they built and answers
 * it without calling proceed, so no network is used. The second and third tests set a fixed
 * default time zone or locale and restore it in a finally block, so later tests see the device's
 * settings again.
 */
package video.social.comunidad.kalo

import java.security.MessageDigest
import java.util.Locale
import java.util.TimeZone
import okhttp3.MediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import video.social.comunidad.kalo.data.http.MoshiLocalDateTimeAdapter
import video.social.comunidad.kalo.data.http.interceptor.CookieInterceptor
import video.social.comunidad.kalo.http.response.ErrorResponse
import video.social.comunidad.kalo.http.response.ResponseError
import video.social.comunidad.kalo.retrofit.schema.Balance
import video.social.comunidad.kalo.retrofit.schema.DailyCheckInResult

@RunWith(RobolectricTestRunner::class)
class NetworkTest {
    private val component get() = (RuntimeEnvironment.getApplication() as KaloApplication).appComponent

    @Test
    fun requestsCarryTheAppsHeadersSignatureAndRefererAndKeepTheCookieAndServerClock() {
        var sent: Request? = null
        // An hour ahead, so a Timestamp that follows the server clock cannot be mistaken for the
        // local clock.
        val serverTime = System.currentTimeMillis() + 3_600_000
        val client = component.okHttpClient.newBuilder().addInterceptor { chain ->
            sent = chain.request()
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .header("Set-Cookie", "session=abc")
                    .header("timestamp", serverTime.toString())
                    .body(ResponseBody.create(MediaType.parse("application/json"), "{\"status\":true}")).build()
        }.build()
        client.newCall(Request.Builder().url("http://127.0.0.1/api/v2/user_invite")
                .post(RequestBody.create(MediaType.parse("application/json"), "{}")).build()).execute().close()

        val headers = sent!!.headers()
        // The signature is rebuilt as the test expects it: these five header values in this order,
        // joined with '&', with a missing header as an empty string, then hashed with SHA-256 as
        // lowercase hex.
        val signed = listOf("Version", "Timestamp", "Nonce", "ClientType", "Authorization").joinToString("&") { headers[it] ?: "" }
        val digest = MessageDigest.getInstance("SHA-256").digest(signed.toByteArray()).joinToString("") { "%02x".format(it) }
        assertEquals(digest, headers["RequestSign"])
        assertEquals(component.userHelper.deviceId(), headers["Device-Id"])
        // A POST to user_invite names the social login as its referer.
        assertEquals("http://127.0.0.1/api/v2/user_inviteapi/v2/login_user_media", headers["Referer"])
        // The Set-Cookie value of the fake answer must be stored under the interceptor's key.
        assertEquals("session=abc", component.preferences.getString(CookieInterceptor.KEY_SESSION_COOKIE, null))
        // The next request's Timestamp follows the server's clock.
        assertTrue(headers["Timestamp"]!!.toLong() < serverTime - 1_000)
        // The same recording interceptor answers this call too, so sent now holds the second
        // request.
        client.newCall(Request.Builder().url("http://127.0.0.1/api/v1/login").build()).execute().close()
        // Within a minute of serverTime, which is about an hour away from the local clock.
        assertTrue(Math.abs(sent!!.header("Timestamp")!!.toLong() - serverTime) < 60_000)
    }

    @Test
    fun jsonNumbersAreLenientAndTimesAreUtcOnTheWire() {
        val ints = component.moshi.adapter(Int::class.java)
        assertEquals(12, ints.fromJson("\"12\""))
        // A string that is not a number is read as 0 rather than failing.
        assertEquals(0, ints.fromJson("\"abc\""))
        // a value of an odd kind is read as none, and the rest of the object still is
        assertEquals(20, component.moshi.adapter(Balance::class.java).fromJson("{\"id\": 1.5, \"kalo_token\": 20}")!!.kaloToken)
        assertTrue(component.moshi.adapter(DailyCheckInResult::class.java).fromJson("{\"message\": null, \"status\": true}")!!.isSuccessful)

        val zone = TimeZone.getDefault()
        try {
            // At +2 hours, a wire time of 03:04 must read as a local 05:04.
            TimeZone.setDefault(TimeZone.getTimeZone("GMT+02:00"))
            val local = MoshiLocalDateTimeAdapter.parse("2026-01-02 03:04:05")!!
            // A time with no offset is taken as UTC, so 03 becomes 05.
            assertEquals(5, local.hour)
            assertEquals(5, MoshiLocalDateTimeAdapter.parse("2026-01-02 03:04:05+00:00")!!.hour)
            // Written back in UTC with no offset, so it round-trips to the wire text.
            assertEquals("2026-01-02 03:04:05", MoshiLocalDateTimeAdapter().toJson(local))
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    @Test
    fun errorMessagesFollowTheDeviceLanguageThenEnglish() {
        val both = ErrorResponse(40303, mapOf("en" to "Wrong", "es" to "Incorrecto"))
        val locale = Locale.getDefault()
        try {
            Locale.setDefault(Locale("es"))
            // The device language "es" picks the Spanish text over the English one.
            assertEquals("Incorrecto", ResponseError.fromResponse(400, both, null).message)
            // When there is no text for the device language, the English one is used.
            assertEquals("Wrong", ResponseError.fromResponse(400, ErrorResponse(1, mapOf("en" to "Wrong")), null).message)
        } finally {
            Locale.setDefault(locale)
        }
        // When the error has no messages at all, the app's generic network_error string is shown.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.network_error),
                ResponseError.fromResponse(400, ErrorResponse(1, null), null).message)
    }
}
