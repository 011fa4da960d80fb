/*
 * Drives KaloWebViewActivity's JavaScript bridge by hand. `call` builds the JSON message a page
 * script would pass to prompt(), hands it to the WebView's chrome client, waits for the app to
 * evaluate a callback script and parses the JSON answer out of it. What the bridge answers depends
 * on the page's host: the app's own hosts can read the saved user, log out and send API requests
 * to the local backend, while another host gets no callback and no injected bridge. Setup saves a
 * KaloUser with a fixed id, hash and token so the answers can be compared.
 */
package video.social.comunidad.kalo.webview

import android.content.Intent
import android.net.Uri
import android.preference.PreferenceManager
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.widget.TextView
import backend.KaloBackend
import backend.ratings
import org.json.JSONObject
import org.json.JSONTokener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import video.social.comunidad.kalo.KaloApplication
import video.social.comunidad.kalo.R
import video.social.comunidad.kalo.jsbridge.JsBridgeWebView
import video.social.comunidad.kalo.retrofit.schema.KaloUser

/**
 * The page's JavaScript reaches the app through prompt() (a WebView here runs no JavaScript, so
 * the test sends the prompts the injected bridge would send) and gets its answers as callbacks.
 */
@RunWith(RobolectricTestRunner::class)
class WebPageTest {
    private lateinit var backend: KaloBackend
    private val app get() = RuntimeEnvironment.getApplication() as KaloApplication
    private lateinit var webView: JsBridgeWebView

    @Before
    fun start() {
        backend = KaloBackend().start()
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("api_base_url", backend.baseUrl).commit()
        app.appComponent.userHelper.saveUser(KaloUser(userId = "u9", userHash = "h9", loginToken = "t9"))
    }

    @After
    fun stop() = backend.stop()

    /**
     * The static_title extra becomes the page title; the web view is kept for later calls.
     */
    private fun open(url: String) = Robolectric.buildActivity(KaloWebViewActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse(url)).putExtra("static_title", "Tasks")).setup().get()
            .also { webView = it.findViewById(R.id.web_view) }

    /** Sends the page's call; the answer is the callback's result, or null when none came. */
    private fun call(method: String, vararg args: Any): JSONObject? {
        // Each argument is typed by its JSON kind, and "function" is added for the callback, whose
        // id 0 is appended to args. For example, ("doApiGetRequest", "v1", "exchange_rates", {})
        // gives the types string, string, object, function and the args v1, exchange_rates, {}, 0.
        val types = args.map { if (it is JSONObject) "object" else if (it is Number) "number" else "string" } + "function"
        val message = JSONObject().put("method", method).put("types", org.json.JSONArray(types))
                .put("args", org.json.JSONArray(args.toList() + 0)).toString()
        // Remembers the last evaluated script, so that only a newer one counts as the answer.
        val before = shadowOf(webView).lastEvaluatedJavascript
        // The receiver does nothing, because the answer is read from the evaluated script and not
        // from the prompt result.
        shadowOf(webView).webChromeClient.onJsPrompt(webView, webView.url, message, "",
                JsPromptResult(object : JsResult.ResultReceiver { override fun onJsResultComplete(result: JsResult) {} }))
        val end = System.currentTimeMillis() + 10_000
        // Polls for up to 10 seconds, idling the main looper so the bridge's posted work and
        // network replies run.
        while (shadowOf(webView).lastEvaluatedJavascript == before && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        // Returns null when no new script appeared, which is how a refused call shows up.
        val script = shadowOf(webView).lastEvaluatedJavascript?.takeIf { it != before } ?: return null
        // The answer must call back the callback with id 0.
        assertTrue(script.startsWith("${KaloWebViewFragment.BRIDGE_NAME}.callback(0, "))
        // The second argument is a quoted JavaScript string that holds JSON. nextValue reads the
        // literal into a String, which is then parsed as an object.
        return JSONObject(JSONTokener(script.substringAfter(", ").removeSuffix(");")).nextValue() as String)
    }

    @Test
    fun thePageAsksAboutTheUserAndLogsOut() {
        val page = open("https://m.videoshare.example/tasks")
        assertEquals("https://m.videoshare.example/tasks", shadowOf(webView).lastLoadedUrl)
        assertEquals("Tasks", page.findViewById<TextView>(R.id.web_title).text.toString())
        assertEquals(true, call("doGetIsLogin")!!.getBoolean("success"))
        // getUserHash returns the saved login token under the key "token".
        assertEquals("t9", call("getUserHash")!!.getString("token"))
        assertEquals("h9", call("getUser")!!.getJSONObject("user").getString("user_hash"))
        assertEquals(true, call("logout")!!.getBoolean("success"))
        // The logout call signs the user out of the app itself.
        assertFalse(app.appComponent.userHelper.isLoggedIn())
        assertEquals(false, call("doGetIsLogin")!!.getBoolean("success"))
        // the bridge it injects offers the host's methods
        shadowOf(webView).webChromeClient.onProgressChanged(webView, 60)
        assertTrue(shadowOf(webView).lastLoadedUrl.let { it.startsWith("javascript:") && "doApiGetRequest:function" in it })
    }

    @Test
    fun thePageCallsTheBackendThroughTheApp() {
        open("https://videoshare.example/tasks")
        val rates = call("doApiGetRequest", "v1", "exchange_rates", JSONObject())!!
        assertEquals(200, rates.getInt("http_code"))
        // The response body comes back as raw text, so it is parsed again to reach the rate.
        assertEquals(17.2, JSONObject(rates.getString("body")).getJSONObject("data").getJSONObject("rates").getDouble("MXN"), 0.0)
        val rated = call("doApiPostRequest", "v1", "submit_rating", JSONObject().put("user_id", "u9").put("rating", 4))!!
        assertEquals(200, rated.getInt("http_code"))
        // The backend recorded rating 4 under the user id that was sent.
        assertEquals(4, backend.ratings["u9"])
        // A body with no user_id and a rating of 9 is answered with 400.
        assertEquals(400, call("doApiPostRequest", "v1", "submit_rating", JSONObject().put("rating", 9))!!.getInt("http_code"))
    }

    @Test
    fun onlyTheAppsOwnHostsReachIt() {
        open("https://badvideoshare.example/tasks")
        // A host outside the app's own gets no callback at all, and the user stays signed in.
        assertNull(call("logout"))
        assertTrue(app.appComponent.userHelper.isLoggedIn())
        shadowOf(webView).webChromeClient.onProgressChanged(webView, 60)
        // No bridge is injected either: the last loaded URL is still the page itself.
        assertEquals("https://badvideoshare.example/tasks", shadowOf(webView).lastLoadedUrl)
    }
}
