/*
 * Base fragment that inflates a data-binding layout and feeds it a view model. onCreate builds
 * mViewModel through createViewModel. onCreateContentView then inflates getLayoutId and keeps the
 * binding. onViewCreated stores the view model under getBindingVariable, makes the fragment the
 * binding's lifecycle owner and flushes pending bindings. onCreate runs before the view is
 * created, so mViewModel is already set when the binding reads it.
 */
package video.social.comunidad.kalo.mvvm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import video.social.comunidad.kalo.common.BaseFragment

abstract class BaseMvvmFragment<T : ViewDataBinding, V : BaseViewModel> : BaseFragment() {
    var binding: T? = null
        private set

    private var rootView: View? = null

    lateinit var mViewModel: V
        private set

    private var viewCache: HashMap<*, *>? = null

    abstract fun getLayoutId(): Int

    abstract fun getBindingVariable(): Int

    abstract fun createViewModel() : V
    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Passing false leaves adding the root to the container to whoever receives the returned
        // view.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        rootView = binding?.root
        return rootView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewModel = createViewModel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.setVariable(getBindingVariable(), mViewModel)
        // Without a lifecycle owner, LiveData used in the layout's binding expressions would not
        // update the views.
        binding?.setLifecycleOwner(this)
        // Applies the newly set variable now rather than waiting for the next frame.
        binding?.executePendingBindings()
    }

    override fun clearViewCache() {
        viewCache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

}
