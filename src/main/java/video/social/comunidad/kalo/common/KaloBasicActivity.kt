package video.social.comunidad.kalo.common

import android.os.Bundle

/**
 * An activity of one layout: its views are set up in initViews, their listeners in bindListeners.
 */
abstract class KaloBasicActivity : BaseActivity() {

    abstract fun getLayoutId(): Int

    open fun initViews() {}

    open fun bindListeners() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        initViews()
        bindListeners()
    }
}
