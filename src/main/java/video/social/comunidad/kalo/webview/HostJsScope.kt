/*
 * Exposes static entry points that web pages call through the JS bridge. Each takes the calling
 * WebView plus arguments, and most reply through a JsCallback with a JSONObject from simpleResult
 * carrying a "success" flag, sometimes extended with a payload such as token, user, link or image
 * data. Session calls go to a freshly built JsBridgeImpl. API calls go through the application's
 * apiService on the io scheduler and answer on the main thread, and image calls decode through
 * Fresco and return a base64 data URL. Share requests hand their callback to KaloWebViewActivity
 * so the dialog's outcome can be reported later.
 */
package video.social.comunidad.kalo.webview

import timber.log.Timber

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import android.text.TextUtils
import android.util.Base64
import android.webkit.WebView
import android.widget.Toast
import androidx.annotation.Keep
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.facebook.common.executors.UiThreadImmediateExecutorService
import com.facebook.common.references.CloseableReference
import com.facebook.datasource.DataSource
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber
import com.facebook.imagepipeline.image.CloseableImage
import com.facebook.imagepipeline.request.ImageRequest
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.netease.uikit.R
import com.onesignal.OneSignal
import com.sw926.imagefileselector.ImageUtils
import com.trello.rxlifecycle3.android.lifecycle.kotlin.bindUntilEvent
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.adapter.rxjava2.Result
import analytics.tracking.sdk.InviteLinkHelper
import analytics.tracking.sdk.InviteLinkParams
import analytics.tracking.EventTracker
import video.social.comunidad.kalo.KaloApplication
import video.social.comunidad.kalo.common.bottomsheet.share.KaloSimpleShareDialog
import video.social.comunidad.kalo.core.ads.AdEventTracker
import video.social.comunidad.kalo.jsbridge.JsCallback
import video.social.comunidad.kalo.tutorial.NetworkUtils
import video.social.comunidad.kalo.tutorial.ShareHelper
import org.json.JSONException
import org.json.JSONObject
import java.io.ByteArrayOutputStream
import java.util.Locale

@Keep
object HostJsScope {


