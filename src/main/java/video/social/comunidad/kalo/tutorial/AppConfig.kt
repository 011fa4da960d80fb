package video.social.comunidad.kalo.tutorial

import android.app.Activity
import android.app.Application
import android.content.Context
import android.graphics.Canvas
import android.preference.PreferenceManager

import okhttp3.Interceptor

import video.social.comunidad.kalo.common.view.KaloVideoCoverDraweeView
import video.social.comunidad.kalo.retrofit.schema.Video

/**
 * singleton object with configuration values and no-op hooks
 */
object AppConfig {

    val emptyVideos: List<Interceptor> = emptyList()

    fun parseIntegers(str: String): List<Int>? {
        // Always returns null, so callers must handle null.
        return null
    }

    fun drawCover(
        kaloVideoCoverDraweeView: KaloVideoCoverDraweeView,
        canvas: Canvas,
        video: Video?,
        title: String?,
        size: Int,
    ) {
    }

    /**
     * Returns the input unchanged.
     */
    fun passThroughTime(time: Long): Long {
        return time
    }

    fun logPair(id: String, session: String) {
    }

    fun noopSize(width: Int, height: Int) {
    }

    /**
     * application setup hook; does nothing here.
     */
    fun initApplication(application: Application) {
    }

    /**
     * activity setup hook; does nothing here.
     */
    fun setupActivity(baseActivity: Activity) {
    }

    /**
     * retrieve the api base url.
     */
    fun getBaseUrl(context: Context): String {
        // The setting "api_base_url" in the app's preferences, when set, points the app at
        // another backend.
        return PreferenceManager.getDefaultSharedPreferences(context).getString("api_base_url", null)
                ?: "https://api.videoapp.example/api/"
    }

    /**
     * These flags are constants, so the features are always off.
     */
    fun isTrackingEnabled(): Boolean = false

    fun isPushEnabled(): Boolean = false

    fun isCacheEnabled(): Boolean = false

    /**
     * No-op; the tag is ignored.
     */
    fun handleBranchTag(mainActivity: Activity, branchTag: String) {}
}
