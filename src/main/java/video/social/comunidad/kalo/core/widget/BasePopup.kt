/*
 * Builds its dialog on the first show and reuses it after that, so the layout is inflated and
 * onInitView runs once per popup; later shows reopen the same views.
 */
package video.social.comunidad.kalo.core.widget

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * A pop-up over the bottom of an activity, of the layout getLayoutResId(); onInitView sets up its
 * views before it first shows.
 */
abstract class BasePopup(protected val activity: Activity) {

    private var dialog: Dialog? = null

    abstract fun getLayoutResId(): Int

    abstract fun onInitView(contentView: View)

    val isShowing: Boolean get() = dialog?.isShowing == true

    fun show() {
        // The apply block runs only on a new dialog: the elvis binds looser than the calls, so an
        // existing dialog is taken as it is.
        val dialog = dialog ?: Dialog(activity).also { dialog = it }.apply {
            val contentView = LayoutInflater.from(activity).inflate(getLayoutResId(), null)
            setContentView(contentView)
            setCanceledOnTouchOutside(true)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            window?.setGravity(Gravity.BOTTOM)
            onInitView(contentView)
        }
        // Nothing is shown while the activity is finishing, but the dialog is still built and kept
        // for a later show.
        if (!activity.isFinishing) dialog.show()
    }

    fun dismiss() {
        dialog?.takeIf { it.isShowing }?.dismiss()
    }
}
