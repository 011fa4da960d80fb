/*
 * Base view model that gathers RxJava subscriptions in one CompositeDisposable through addTo and
 * disposes all of them when the view model is cleared.
 */
package video.social.comunidad.kalo.mvvm

import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class BaseViewModel: ViewModel() {

    protected val disposables = CompositeDisposable()
    override fun onCleared() {
        super.onCleared()
        // Once disposed, anything later passed to addTo is disposed immediately instead of being
        // kept.
        disposables.dispose()
    }

    /**
     * Keeps the subscription until the view model is cleared.
     */
    fun Disposable.addTo(viewModel: BaseViewModel) {
        viewModel.disposables.add(this)
    }


}
