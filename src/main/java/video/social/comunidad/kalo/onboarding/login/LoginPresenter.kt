/*
 * Contract for a Facebook or Google sign-in presenter; its view is attached before use and
 * detached after.
 */
package video.social.comunidad.kalo.onboarding.login

import com.facebook.AccessToken
import com.google.android.gms.auth.api.signin.GoogleSignInResult

interface LoginPresenter {
    fun attachView(view: LoginView)

    fun detachView()

    fun onLoginSuccess()

    fun loginWithFacebook(accessToken: AccessToken)

    fun loginWithGoogle(result: GoogleSignInResult)
}
