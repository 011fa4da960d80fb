/*
 * Drives the signup screens by validating email, password and user name input and passing valid
 * data to a SignupInteractor. It turns the interactor's callbacks into navigation or error calls
 * on the attached SignUpView. A valid email leads to the password step, a registered account to
 * the user name step, and a saved user name completes signup. Results that arrive while no view is
 * attached are dropped.
 */
package video.social.comunidad.kalo.onboarding.signup

import video.social.comunidad.kalo.KaloApplication
import video.social.comunidad.kalo.common.helper.LanguageUtils
import video.social.comunidad.kalo.common.helper.Validator
import video.social.comunidad.kalo.http.response.ResponseError

class SignupPresenter : SignUpPresenter {

    /**
     * Created with the presenter and pointed back at it in init, so the two objects reference each
     * other for their whole life.
     */
    private val interactor = SignupInteractor()

    private var view: SignUpView? = null

    init {
        interactor.setView(this)
    }

    override fun initialize() {

    }

    override fun clearSignUpData() {
        interactor.clearCache()

    }

    override fun submitEmailAndPassword(email: String, password: String) {
        val deviceId = KaloApplication.instance().dataCenter().userManager().deviceId()

        // Registration cannot be sent without a device id, so a missing one is shown as a fetch
        // error and no request is made.
        if (LanguageUtils.isEmpty(deviceId)) {
            view?.showFetchError()
        } else {
            interactor.register(email, null, password, deviceId!!, null)
        }
    }

    override fun submitPassword(password: String) {
        if (Validator.isValidPassword(password))
            view?.submitSignUp()
        else
            view?.showWeakPassword()
    }

    override fun submitEmail(email: String) {
        if (email.trim().isEmpty()) {
            view?.showEmptyEmail()
        } else if (Validator.isValidEmail(email))
            view?.navigateToPassword()
        else
            view?.showInvalidEmail()
    }

    override fun submitUsername(username: String) {
        if (!Validator.isNotEmpty(username))
            view?.showEmptyUsername()
        else
            interactor.updateUsername(username)
    }

    /**
     * Interactor callback, reached only after registration has saved the new user.
     */
    override fun onRegistrationDone() {
        view?.navigateToUserName()
    }

    override fun onSignUpComplete() {
        view?.onSignUpSuccess()
    }

    override fun handleRequestError(error: ResponseError) {
        view?.showRequestError(error)
    }

    override fun setLoading(loading: Boolean) {
        view?.showLoading(loading)
    }

    override fun attachView(view: SignUpView) {
        this.view = view
    }

    /**
     * Only silences callbacks; nothing in this presenter calls the interactor's onRelease, so
     * requests already running keep going.
     */
    override fun detachView() {
        this.view = null
    }

    override fun onDestroy() {

    }

}