    @JvmStatic
    fun toast(webView: WebView, message: String) {
        Toast.makeText(webView.context, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * The OK button has no listener, so closing the dialog sends nothing back to the page.
     */
    @JvmStatic
    fun alert(webView: WebView, message: String) {
        AlertDialog.Builder(webView.context)
            .setMessage(message)
            .setPositiveButton(R.string.ok, null)
            .show()
    }

    /**
     * Confirm replies success true and cancel replies false; dismissing with back or an outside
     * touch triggers neither button listener, so the callback does not fire then.
     */
    @JvmStatic
    fun queryDialog(webView: WebView, message: String, jsCallback: JsCallback) {
        AlertDialog.Builder(webView.context)
            .setMessage(message)
            .setPositiveButton(R.string.confirm) { _, _ ->

                doSimpleCallBack(true, jsCallback)
            }
            .setNegativeButton(android.R.string.cancel) { _, _ ->

                doSimpleCallBack(false, jsCallback)
            }
            .show()

    }

    /**
     * Finishes only when the WebView's context is itself an Activity; any other context makes this
     * a no-op.
     */
    @JvmStatic
    fun doCloseWindow(webView: WebView) {
        (webView.context as? Activity)?.finish()
    }

    /**
     * A new JsBridgeImpl is created on every call; this object holds no instance of it.
     */
    @JvmStatic
    private fun getJsBridge(): JsBridge = JsBridgeImpl()

    /**
     * When already logged in the reply is true at once; otherwise the bridge's login receives the
     * callback and is left to answer it. A thrown error is only logged, so the page gets no reply.
     */
    @JvmStatic
    fun login(webView: WebView, jsCallback: JsCallback) {
        try {
            if (getJsBridge().isLoggedIn()) {
                doSimpleCallBack(true, jsCallback)
            } else {
                getJsBridge().login(webView, jsCallback)
            }
        } catch (e: Throwable) {
            Timber.e(e)
        }
    }

    /**
     * Replies true only after the bridge's logout returns; if it throws, the error is logged and
     * no reply is sent.
     */
    @JvmStatic
    fun logout(webView: WebView, jsCallback: JsCallback) {
        try {
            getJsBridge().logout(webView)
            doSimpleCallBack(true, jsCallback)
        } catch (e: Throwable) {
            Timber.e(e)
        }
    }

    /**
     * Unlike login, an exception from isLoggedIn is not caught here and propagates to the bridge
     * caller.
     */
    @JvmStatic
    fun doGetIsLogin(webView: WebView, jsCallback: JsCallback) {
        if (getJsBridge().isLoggedIn()) {
            doSimpleCallBack(true, jsCallback)
        } else {
            doSimpleCallBack(false, jsCallback)
        }
    }

    @JvmStatic
    fun getUserHash(webView: WebView, jsCallback: JsCallback) {
        try {
            // A failure inside getToken becomes null so it falls through to the false reply; null
            // and empty tokens both answer false.
            val token: String? = try {
                getJsBridge().getToken()
            } catch (e: Throwable) {
                Timber.e(e)
                null
            }
            if (!TextUtils.isEmpty(token)) {
                jsCallback.call(simpleResult(true).put("token", token))
            } else {
                doSimpleCallBack(false, jsCallback)
            }
        } catch(e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * The user string is parsed into a nested object under "user"; a malformed string throws
     * JSONException, which is caught and leaves the page without a reply.
     */
    @JvmStatic
    fun getUser(webView: WebView, jsCallback: JsCallback) {
       try {
            val userJson = getJsBridge().getUserJson()
           if (userJson == null) {
               doSimpleCallBack(false, jsCallback)
           } else {
               jsCallback.call(simpleResult(true).put("user", JSONObject(userJson)))
           }
       } catch (e:Exception) {
           e.printStackTrace()
       }
    }

    /**
     * Success only means the bridge call returned without throwing.
     */
    @JvmStatic
    fun openAppUrl(webView: WebView, url: String, jsCallback: JsCallback) {
        try {
            getJsBridge().openAppUrl(webView, url)
            doSimpleCallBack(true, jsCallback)
        } catch (e: Throwable) {
            Timber.e(e)
        }
    }

    @JvmStatic
    fun doShare(webView: WebView, jsonObject: JSONObject, callback: JsCallback) {
        val shareToApp = jsonObject.optString("share_to_app")
        val title = jsonObject.optString("title")
        val content = jsonObject.optString("content")
        val image = jsonObject.optString("image")
        val fbLink = jsonObject.optString("fb_link")

        // optString gives an empty string for absent keys, so a missing share_to_app selects the
        // dialog path.
        if (shareToApp.isNotBlank()) {
            // The boolean returned by ShareHelper.shareToApp becomes the reply.
            doSimpleCallBack(ShareHelper.shareToApp(webView.context, shareToApp, title, content, image), callback)
        } else {
            (webView.context as? AppCompatActivity)?.supportFragmentManager?.let { manager ->
                (webView.context as? KaloWebViewActivity)?.setShareCallback(callback)
                    ?: doSimpleCallBack(true, callback)
                // Before the dialog shows, a KaloWebViewActivity host stores the callback for
                // onShareOptionClick or onShareCancel to answer; any other AppCompatActivity gets
                // an immediate true. A context that is not an AppCompatActivity shows nothing and
                // sends no reply.
                KaloSimpleShareDialog.newInstance(title, content, fbLink, image).show(manager, "webview_share_dialog")
            }
        }
    }

    @JvmStatic
    fun doGetNetworkType(webView: WebView, callback: JsCallback) {
        try {
            // Order matters: no connection gives "none", then Wi-Fi gives "wifi", and any other
            // connected state is reported as "mobile".
            val networkType: String = when {
                !NetworkUtils.isConnected(webView.context) -> {
                    "none"
                }
                NetworkUtils.isWifiConnected(webView.context) -> {
                    "wifi"
                }
                else -> {
                    "mobile"
                }
            }
            callback.call(simpleResult(true).put("network_type", networkType))
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun doCheckAppExists(webView: WebView,
        packageName: String, callback: JsCallback) {
        try {
            val context = webView.context
            val exists = AdEventTracker.isAppInstalled(context, packageName)
            doSimpleCallBack(exists, callback)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Upper bound in pixels applied separately to each requested side in doGetImage.
     */
    private const val MAX_IMAGE_SIZE_LIMIT = 2000

    /**
     * Quality hint for Bitmap.compress on a 0–100 scale; lossless formats such as PNG ignore it.
     */
    private const val IMAGE_QUALITY = 80

    @JvmStatic
    fun doGetImage(
        webView: WebView,
        width: Int,
        height: Int,
        url: String,
        jsCallback: JsCallback
    ) {
        // Each side is capped on its own: a request for 3000x1500 becomes 2000x1500, so the
        // requested aspect ratio is not kept.
        val validWidth = MAX_IMAGE_SIZE_LIMIT.coerceAtMost(width)
        val validHeight = MAX_IMAGE_SIZE_LIMIT.coerceAtMost(height)
        Timber.d("url: $url, width: $validWidth, $validHeight")
        // The format chosen from the url drives both compression and the MIME subtype written into
        // the data URL.
        val extension = ImageUtils.getCompressFormat(url)
        val builder: ImageRequestBuilder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
        // Resize options apply only when both sides are positive; a zero or negative side means
        // the image is decoded without them.
        if (validWidth > 0 && validHeight > 0) {
            builder.setResizeOptions(ResizeOptions(validWidth, validHeight))
            builder.setLowestPermittedRequestLevel(ImageRequest.RequestLevel.FULL_FETCH)
        }

        val dataSource = Fresco.getImagePipeline()
            .fetchDecodedImage(builder.build(), webView.context)

        // UiThreadImmediateExecutorService delivers results on the main thread, so the page
        // callback runs there.
        dataSource.subscribe(object : BaseBitmapDataSubscriber() {
            override fun onNewResultImpl(bitmap: Bitmap?) {
                try{
                    // A null bitmap replies false.
                    bitmap?.let {
                        val baos = ByteArrayOutputStream()
                        bitmap.compress(extension, IMAGE_QUALITY, baos)
                        val bytes: ByteArray = baos.toByteArray()
                        baos.close()
                        // Produces a URL such as data:image/jpeg;base64,... from the lowercased
                        // enum name; Base64.DEFAULT wraps the encoded text with line breaks.
                        var imageUrl = "data:image/"
                        imageUrl += extension.name.lowercase(Locale.ENGLISH)
                        imageUrl += ";base64,"
                        imageUrl += Base64.encodeToString(bytes, Base64.DEFAULT)
                        jsCallback.call(simpleResult(true)
                            .put("image_data_base64", imageUrl))
                    } ?: doSimpleCallBack(false, jsCallback)
                } catch (e:Throwable) {
                    e.printStackTrace()
                    doSimpleCallBack(false, jsCallback)
                }
            }

            // A fetch or decode failure replies false.
            override fun onFailureImpl(dataSource: DataSource<CloseableReference<CloseableImage?>?>) {
                doSimpleCallBack(false, jsCallback)
            }
        }, UiThreadImmediateExecutorService.getInstance())
    }

    /**
     * Each top-level key becomes a OneSignal tag whose value is the JSON value's string form, so
     * nested objects or arrays are sent as JSON text. Success follows once every sendTag call
     * returns; an exception stops the loop and sends no reply.
     */
    @JvmStatic
    fun doSendOneSignalTag(webView: WebView, jsonObject: JSONObject, callback: JsCallback) {
        try {
            val keys = jsonObject.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                val value = jsonObject.opt(key)?.toString()
                OneSignal.sendTag(key, value)
            }
            doSimpleCallBack(true, callback)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun doGetInviteLink(webView: WebView, jsonObject: JSONObject, callback: JsCallback) {
        val context = webView.context
        // Only an Activity context can build the link; otherwise the reply is false at once.
        if (context is Activity) {
            val feature = jsonObject.optString("feature")
            val channel = jsonObject.optString("channel")
            val campaign = jsonObject.optString("campaign")
            val deepLink = jsonObject.optString("deeplink")
            val itemId = jsonObject.optString("identifier")
            val contentTitle = jsonObject.optString("content_title")
            val contentDescription = jsonObject.optString("content_description")
            val contentImageUrl = jsonObject.optString("content_image_url")
            // LinkedHashMap keeps the page's key order for the extra params, and optString turns
            // every value into a string.
            val paramsMap = LinkedHashMap<String, String>()
            jsonObject.optJSONObject("params")?.let { paramsObject ->
                paramsObject.keys()?.let { keys ->
                    while (keys.hasNext()) {
                        val key = keys.next()
                        val value = paramsObject.optString(key)
                        paramsMap.put(key, value)
                    }
                }
            }
            val params = InviteLinkParams(itemId, channel, campaign, feature, deepLink,
                contentTitle, contentImageUrl, contentDescription, paramsMap)

            // Built on the io scheduler and delivered on the main thread; when the request is
            // bound to ON_DESTROY, a page destroyed first receives no reply.
            InviteLinkHelper.getInviteLink(context, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .let { observable ->
                    // ties the request to the page lifecycle until ON_DESTROY
                    (webView.context as? LifecycleOwner)?.let { lifecycleOwner ->
                        observable.bindUntilEvent(lifecycleOwner, Lifecycle.Event.ON_DESTROY)
                    } ?: observable
                }
                .subscribe(
                    object : Consumer<String> {
                        override fun accept(data: String) {
                            // The generated link is returned under "link".
                            callback.call(simpleResult(true).put("link", data))
                        }
                    },
                    object : Consumer<Throwable> {
                        override fun accept(error: Throwable) {
                            // Any error building the link replies false.
                            doSimpleCallBack(false, callback)
                        }
                    }
                )
        } else {
            doSimpleCallBack(false, callback)
        }
    }

    @JvmStatic
    fun trackEvent(webView: WebView, event: JSONObject, callback: JsCallback) {
        try {
            // A blank or absent event_name replies false without tracking anything.
            event.optString("event_name").let { eventName ->
                if (eventName.isNotBlank()) {
                    // Each flag defaults to false when absent; extra values are all sent as
                    // strings.
                    val sensors: Boolean = event.optBoolean("sensors")
                    val appsflyer: Boolean = event.optBoolean("appsflyer")
                    val dynamo: Boolean = event.optBoolean("dynamo")
                    val hms: Boolean = event.optBoolean("hms")
                    HashMap<String?, Any?>().let { map ->
                        event.optJSONObject("extra")?.let { extra: JSONObject ->
                            extra.keys()?.let { keys: Iterator<String> ->
                                while (keys.hasNext()) {
                                    keys.next().also { key: String ->
                                        map.put(key, extra.optString(key))
                                    }
                                }
                            }
                        }
                        // Receives the event name, the four flags and the extras map; success is
                        // reported after it returns.
                        EventTracker.trackFlaggedEventAlt(
                            webView.context,
                            eventName,
                            sensors,
                            appsflyer,
                            dynamo,
                            hms,
                            map)
                    }
                    doSimpleCallBack(true, callback)
                } else {
                    doSimpleCallBack(false, callback)
                }
            }
        } catch (e: Throwable) {
            // Any exception replies false before the trace is printed.
            doSimpleCallBack(false, callback)
            e.printStackTrace()
        }
    }

    @SuppressLint("CheckResult")
    @JvmStatic
    fun doApiGetRequest(webView: WebView, apiVersion: String, path: String, paramsObject: JSONObject, callback: JsCallback) {
        // Page params become the query map, and user_hash is put last so it replaces any value the
        // page sent.
        doRequest(KaloApplication.instance().appComponent().apiService().get(
            apiVersion,
            path,
            LinkedHashMap<String, String>().also { map ->
                if (paramsObject.length() > 0) {
                    for (index in 0..paramsObject.length()) {
                        paramsObject.keys().let { keys ->
                            while (keys.hasNext()) {
                                keys.next().also { key ->
                                    map.put(key, paramsObject.optString(key))
                                }
                            }
                        }
                    }
                }
                // A null session hash is sent as an empty value.
                map.put("user_hash", KaloApplication.instance().appComponent().userSession().userHash().orEmpty())
            }), callback)
    }

    @SuppressLint("CheckResult")
    @JvmStatic
    fun doApiPostRequest(
        webView: WebView,
        apiVersion: String,
        path: String,
        body: JSONObject,
        callback: JsCallback
    ) {

        // Removing then putting replaces any page-supplied user_hash; this changes the caller's
        // JSONObject. With a null session hash, put removes the key, so the body goes out without
        // user_hash.
        if (body.opt("user_hash") != null) {
            body.remove("user_hash")
        }

        body.put("user_hash", KaloApplication.instance().appComponent().userSession().userHash())

        // The whole body is sent as application/json text.
        val requestBody = RequestBody.create(MediaType.parse("application/json"), body.toString())

        doRequest(KaloApplication.instance().appComponent().apiService().post(apiVersion, path,
            requestBody), callback)

    }

    /**
     * Shared by the GET and POST helpers: runs on io, delivers on main, and routes results to
     * ApiResponseCallback and errors to ErrorCallback. The returned Disposable is not kept, so
     * nothing here cancels the request.
     */
    @SuppressLint("CheckResult")
    private fun doRequest(
        observable: Single<Result<ResponseBody>>,
        callback: JsCallback
    ) {
        observable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ApiResponseCallback(callback), ErrorCallback(callback))
    }

    /**
     * Result wraps both HTTP responses and transport errors, and success is !isError, so a 404
     * replies success true with http_code 404 and the error body text. On a transport error
     * response() is null; put with null drops http_code and body, leaving only success false.
     */
    private class ApiResponseCallback(private val callback: JsCallback) : Consumer<Result<ResponseBody>> {
        override fun accept(apiResult: Result<ResponseBody>) {
            try {
                val json = simpleResult(!apiResult.isError)
                val httpCode = apiResult.response()?.code()
                json.put("http_code", httpCode)
                if (apiResult.response()?.isSuccessful == true) {
                    // string() reads and closes the body, so each body is read only once.
                    json.put("body", apiResult.response()?.body()?.string())
                } else {
                    json.put("body", apiResult.response()?.errorBody()?.string())
                }
                callback.call(json)
            } catch (e: Throwable) {
                // A failure while reading the body or calling back replies false.
                doSimpleCallBack(false, callback)
            }
        }

    }

    /**
     * Errors reaching onError instead of being wrapped in Result reply false with no HTTP details.
     */
    private class ErrorCallback(private val callback: JsCallback) : Consumer<Throwable> {
        override fun accept(error: Throwable) {
            doSimpleCallBack(false, callback)
        }
    }

    /**
     * Only JsException and JSONException are logged here; any other throwable from the callback
     * propagates to the caller.
     */
    @JvmStatic
    fun doSimpleCallBack(isSuccess: Boolean, callback: JsCallback) {
        try {
            callback.call(simpleResult(isSuccess))
        } catch (e: JsCallback.JsException) {
            Timber.e(e)
        } catch (e: JSONException) {
            Timber.e(e)
        }
    }

    /**
     * Base reply object; callers chain put on it, since put returns the same JSONObject.
     */
    @JvmStatic
    fun simpleResult(isSuccess: Boolean): JSONObject = JSONObject().put("success", isSuccess)
}
