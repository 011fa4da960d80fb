package video.social.comunidad.kalo.onboarding.login

import video.social.comunidad.kalo.http.response.ResponseError

/**
 * The screen a sign-in with Facebook or Google reports to.
 */
interface LoginView {
    fun onSuccess()

    fun onErrorResponse(responseError: ResponseError)

    fun onLoginError()

    fun onFetchDataFailed()
}
