/*
 * Runs the password reset as one activity that swaps its content between three bound forms. It
 * keeps the state they share: the email LiveData, the accepted code and the current step. Each
 * form calls sendCode, checkCode or resetPassword; a success moves on, and a failure shows the
 * backend's message in a toast and stays put. Back steps down one form before leaving.
 */
package video.social.comunidad.kalo.onboarding.resetpassword

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import io.reactivex.disposables.CompositeDisposable
import video.social.comunidad.kalo.BR
import video.social.comunidad.kalo.KaloApplication
import video.social.comunidad.kalo.R
import video.social.comunidad.kalo.http.response.ResponseError
import video.social.comunidad.kalo.rxhelpers.simpleSubscribeData

/**
 * Resetting a forgotten password in three forms: the account's email, the code the backend mails
 * to it, then the new password. It ends with RESULT_OK and the email under EXTRA_EMAIL.
 */
class ResetPasswordActivity : AppCompatActivity() {

    /**
     * Public so that every form binds the same email. It is filled from the intent and may be
     * null.
     */
    val email = MutableLiveData<String>()
    /**
     * Sent with the new password.
     */
    private var code = ""
    /**
     * 0 is the email form, 1 the code form, and any higher value the password form. Only show
     * changes it.
     */
    private var step = 0
    private val disposables = CompositeDisposable()
    private val api get() = KaloApplication.getApp().appComponent.apiService()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        email.value = intent.getStringExtra(EXTRA_EMAIL)
        show(0)
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.clear()
    }

    override fun onBackPressed() {
        // From step 0 the activity closes with no result set.
        if (step > 0) show(step - 1) else super.onBackPressed()
    }

    /**
     * Each call inflates a new binding and builds a new form object, so text typed in the code or
     * password form is lost when moving back and forth; only the email survives.
     */
    private fun show(step: Int) {
        this.step = step
        val (layout, form) = when (step) {
            0 -> R.layout.fragment_reset_password_input_email to ResetPasswordHandler(this)
            1 -> R.layout.fragment_reset_password_input_code to ResetPasswordAltViewModel(this)
            else -> R.layout.fragment_reset_password_input_password to ResetPasswordViewModel(this)
        }
        val binding = DataBindingUtil.inflate<ViewDataBinding>(layoutInflater, layout, null, false)
        binding.lifecycleOwner = this
        // Every form layout must declare a variable named viewModel.
        binding.setVariable(BR.viewModel, form)
        setContentView(binding.root)
    }

    fun sendCode() {
        disposables.add(api.sendResetCode(mapOf("email" to email.value.orEmpty().trim())).simpleSubscribeData({
            // The same call serves the email form and the code form's resend, and only step 0
            // advances.
            if (step == 0) show(1) else Toast.makeText(this, R.string.reset_password_code_sent, Toast.LENGTH_SHORT).show()
        }, ::showError))
    }

    fun checkCode(code: String) {
        disposables.add(api.checkResetCode(mapOf("email" to email.value.orEmpty().trim(), "code" to code)).simpleSubscribeData({
            // The code is kept only once the backend accepts it, so a rejected code never reaches
            // resetPassword.
            this.code = code
            show(2)
        }, ::showError))
    }

    fun resetPassword(password: String) {
        // The email is trimmed here as in the earlier steps, so all three requests name the same
        // address.
        val request = mapOf("email" to email.value.orEmpty().trim(), "code" to code, "password" to password)
        disposables.add(api.resetPassword(request).simpleSubscribeData({
            Toast.makeText(this, R.string.reset_password_done, Toast.LENGTH_SHORT).show()
            // The untrimmed email is what goes back to the login form.
            setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_EMAIL, email.value))
            finish()
        }, ::showError))
    }

    private fun showError(error: ResponseError) {
        Toast.makeText(this, error.message, Toast.LENGTH_LONG).show()
    }

    companion object {
        const val EXTRA_EMAIL = "email"
    }
}
