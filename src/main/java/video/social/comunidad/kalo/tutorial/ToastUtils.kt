/*
 * Wraps Toast for callers that may hold a null context; every overload ends in the string version.
 */
package video.social.comunidad.kalo.tutorial

import android.content.Context
import android.widget.Toast

/**
 * Short toasts; a null context shows nothing.
 */
object ToastUtils {

    @JvmStatic
    fun showToast(context: Context?, text: String?) {
        context ?: return
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }

    /**
     * With a null context, the string resource is never looked up.
     */
    @JvmStatic
    fun showToast(context: Context?, textId: Int) = context?.let { showToast(it, it.getString(textId)) }

    @JvmStatic
    fun show(context: Context?, text: String?) = showToast(context, text)
}
