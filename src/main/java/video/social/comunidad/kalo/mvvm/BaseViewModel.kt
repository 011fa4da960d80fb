package video.social.comunidad.kalo.mvvm

import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable

abstract class BaseViewModel: ViewModel() {

    /**
     * Everything added here is disposed in onCleared, so subscriptions end with the ViewModel.
     */
    protected val disposables = CompositeDisposable()
    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }


}
