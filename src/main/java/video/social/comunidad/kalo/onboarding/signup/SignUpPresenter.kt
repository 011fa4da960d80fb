package video.social.comunidad.kalo.onboarding.signup

import video.social.comunidad.kalo.http.response.ResponseError
import video.social.comunidad.kalo.mvp.Presenter

/**
 * Lists the calls the sign-up fragments make on their presenter, one submit per step plus loading,
 * error and completion handling. It is typed to SignUpView, and createPresenter supplies the
 * instance.
 */
interface SignUpPresenter : Presenter<SignUpView, Any> {

    fun submitEmail(email: String)

    fun submitEmailAndPassword(email: String, password: String)

    fun setLoading(loading: Boolean)

    fun handleRequestError(error: ResponseError)

    fun onSignUpComplete()

    fun onRegistrationDone()

    fun submitPassword(password: String)

    fun clearSignUpData()

    fun submitUsername(username: String)
}
