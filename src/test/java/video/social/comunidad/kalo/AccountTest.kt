/*
 * Exercises the account flows of the app against KaloBackend over its base URL, which each test
 * writes into the default preferences. The flows are sign-up, invite codes, email login, password
 * reset, Facebook sign-in, forced logout and the login guard. Presenters are driven directly
 * through small view objects, and screens through Robolectric activities. Results are checked both
 * on the app side, through the user helper, and on the backend side, through its users map and
 * state. Calls are asynchronous, so each step waits on a visible outcome through waitFor before
 * the next one.
 */
package video.social.comunidad.kalo

import android.app.Activity
import android.content.Intent
import android.preference.PreferenceManager
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import backend.KaloBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import video.social.comunidad.kalo.common.deeplink.LoginGuard
import video.social.comunidad.kalo.core.SignupScene
import video.social.comunidad.kalo.http.response.ResponseError
import video.social.comunidad.kalo.invite.InviteCodeInputActivity
import video.social.comunidad.kalo.onboarding.EmailLoginActivity
import video.social.comunidad.kalo.onboarding.login.LoginModel
import video.social.comunidad.kalo.onboarding.login.LoginPresenterImpl
import video.social.comunidad.kalo.onboarding.login.LoginView
import video.social.comunidad.kalo.onboarding.resetpassword.ResetPasswordActivity
import video.social.comunidad.kalo.onboarding.signup.SignUpView
import video.social.comunidad.kalo.onboarding.signup.SignupPresenter
import video.social.comunidad.kalo.onboarding.signuppromo.SignupLoginActivity
import com.facebook.AccessToken

@RunWith(RobolectricTestRunner::class)
class AccountTest {
    private lateinit var backend: KaloBackend
    /**
     * Read on each use, so each test sees the application Robolectric made for it.
     */
    private val app get() = RuntimeEnvironment.getApplication() as KaloApplication
    private val user get() = app.appComponent.userHelper

    @Before
    fun startBackend() {
        backend = KaloBackend().start()
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("api_base_url", backend.baseUrl).commit()
    }

    @After
    fun stopBackend() = backend.stop()

    private class Steps : SignUpView {
        // The view callbacks in the order they came; showLoading is left out so the list holds
        // only outcomes.
        val seen = ArrayList<String>()
        var error: ResponseError? = null
        override fun submitSignUp() { seen += "submit" }
        override fun showInvalidEmail() { seen += "invalid email" }
        override fun navigateToUserName() { seen += "username" }
        override fun showEmptyUsername() { seen += "empty username" }
        override fun showRequestError(error: ResponseError?) { this.error = error; seen += "error" }
        override fun navigateToPassword() { seen += "password" }
        override fun showEmptyEmail() { seen += "empty email" }
        override fun onSignUpSuccess() { seen += "done" }
        override fun showFetchError() { seen += "fetch error" }
        override fun showLoading(loading: Boolean) {}
        override fun showWeakPassword() { seen += "weak password" }
    }

    private fun signUp(email: String): Steps {
        val steps = Steps()
        // The password "123456" is one the presenter accepts, unlike "12345" in the first test.
        SignupPresenter().apply { attachView(steps) }.submitEmailAndPassword(email, "123456")
        // Returns at the username step or at a request error, whichever comes first, so callers
        // can check either one.
        waitFor { "username" in steps.seen || steps.error != null }
        return steps
    }

    @Test
    fun signUpByEmailMakesTheAccountAndSignsIn() {
        val steps = Steps()
        val presenter = SignupPresenter().apply { attachView(steps) }
        // The inputs alternate bad and good: an email without a domain ending, a valid one, a
        // five-digit password, then a six-digit one. The asserted list shows each bad input
        // refused and the good ones moving the flow on to the username step.
        presenter.submitEmail("mia@example")
        presenter.submitEmail("mia@example.com")
        presenter.submitPassword("12345")
        presenter.submitPassword("123456")
        presenter.submitEmailAndPassword("mia@example.com", "123456")
        waitFor { "username" in steps.seen }
        assertEquals(listOf("invalid email", "password", "weak password", "submit", "username"), steps.seen)
        // The account exists and the session is stored before the username is chosen; the user
        // still counts as new.
        assertTrue(user.isLoggedIn())
        assertTrue(user.isNewUser())
        presenter.submitUsername("ivy")
        waitFor { "done" in steps.seen }
        assertEquals("ivy", user.currentUser().userName)

        // The same email again is refused by the backend, with its code.
        assertEquals(40302, signUp("mia@example.com").error!!.errorResponse!!.code)
    }

