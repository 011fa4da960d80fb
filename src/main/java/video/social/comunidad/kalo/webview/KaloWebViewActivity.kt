/*
 * Hosts a KaloWebViewFragment and passes it the intent's data URI as the page url plus an optional
 * static title. It also holds the pending JS reply for share requests: HostJsScope.doShare stores
 * it through setShareCallback, and the share dialog's listener methods answer it once and clear
 * it.
 */
package video.social.comunidad.kalo.webview

import android.content.Intent
import androidx.core.os.bundleOf
import video.social.comunidad.kalo.KaloApplication
import video.social.comunidad.kalo.common.BaseFragmentActivity
import video.social.comunidad.kalo.common.bottomsheet.share.ShareListener
import video.social.comunidad.kalo.jsbridge.JsCallback

class KaloWebViewActivity : BaseFragmentActivity<KaloWebViewFragment>(), ShareListener {


    override fun getFragmentClass(): Class<KaloWebViewFragment> {
        return KaloWebViewFragment::class.java
    }

    /**
     * A missing intent data URI or static_title extra leaves that bundle entry null.
     */
    override fun setFragmentArguments(fragment: KaloWebViewFragment) {
        fragment.arguments = intent.let { intent ->
            bundleOf(
                "url" to intent.data?.toString(),
                "static_title" to intent.getStringExtra("static_title")
            )
        }
    }

    override fun finish() {
        super.finish()
    }

    private var resumeCallback: JsCallback? = null

    /**
     * Pending reply for the page's share request; after one answer it is cleared, so later dialog
     * events send nothing.
     */
    private var shareCallback: JsCallback? = null

    override fun handleIntent(intent: Intent) {
    }

    fun setShareCallback(jsCallback: JsCallback) {
        shareCallback = jsCallback
    }

    override fun onResume() {
        super.onResume()
        resumeCallback?.let { callback ->
            HostJsScope.doSimpleCallBack(KaloApplication.instance().appComponent().accountManager().isLoggedIn(), callback)
        }
        resumeCallback = null
    }

    /**
     * Returns the clicked option's name under "click_name", then clears the callback so only one
     * reply is sent.
     */
    override fun onShareOptionClick(name: String) {
        shareCallback?.let { callback ->
            callback.call(HostJsScope.simpleResult(true).put("click_name", name))
        }
        shareCallback = null
    }

    override fun onShareCancel() {
        // Cancelling the share dialog replies false.
        shareCallback?.let { callback ->
            HostJsScope.doSimpleCallBack(false, callback)
        }
        shareCallback = null
    }


}
