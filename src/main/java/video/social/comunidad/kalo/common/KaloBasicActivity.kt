package video.social.comunidad.kalo.common

import android.os.Bundle

/**
 * An activity that shows getLayoutId(), then sets up its views (initViews) and their listeners
 * (bindListeners).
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
