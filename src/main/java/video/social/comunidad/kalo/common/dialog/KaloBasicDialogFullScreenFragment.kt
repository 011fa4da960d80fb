/*
 * Base for full-screen dialogs. The subclass supplies the layout, onViewCreated calls initViews
 * and then initData on the inflated view, and onStart stretches the window to fill the screen each
 * time the dialog starts.
 */
package video.social.comunidad.kalo.common.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

/**
 * A dialog from getLayoutId() that fills the screen.
 */
abstract class KaloBasicDialogFullScreenFragment : DialogFragment() {

    abstract fun getLayoutId(): Int

    abstract fun initViews(view: View?)

    abstract fun initData()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(getLayoutId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views are set up before initData, so the data code can use them.
        initViews(view)
        initData()
    }

    override fun onStart() {
        super.onStart()
        // The ?. calls skip resizing when there is no dialog or window, as when the fragment is
        // embedded rather than shown as a dialog.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
