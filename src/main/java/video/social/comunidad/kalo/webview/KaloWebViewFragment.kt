/*
 * Hosts a JsBridgeWebView and acts as its JsBridgeConfig. It supplies the bridge name, the
 * HostJsScope interface, the host white list from resources and the file-picker labels, and it
 * receives title, progress and file-chooser events. onViewCreated sets up the view, the URL filter
 * and back handling before loading the url argument, so the first page already passes through
 * them. A file request starts a camera or gallery activity, and its result is written to a cache
 * file and handed back through onFileChosen.
 */
package video.social.comunidad.kalo.webview

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import java.io.File
import video.social.comunidad.kalo.R
import video.social.comunidad.kalo.common.deeplink.DeepLinkRouter
import video.social.comunidad.kalo.core.service.DeepLinkSource
import video.social.comunidad.kalo.jsbridge.JsBridgeConfig
import video.social.comunidad.kalo.jsbridge.JsBridgeWebView

/**
 * The in-app web page: the url argument in a JsBridgeWebView, whose pages on the app's own hosts
 * reach the app through HostJsScope. The bar shows the static_title argument, or the page's title.
 * Links to the app's own scheme go to DeepLinkRouter; a file input picks from the camera or gallery.
 */
class KaloWebViewFragment : Fragment(), JsBridgeConfig {

    private lateinit var webView: JsBridgeWebView
    private lateinit var titleView: TextView
    private lateinit var progressBar: ProgressBar
    private var staticTitle: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.fragment_kalo_web_view, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        webView = view.findViewById(R.id.web_view)
        titleView = view.findViewById(R.id.web_title)
        progressBar = view.findViewById(R.id.web_progress)
        // A non-null static title fixes the bar text. Without one, onTitleReceived follows each
        // page's title.
        staticTitle = arguments?.getString("static_title")
        titleView.text = staticTitle
        view.findViewById<View>(R.id.web_close).setOnClickListener { activity?.finish() }
        webView.initialize(view.findViewById(R.id.web_content), view.findViewById(R.id.web_video_container), null, this, false)
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                val scheme = Uri.parse(url).scheme
                // http and https stay in the web view. Any other scheme, or no scheme at all, goes
                // to DeepLinkRouter and the load is cancelled.
                if (scheme == "http" || scheme == "https") return false
                DeepLinkRouter.openDeepLink(view.context, url, DeepLinkSource.Other)
                return true
            }
        }
        // Bound to viewLifecycleOwner, so the callback goes away with the view. Back walks the
        // page history before closing the activity.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (webView.canGoBack()) webView.goBack() else activity?.finish()
            }
        })
        arguments?.getString("url")?.let { webView.loadUrl(it) }
    }

    override fun onDestroyView() {
        // Destroying the web view here releases it together with the fragment's view, not later
        // with the fragment.
        webView.destroy()
        super.onDestroyView()
    }

    override fun getBridgeName(): String = BRIDGE_NAME

    override fun getInterfaceClass(): Class<*> = HostJsScope::class.java

    override fun getExtraHeaders(): Map<String?, String?>? = null

    override fun getWhiteList(): List<String> = resources.getStringArray(R.array.js_bridge_white_list).toList()

    override fun getCameraOption(): String = getString(R.string.web_file_camera)

    override fun getGalleryOption(): String = getString(R.string.web_file_gallery)

    override fun onTitleReceived(title: String?) {
        if (staticTitle == null) titleView.text = title
    }

    override fun onProgressChanged(progress: Int) {
        progressBar.progress = progress
        // The bar hides once progress reaches 100.
        progressBar.visibility = if (progress < 100) View.VISIBLE else View.GONE
    }

    override fun onCameraSelected() =
            startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA)

    override fun onGallerySelected() =
            startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_GALLERY)

    /**
     * The picture taken or picked is copied to a file for the page; no picture answers null.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results for other requests are ignored. For these two, the page always gets an answer: a
        // file or null.
        if (requestCode != REQUEST_CAMERA && requestCode != REQUEST_GALLERY) return
        val file = if (resultCode == Activity.RESULT_OK) try {
            // The timestamped name gives each upload its own file in the cache directory.
            File(requireContext().cacheDir, "web_upload_${System.currentTimeMillis()}.jpg").also { file ->
                val photo = data?.extras?.get("data") as? Bitmap
                file.outputStream().use { out ->
                    if (photo != null) {
                        photo.compress(Bitmap.CompressFormat.JPEG, 90, out)
                    } else {
                        requireContext().contentResolver.openInputStream(data!!.data!!)!!.use { it.copyTo(out) }
                    }
                }
            }
        } catch (e: Exception) {
            // Any failure while writing, including a missing URI hitting the non-null assertions,
            // answers null instead of crashing.
            null
        } else null
        webView.onFileChosen(file)
    }

    companion object {
        const val BRIDGE_NAME = "HostApp"
        /**
         * Separate codes let onActivityResult tell its own results apart.
         */
        private const val REQUEST_CAMERA = 7001
        private const val REQUEST_GALLERY = 7002
    }
}
