/*
 * A fragment that inflates its real layout only when it first becomes visible. onCreateContentView
 * places a ViewStub in an empty frame, and onResume or onHiddenChanged calls inflateStub.
 * inflateStub then runs onViewStubCreated and onDataLoaded once per view. The saved state is kept
 * until that moment.
 */
package video.social.comunidad.kalo.common.others

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import video.social.comunidad.kalo.common.BaseFragment

/**
 * A fragment whose layout (getLayoutResId) waits in a ViewStub and is inflated the first time the
 * fragment is shown: onViewStubCreated then gets it, which hands it to onViewReady, and
 * onDataLoaded follows.
 */
abstract class BaseViewStubFragment : BaseFragment() {

    private var viewStub: ViewStub? = null
    /**
     * Reset in onCreateContentView, so each new view inflates once.
     */
    private var stubInflated = false
    private var savedState: Bundle? = null

    abstract fun getLayoutResId(): Int

    abstract fun onViewReady(rootView: View?, savedInstanceState: Bundle?)

    abstract fun onDataLoaded()

    /** The page's tab was selected again. */
    open fun onTabSelected() {}

    abstract fun getFragmentName(): String

    override fun getScreenName(): String = getFragmentName()

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Kept because onViewReady runs later than this call, at inflation.
        savedState = savedInstanceState
        stubInflated = false
        val root = FrameLayout(inflater.context)
        viewStub = ViewStub(inflater.context, getLayoutResId()).also {
            root.addView(it, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        }
        return root
    }

    override fun onResume() {
        super.onResume()
        // A hidden fragment waits here. When it is shown while resumed, onHiddenChanged inflates
        // it instead.
        if (!isHidden) inflateStub()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden && isResumed) inflateStub()
    }

    private fun inflateStub() {
        val stub = viewStub ?: return
        if (stubInflated) return
        // Set before inflating, so a nested call from the callbacks returns early.
        stubInflated = true
        onViewStubCreated(stub.inflate())
        onDataLoaded()
    }

    protected open fun onViewStubCreated(mViewStub: View) {
        onViewReady(mViewStub, savedState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // With the stub gone, a later onResume or show does nothing until a new view is made.
        viewStub = null
    }
}
