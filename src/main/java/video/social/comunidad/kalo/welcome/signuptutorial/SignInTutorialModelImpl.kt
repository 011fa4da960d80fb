/*
 * Model for the tutorial that loads nothing; load and bindModel are empty, and release only clears
 * the disposable container.
 */
package video.social.comunidad.kalo.welcome.signuptutorial

import io.reactivex.disposables.CompositeDisposable
import video.social.comunidad.kalo.KaloApplication

class SignInTutorialModelImpl : SignInTutorialModel {


    /**
     * onRelease clears this rather than disposing it, so it still accepts new subscriptions
     * afterwards.
     */
    private val disposables = CompositeDisposable()


    init {
        KaloApplication.INSTANCE.blueChipComponent
    }

    override fun load() {

    }
    override fun onRelease() {
        disposables.clear()
    }

    override fun bindModel(presenter: SignInTutorialPresenter) {

    }
}
