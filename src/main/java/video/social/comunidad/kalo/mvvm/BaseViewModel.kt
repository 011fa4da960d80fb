package video.social.comunidad.kalo.mvvm

import androidx.lifecycle.ViewModel

abstract class BaseViewModel: ViewModel() {

    /**
     * Everything added here is disposed in onCleared, so subscriptions end with the ViewModel.
     */
    protected val disposables = l.a.y.b()
    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }


}
