/*
 * Base fragment that owns a presenter through the fragment lifecycle. onCreate builds one through
 * createPresenter only when none is set, then initializes it. onDestroyView detaches the view and
 * clears the view cache. onDestroy tears the presenter down and drops it.
 */
package video.social.comunidad.kalo.mvp

import android.os.Bundle
import video.social.comunidad.kalo.common.others.BaseViewStubFragment

abstract class MvpStubViewFragment : BaseViewStubFragment() {

    private var viewCache: HashMap<*, *>? = null
    @JvmField
    protected var presenter: Presenter<*, *>? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (presenter == null) {
            presenter = createPresenter()
        }
        presenter?.initialize()
    }

    abstract fun createPresenter(): Presenter<*, *>

    override fun onDestroy() {
        super.onDestroy()
        presenter?.onDestroy()
        // With the field nulled, a later onCreate on this instance builds a fresh presenter
        // instead of reusing the destroyed one.
        presenter = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter?.detachView()
        clearViewCache()
    }

    override fun clearViewCache() {
        viewCache?.clear()
    }
}
