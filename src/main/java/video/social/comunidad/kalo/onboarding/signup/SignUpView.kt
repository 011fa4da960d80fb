package video.social.comunidad.kalo.onboarding.signup

import video.social.comunidad.kalo.http.response.ResponseError

/**
 * Defines the screen side of sign-up: error displays, loading state and step navigation.
 * EmailSignUpBasicFragment implements all of them, four as empty defaults.
 */
interface SignUpView {

    fun submitSignUp()

    fun showInvalidEmail()

    fun navigateToUserName()

    fun showEmptyUsername()

    fun showRequestError(error: ResponseError?)

    fun navigateToPassword()

    fun showEmptyEmail()

    fun onSignUpSuccess()

    fun showFetchError()

    fun showLoading(loading: Boolean)

    fun showWeakPassword()
}
