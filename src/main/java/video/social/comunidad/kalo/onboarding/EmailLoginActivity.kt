/*
 * Hosts the data-bound email login form. LoginViewModel holds the fields and calls back into this
 * activity to show progress, finish signed in, show the frozen-account dialog or open the reset
 * flow. A finished reset returns its email, which is written back into the form with the password
 * and error cleared.
 */
package video.social.comunidad.kalo.onboarding

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import video.social.comunidad.kalo.R
import video.social.comunidad.kalo.binding.LoginLayoutBinding
import video.social.comunidad.kalo.onboarding.login.LoginViewModel
import video.social.comunidad.kalo.onboarding.resetpassword.ResetPasswordActivity
import video.social.comunidad.kalo.onboarding.signuppromo.LoginFrozenAccountDialogFragment

/**
 * Login with email and password; RESULT_OK once the user is signed in.
 */
class EmailLoginActivity : AppCompatActivity() {

    private lateinit var binding: LoginLayoutBinding
    /**
     * The view model is built with the activity, before onCreate. showLoading touches the binding,
     * so it works only after onCreate has set it.
     */
    private val viewModel = LoginViewModel(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_email_login, null, false)
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        setContentView(binding.root)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the view model's requests stops a late login answer from calling into a
        // destroyed activity.
        viewModel.disposables.clear()
    }

    fun showLoading(loading: Boolean) {
        binding.progressFrame.visibility = if (loading) View.VISIBLE else View.GONE
    }

    fun onLoggedIn() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    fun showFrozenAccount() {
        LoginFrozenAccountDialogFragment.newInstance().show(supportFragmentManager, "login_frozen_account")
    }

    fun openResetPassword(email: String?) {
        // The typed email, which may be null, prefills the reset flow's first form.
        startActivityForResult(Intent(this, ResetPasswordActivity::class.java)
                .putExtra(ResetPasswordActivity.EXTRA_EMAIL, email), REQUEST_RESET_PASSWORD)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The new password is typed again on this form.
        if (requestCode == REQUEST_RESET_PASSWORD && resultCode == Activity.RESULT_OK) {
            // A result without the extra leaves the email null.
            viewModel.getEmail().value = data?.getStringExtra(ResetPasswordActivity.EXTRA_EMAIL)
            viewModel.getPassword().value = ""
            viewModel.getError().value = null
        }
    }

    private companion object {
        /**
         * Marks the reset flow's result in onActivityResult.
         */
        const val REQUEST_RESET_PASSWORD = 1
    }
}
