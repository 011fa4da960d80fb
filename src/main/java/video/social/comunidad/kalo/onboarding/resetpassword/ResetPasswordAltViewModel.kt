package video.social.comunidad.kalo.onboarding.resetpassword

import android.view.View
import androidx.lifecycle.MutableLiveData

/**
 * The second form: the code the backend mailed, which may be sent again.
 */
class ResetPasswordAltViewModel(private val flow: ResetPasswordActivity) : ResetPasswordClickHandler {

    private val inputText = MutableLiveData<String>()

    override fun getEmail(): MutableLiveData<String> = flow.email

    fun getInputText(): MutableLiveData<String> = inputText

    override fun onIconClick(view: View) = flow.onBackPressed()

    /** Mails another code. */
    fun onSecondaryClick(view: View) = flow.sendCode()

    fun onConfirmClick(view: View) = submit(view)

    override fun submit(view: View) = flow.checkCode(inputText.value.orEmpty().trim())
}
