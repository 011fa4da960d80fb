package video.social.comunidad.kalo

import android.preference.PreferenceManager
import backend.KaloBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import video.social.comunidad.kalo.http.response.ResponseError
import video.social.comunidad.kalo.onboarding.signup.SignUpView
import video.social.comunidad.kalo.onboarding.signup.SignupPresenter

@RunWith(RobolectricTestRunner::class)
class AccountTest {
    private lateinit var backend: KaloBackend
    private val app get() = RuntimeEnvironment.getApplication() as KaloApplication
    private val user get() = app.appComponent.userHelper

    @Before
    fun startBackend() {
        backend = KaloBackend().start()
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("api_base_url", backend.baseUrl).commit()
    }

    @After
    fun stopBackend() = backend.stop()

    private fun waitFor(what: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!what() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        assertTrue(what())
    }

    private class Steps : SignUpView {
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

    @Test
    fun signUpByEmailMakesTheAccountAndSignsIn() {
        val steps = Steps()
        val presenter = SignupPresenter().apply { attachView(steps) }
        presenter.submitEmail("mia@example.com")
        presenter.submitPassword("12345")
        presenter.submitPassword("123456")
        presenter.submitEmailAndPassword("mia@example.com", "123456")
        waitFor { "username" in steps.seen }
        assertEquals(listOf("password", "weak password", "submit", "username"), steps.seen)
        assertTrue(user.isLoggedIn())
        presenter.submitUsername("mia")
        waitFor { "done" in steps.seen }
        assertEquals("mia", user.currentUser().userName)
        assertTrue(backend.state().contains("\"username\":\"mia\""))

        // The same email again is refused by the backend, with its message.
        SignupPresenter().apply { attachView(steps) }.submitEmailAndPassword("mia@example.com", "123456")
        waitFor { steps.error != null }
        assertEquals(40302, steps.error!!.errorResponse!!.code)
    }

    @Test
    fun backendAnswer1005LogsTheUserOut() {
        val steps = Steps()
        val presenter = SignupPresenter().apply { attachView(steps) }
        presenter.submitEmailAndPassword("noa@example.com", "123456")
        waitFor { user.isLoggedIn() }
        backend.revokeSessions("noa@example.com")
        presenter.submitUsername("noa")
        waitFor { !user.isLoggedIn() }
        assertFalse(backend.state().contains("\"username\":\"noa\""))
    }
}
