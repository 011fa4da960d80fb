package video.social.comunidad.kalo.mvp

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * An activity that shows getLayoutResId() and keeps the presenter from createPresenter(), with
 * itself attached as the presenter's view while it lives.
 */
abstract class MvpActivity<P : Presenter<*, *>> : AppCompatActivity() {

    protected var presenter: P? = null

    abstract fun getLayoutResId(): Int

    abstract fun createPresenter(): P

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutResId())
        presenter = createPresenter().also {
            it.initialize()
            @Suppress("UNCHECKED_CAST")
            (it as Presenter<Any, *>).attachView(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter?.detachView()
        presenter?.onDestroy()
        presenter = null
    }
}
