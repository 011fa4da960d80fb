package video.social.comunidad.kalo.onboarding.sociallogin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import video.social.comunidad.kalo.R
import video.social.comunidad.kalo.common.KaloBasicSupportFragment

/**
 * A sign-in screen from layoutId with its presenter; its views are bound once they exist.
 */
abstract class SocialLoginView<P : Any> : KaloBasicSupportFragment() {

    abstract val layoutId: Int

    protected var presenter: P? = null

    abstract fun createPresenter(): P

    abstract fun bindViews(view: View)

    abstract fun bindClickListeners()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = createPresenter()
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(layoutId, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        bindClickListeners()
    }

    /**
     * Shows the progress bar over the screen while a sign-in runs.
     */
    fun setLoadingVisible(visible: Boolean) {
        view?.findViewById<View>(R.id.pbLoading)?.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
