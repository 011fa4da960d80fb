/*
 * Base for fixed-width dialogs. The subclass supplies the layout, onViewCreated calls bindViews
 * and then setListeners, and onStart sizes the window to eight tenths of the display width and its
 * content's height.
 */
package video.social.comunidad.kalo.common.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

/**
 * A dialog from getLayoutResId(), eight tenths of the screen wide.
 */
abstract class KaloBasicDialogZeroEightWithFragment : DialogFragment() {

    abstract fun getLayoutResId(): Int

    abstract fun bindViews(view: View?)

    abstract fun setListeners()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(getLayoutResId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views are bound first, so setListeners can attach to them.
        bindViews(view)
        setListeners()
    }

    override fun onStart() {
        super.onStart()
        // Recomputed on every onStart from the current display width and truncated by toInt: 1080
        // px gives 864 px, and 1079 px gives 863 px (from 863.2).
        dialog?.window?.setLayout((resources.displayMetrics.widthPixels * 0.8).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
