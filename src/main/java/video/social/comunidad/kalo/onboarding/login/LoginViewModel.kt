/*
 * Backs the data-bound email login form: it exposes three LiveData fields for binding, checks them
 * in onActionClick, and sends the login with the fields plus the app's campaign data. It drives
 * the screen by calling EmailLoginActivity directly, so it lives only as long as that activity,
 * which clears disposables on destroy.
 */
package video.social.comunidad.kalo.onboarding.login

import android.view.View
import androidx.lifecycle.MutableLiveData
import io.reactivex.disposables.CompositeDisposable
import video.social.comunidad.kalo.KaloApplication
import video.social.comunidad.kalo.R
import video.social.comunidad.kalo.common.helper.Validator
import video.social.comunidad.kalo.onboarding.EmailLoginActivity
import video.social.comunidad.kalo.retrofit.request.LoginRequest
import video.social.comunidad.kalo.rxhelpers.simpleSubscribeData

/**
 * The email login form: its email and password, the error it shows, and the login itself.
 */
class LoginViewModel(private val screen: EmailLoginActivity) {

    private val email = MutableLiveData<String>()
    private val password = MutableLiveData<String>()
    private val error = MutableLiveData<String>()
    val disposables = CompositeDisposable()

    fun getEmail(): MutableLiveData<String> = email

    fun getPassword(): MutableLiveData<String> = password

    fun getError(): MutableLiveData<String> = error

    /** The "forgot password" link. */
    fun onLinkClick(view: View) = screen.openResetPassword(email.value)

    fun onActionClick() {
        // The email is trimmed and the password is not; null fields count as empty.
        val address = email.value.orEmpty().trim()
        val secret = password.value.orEmpty()
        // The checks run in order, so an invalid email hides an empty password, and only one error
        // shows at a time.
        when {
            !Validator.isValidEmail(address) -> error.value = screen.getString(R.string.not_a_valid_email)
            secret.isEmpty() -> error.value = screen.getString(R.string.login_password_empty)
            else -> login(address, secret)
        }
    }

    private fun login(address: String, secret: String) {
        val component = KaloApplication.getApp().appComponent
        val campaign = component.campaignInfo()
        // The old error is cleared before the request is sent.
        error.value = null
        screen.showLoading(true)
        disposables.add(component.apiService()
                .login(LoginRequest(address, secret, campaign.activityId(), campaign.activityInviteCode(), campaign.campaignId()))
                .simpleSubscribeData({ user ->
                    screen.showLoading(false)
                    // An email login never marks the account as new.
                    component.userHelper.saveUser(user, false)
                    screen.onLoggedIn()
                }, { failure ->
                    screen.showLoading(false)
                    // 40304: the account is frozen
                    if (failure.errorResponse?.code == 40304) screen.showFrozenAccount() else error.value = failure.message
                }))
    }
}