    @Test
    fun inviteCodeLinksTheNewUserToTheInviter() {
        signUp("kim@example.com")
        val screen = Robolectric.buildActivity(InviteCodeInputActivity::class.java,
                Intent().putExtra("invite_code", "NOPE")).setup().get()
        val submit = screen.findViewById<android.view.View>(R.id.invite_submit)
        submit.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "This invite code does not exist" }
        screen.window.decorView.findViewById<EditText>(R.id.invite_code).setText("ANA123")
        submit.performClick()
        waitFor { screen.isFinishing }
        // The new account's invited_by must equal the inviter's user_hash as the backend stored
        // them.
        assertEquals(backend.users["ana@example.com"]!!["user_hash"], backend.users["kim@example.com"]!!["invited_by"])
    }

    private fun emailLogin(email: String, password: String): EmailLoginActivity {
        val screen = Robolectric.buildActivity(EmailLoginActivity::class.java).setup().get()
        screen.findViewById<EditText>(R.id.login_email).setText(email)
        screen.findViewById<EditText>(R.id.login_password).setText(password)
        // Lets queued main-thread work run after the text is set and before the click.
        ShadowLooper.idleMainLooper()
        screen.findViewById<android.view.View>(R.id.login_action).performClick()
        // Returns without waiting, so each caller waits for the outcome it expects.
        return screen
    }

    @Test
    fun emailLoginShowsTheServersMessageOrTheFrozenDialogOrSignsIn() {
        val wrong = emailLogin("ana@example.com", "sunflowers")
        // Wrong password: the server's message appears in the error text, and no session is
        // stored.
        waitFor { wrong.findViewById<android.widget.TextView>(R.id.login_error).text == "Wrong email or password" }
        assertFalse(user.isLoggedIn())

        val frozen = emailLogin("leo@example.com", "freeze1")
        // A frozen account opens the dialog tagged "login_frozen_account" instead of signing in.
        waitFor { frozen.supportFragmentManager.findFragmentByTag("login_frozen_account") != null }

        val right = emailLogin("ana@example.com", "sunflower")
        waitFor { right.isFinishing }
        // A good login finishes the screen with RESULT_OK and stores a user who is not new.
        assertEquals(Activity.RESULT_OK, shadowOf(right).resultCode)
        assertEquals("ana", user.currentUser().userName)
        assertFalse(user.isNewUser())
    }

    @Test
    fun resetPasswordWithTheMailedCodeThenLogInWithTheNewOne() {
        val screen = Robolectric.buildActivity(ResetPasswordActivity::class.java,
                Intent().putExtra(ResetPasswordActivity.EXTRA_EMAIL, "ana@example.com")).setup().get()
        screen.sendCode()
        // The code field appears only after the backend has taken the send-code request.
        waitFor { screen.findViewById<EditText>(R.id.reset_code) != null }
        // Picks a code sure to differ from the mailed one: "000000" unless that is the mailed
        // code, otherwise "111111".
        screen.checkCode("000000".takeIf { it != backend.lastResetCode("ana@example.com") } ?: "111111")
        waitFor { ShadowToast.getTextOfLatestToast() == "The code is not right" }
        screen.checkCode(backend.lastResetCode("ana@example.com")!!)
        waitFor { screen.findViewById<EditText>(R.id.reset_password) != null }
        screen.resetPassword("tulips22")
        waitFor { screen.isFinishing }
        // The screen hands the email back in its result, and afterwards only the new password logs
        // in.
        assertEquals("ana@example.com", shadowOf(screen).resultIntent.getStringExtra(ResetPasswordActivity.EXTRA_EMAIL))

        val old = emailLogin("ana@example.com", "sunflower")
        waitFor { old.findViewById<android.widget.TextView>(R.id.login_error).text == "Wrong email or password" }
        val again = emailLogin("ana@example.com", "tulips22")
        waitFor { again.isFinishing }
        assertTrue(user.isLoggedIn())
    }

    @Test
    fun facebookSignInMakesANewAccountOnceAndSignsIn() {
        val before = backend.users.size
        val view = object : LoginView {
            var successes = 0
            override fun onSuccess() { successes++ }
            override fun onErrorResponse(responseError: ResponseError) {}
            override fun onLoginError() {}
            override fun onFetchDataFailed() {}
        }
        val presenter = LoginPresenterImpl(LoginModel()).apply { attachView(view) }
        // Both logins use the same Facebook user id with different tokens, so the second one must
        // find the account made by the first.
        presenter.loginWithFacebook(AccessToken("token-1", "fb-42"))
        waitFor { view.successes == 1 }
        assertTrue(user.isNewUser())
        presenter.loginWithFacebook(AccessToken("token-2", "fb-42"))
        waitFor { view.successes == 2 }
        assertFalse(user.isNewUser())
        // Exactly one account was added across the two logins.
        assertEquals(before + 1, backend.users.size)
    }

    @Test
    fun backendAnswers1005Or40301LogTheUserOut() {
        signUp("noa@example.com")
        // Revoking the sessions makes the next authenticated call, submitUsername, fail on the
        // backend, and the app answers by logging out.
        backend.revokeSessions("noa@example.com")
        SignupPresenter().apply { attachView(Steps()) }.submitUsername("noa")
        waitFor { !user.isLoggedIn() }
        // The username change never reached the backend's state.
        assertFalse(backend.state().contains("\"username\":\"noa\""))

        signUp("eli@example.com")
        // A banned account gets the same result: the next call logs the user out.
        backend.ban("eli@example.com")
        SignupPresenter().apply { attachView(Steps()) }.submitUsername("eli")
        waitFor { !user.isLoggedIn() }
    }

    @Test
    fun loginGuardRunsTheActionAfterTheUserSignsIn() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var ran = 0
        // With no one signed in, the guard starts the sign-up screen and holds the action back.
        LoginGuard.runAfterLogin(host, SignupScene.FROM_GIFT) { ran++ }
        val loginIntent = shadowOf(app).nextStartedActivity
        assertEquals(SignupLoginActivity::class.java.name, loginIntent.component!!.className)
        assertEquals(0, ran)

        signUp("ivy@example.com")
        val login = Robolectric.buildActivity(SignupLoginActivity::class.java, loginIntent).setup().get()
        // The action runs once the login screen finishes while the user is signed in, after the
        // main looper has run.
        login.finish()
        ShadowLooper.idleMainLooper()
        assertEquals(1, ran)
        LoginGuard.runAfterLogin(host, SignupScene.FROM_GIFT) { ran++ }
        // Once signed in, the guard runs the action at once without starting any screen.
        assertEquals(2, ran)
        assertNotNull(host)
    }
}
