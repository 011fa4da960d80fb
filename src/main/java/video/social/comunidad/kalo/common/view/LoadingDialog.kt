package video.social.comunidad.kalo.common.view

import android.app.Dialog
import android.content.Context
import android.widget.ProgressBar

/**
 * A spinner over the screen while a request runs; show and dismiss may be called in any order.
 */
class LoadingDialog {

    private var dialog: Dialog? = null

    fun show(context: Context?) {
        if (context == null || dialog?.isShowing == true) return
        dialog = Dialog(context).apply {
            setContentView(ProgressBar(context))
            setCancelable(false)
            show()
        }
    }

    fun dismiss() {
        dialog?.takeIf { it.isShowing }?.dismiss()
        dialog = null
    }

    fun hide() = dismiss()
}
