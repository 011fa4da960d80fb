package video.social.comunidad.kalo.common.view

import android.app.Dialog
import android.content.Context
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * A spinner over the screen while a request runs; show and dismiss may be called in any order.
 */
class LoadingDialog {

    private var dialog: Dialog? = null
    private var progress: TextView? = null
    private var onCancel: (() -> Unit)? = null

    /** Called when the user backs out of the dialog; makes it cancelable. */
    fun setOnCancelListener(listener: () -> Unit) {
        onCancel = listener
    }

    /** A line under the spinner, e.g. a percentage. */
    fun setProgressText(text: String) {
        progress?.text = text
    }

    fun show(context: Context?) {
        if (context == null || dialog?.isShowing == true) return
        dialog = Dialog(context).apply {
            progress = TextView(context)
            setContentView(LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                addView(ProgressBar(context))
                addView(progress)
            })
            setCancelable(onCancel != null)
            setOnCancelListener { onCancel?.invoke() }
            show()
        }
    }

    fun dismiss() {
        dialog?.takeIf { it.isShowing }?.dismiss()
        dialog = null
    }

    fun hide() = dismiss()
}
