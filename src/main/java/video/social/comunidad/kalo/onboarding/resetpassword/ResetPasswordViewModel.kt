/*
 * Backs the new-password form. The password LiveData feeds enabled for the submit control, back
 * steps down to the code form, close leaves the whole flow, and the help link opens a web page.
 */
package video.social.comunidad.kalo.onboarding.resetpassword

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import video.social.comunidad.kalo.R
import video.social.comunidad.kalo.common.deeplink.DeepLinkHandler

/**
 * The last form: the new password, which can be sent once it has 6 characters or more.
 */
class ResetPasswordViewModel(private val flow: ResetPasswordActivity) : ResetPasswordClickHandler {

    private val password = MutableLiveData<String>()

    /**
     * Recomputed on each change, and holds no value until the password is first set. Example:
     * "abc12" gives false, and "abc123" gives true.
     */
    private val enabled: LiveData<Boolean> = password.map { it.length >= 6 }

    override fun getEmail(): MutableLiveData<String> = flow.email

    fun getPassword(): MutableLiveData<String> = password

    fun getEnabled(): LiveData<Boolean> = enabled

    /** The account's email, shown in the form's title. */
    fun getHint(): LiveData<String> = flow.email

    override fun onIconClick(view: View) = flow.onBackPressed()

    override fun submit(view: View) = flow.resetPassword(password.value.orEmpty())

    fun openOnlineHelpPage(view: View) =
            DeepLinkHandler.openWebPage(view.context, view.context.getString(R.string.reset_password_help_url),
                    view.context.getString(R.string.reset_password_help))

    fun close(view: View) = flow.finish()
}
