package video.social.comunidad.kalo.onboarding.resetpassword

import android.view.View
import androidx.lifecycle.MutableLiveData

/**
 * What every reset-password form binds: the account's email, its top icon and its submit.
 */
interface ResetPasswordClickHandler {
    fun getEmail(): MutableLiveData<String>

    fun onIconClick(view: View)

    fun submit(view: View)
}
