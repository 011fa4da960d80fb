package video.social.comunidad.kalo.user.helper

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.alibaba.android.arouter.launcher.ARouter
import java.util.UUID
import video.social.comunidad.kalo.core.SignupScene

/**
 * Sends the user to the login screen (/app/login) and tells the caller, once that screen closes,
 * whether the user is signed in.
 */
class LoginManager(private val context: Context, private val userHelper: UserHelper) {

    fun requestLogin(from: Context, scene: SignupScene, onResult: (Boolean) -> Unit) {
        val actionId = UUID.randomUUID().toString()
        val broadcasts = LocalBroadcastManager.getInstance(context)
        broadcasts.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(receiver: Context, intent: Intent) {
                if (intent.getStringExtra("key_login_action_id") != actionId) return
                broadcasts.unregisterReceiver(this)
                onResult(userHelper.isLoggedIn())
            }
        }, IntentFilter("action_kalo_login_complete"))
        ARouter.getInstance().build("/app/login")
                .withString("key_login_action_id", actionId)
                .withBundle("login_bundle_data", Bundle().apply { putSerializable("login_bundle_data_from", scene) })
                .navigation(from)
    }

    /**
     * Runs the action now for a signed-in user, else after the user signs in.
     */
    fun runAfterLogin(from: Context, scene: SignupScene, action: () -> Unit) {
        if (userHelper.isLoggedIn()) {
            action()
        } else {
            requestLogin(from, scene) { signedIn -> if (signedIn) action() }
        }
    }
}
