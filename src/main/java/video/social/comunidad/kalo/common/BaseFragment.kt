package video.social.comunidad.kalo.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * The app's fragments' base: the content view comes from onCreateContentView.
 */
abstract class BaseFragment : Fragment() {

    abstract fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            onCreateContentView(inflater, container, savedInstanceState)

    /** The name the analytics report this screen under. */
    open fun getScreenName(): String = javaClass.simpleName

    /** Forgets views kept for the last content view. */
    open fun clearViewCache() {}

    /** True when the fragment handled the back key. */
    open fun onBackPressed(): Boolean = false

    /**
     * Hands a result to the fragment's host, which listens under the fragment's class name; the
     * code comes back as "result_code".
     */
    fun setResult(resultCode: Int, data: Bundle) {
        parentFragmentManager.setFragmentResult(javaClass.name, Bundle(data).apply { putInt("result_code", resultCode) })
    }

    /** Leaves this fragment, as the back key does for a fragment opened on the back stack. */
    open fun close() {
        parentFragmentManager.popBackStack()
    }
}
