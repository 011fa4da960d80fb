package video.social.comunidad.kalo.onboarding.resetpassword

import android.view.View
import androidx.lifecycle.MutableLiveData

/**
 * The first form: the account's email, to which the backend mails a reset code.
 */
class ResetPasswordHandler(private val flow: ResetPasswordActivity) : ResetPasswordClickHandler {

    override fun getEmail(): MutableLiveData<String> = flow.email

    override fun onIconClick(view: View) = flow.finish()

    override fun submit(view: View) = flow.sendCode()

    fun onSubmitClick(view: View) = submit(view)
}
