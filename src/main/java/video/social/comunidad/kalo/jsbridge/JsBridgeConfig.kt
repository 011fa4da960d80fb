/*
 * Supplies a JsBridgeWebView with its bridge setup, whitelist and chooser labels, and receives its
 * title, progress and file-choice events.
 */
package video.social.comunidad.kalo.jsbridge

interface JsBridgeConfig {

    fun getBridgeName(): String?

    fun getInterfaceClass(): Class<*>?

    fun getExtraHeaders(): Map<String?, String?>?

    fun getWhiteList(): List<String>

    fun getCameraOption(): String?

    fun getGalleryOption(): String?

    fun onTitleReceived(title: String?)

    fun onProgressChanged(progress: Int)

    fun onCameraSelected()

    fun onGallerySelected()

}
