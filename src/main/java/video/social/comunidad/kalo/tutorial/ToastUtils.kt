package video.social.comunidad.kalo.tutorial

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes

/**
 * Short toasts.
 */
object ToastUtils {

    @JvmStatic
    fun show(context: Context?, message: String?) {
        if (context != null && !message.isNullOrEmpty()) Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun showToast(context: Context?, message: String?) = show(context, message)

    @JvmStatic
    fun showToast(context: Context?, @StringRes message: Int) = show(context, context?.getString(message))
}
