/*
 * Stand-in for the sign-in with Facebook and Google, whose services are not rebuilt: a login
 * signs this device's own account in at once and hands back a fresh token for it, as the
 * provider's SDK would, which the backend stand-in accepts.
 */
package video.social.comunidad.kalo.common.auth

import android.content.Intent
import androidx.fragment.app.Fragment
import com.facebook.AccessToken
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInResult
import java.util.UUID
import video.social.comunidad.kalo.KaloApplication
import video.social.comunidad.kalo.common.auth.social.SocialAuthListener
import video.social.comunidad.kalo.common.auth.social.SocialAuthProvider

class SocialAuthManager(private val fragment: Fragment) {

    fun login(provider: SocialAuthProvider, listener: SocialAuthListener) {
        val account = KaloApplication.getApp().appComponent.userHelper.deviceId().take(8)
        val token = UUID.randomUUID().toString()
        when (provider) {
            SocialAuthProvider.Facebook ->
                listener.onAuthSuccess(provider, token, null, LoginResult(AccessToken(token, "fb$account")))
            SocialAuthProvider.Google ->
                listener.onAuthSuccess(provider, token, null, GoogleSignInResult(
                        GoogleSignInAccount("g$account", token, "user$account@gmail.example", "User $account")))
        }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }
}
