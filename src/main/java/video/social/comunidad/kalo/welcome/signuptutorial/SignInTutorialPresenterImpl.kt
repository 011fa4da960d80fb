/*
 * Presenter that builds its own model and binds itself to it at construction. It keeps the view
 * only between attach and detach, and each attach triggers the model's load.
 */
package video.social.comunidad.kalo.welcome.signuptutorial

class SignInTutorialPresenterImpl() : SignInTutorialPresenter {

    private var view: SignInTutorialView?=null
    /**
     * Declared before the init block, so it is already set when bindModel runs there.
     */
    private var model: SignInTutorialModel = SignInTutorialModelImpl()

    override fun detachView() {
        if (view != null) {
            view = null

        }
    }

    override fun attachView(attachedView: SignInTutorialView) {
        view = attachedView
        model.load()
    }
    override fun initialize() {

    }
    init {
        model.bindModel(this)
    }

    override fun onDestroy() {

    }

}
