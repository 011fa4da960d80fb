/*
 * Supplies a DialogFragment's content by inflating the layout the subclass names.
 */
package video.social.comunidad.kalo.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

/**
 * A dialog whose content is the layout getLayoutId.
 */
abstract class BasicDialogFragment : DialogFragment() {

    abstract fun getLayoutId(): Int

    /**
     * attachToRoot is false because the fragment system adds the returned view itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(getLayoutId(), container, false)
}
