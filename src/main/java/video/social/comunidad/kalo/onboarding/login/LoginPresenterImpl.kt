/*
 * Builds a SocialLoginRequest from a Facebook token or a Google account and sends it through
 * LoginModel. It saves the returned user with whether the account was just made, then reports to
 * the attached LoginView. Requests share one CompositeDisposable that detachView clears, so
 * attachView must come before a login, and results that arrive after detach reach no view.
 */
package video.social.comunidad.kalo.onboarding.login

import com.facebook.AccessToken
import com.google.android.gms.auth.api.signin.GoogleSignInResult
import io.reactivex.disposables.CompositeDisposable
import java.util.UUID
import video.social.comunidad.kalo.KaloApplication
import video.social.comunidad.kalo.common.auth.social.SocialAuthProvider
import video.social.comunidad.kalo.common.helper.AppLogger
import video.social.comunidad.kalo.common.helper.AppPreferences
import video.social.comunidad.kalo.retrofit.request.SocialLoginRequest

/**
 * Turns a provider's sign-in into the app's: the backend signs the account in, the user is kept
 * and the view is told.
 */
class LoginPresenterImpl(private val model: LoginModel) : LoginPresenter {

    private var view: LoginView? = null
    private val disposables = CompositeDisposable()

    override fun attachView(view: LoginView) {
        this.view = view
    }

    override fun detachView() {
        view = null
        // clear, unlike dispose, lets the presenter be attached and used again.
        disposables.clear()
    }

    /**
     * Crash reports name the signed-in user from now on.
     */
    override fun onLoginSuccess() {
        AppLogger.setUserKeys()
    }

    override fun loginWithFacebook(accessToken: AccessToken) {
        login(request(SocialAuthProvider.Facebook, accessToken.userId, accessToken.token))
    }

    override fun loginWithGoogle(result: GoogleSignInResult) {
        val account = result.signInAccount
        // A failed or account-less Google result never reaches the backend.
        if (!result.isSuccess || account == null) {
            view?.onLoginError()
            return
        }
        // Google logins also send the email and display name; Facebook logins send only the user
        // id and token.
        login(request(SocialAuthProvider.Google, account.id, account.idToken)
                .setEmail(account.email)
                .setUserName(account.displayName))
    }

    private fun request(provider: SocialAuthProvider, account: String, token: String) = SocialLoginRequest()
            .setMediaSource(provider.mediaSource)
            .setMediaId(account)
            .setMediaToken(token)
            .setDeviceId(KaloApplication.getApp().appComponent.userHelper.deviceId())
            .setUserHash(UUID.randomUUID().toString())
            .setInstallSource(AppPreferences.getInstalledSource())
            .setCampaign(AppPreferences.getInstalledCampaign())

    private fun login(request: SocialLoginRequest) {
        disposables.add(model.socialLogin(request, { user, created ->
            KaloApplication.getApp().appComponent.userHelper.saveUser(user, created)
            view?.onSuccess()
        }, { error -> view?.onErrorResponse(error) }))
    }
}
