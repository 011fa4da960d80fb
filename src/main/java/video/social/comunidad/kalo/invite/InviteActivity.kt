/*
 * Reads the signed-in user's invite code once and shows it. The share button puts the code into
 * invite_share_text and sends it as plain text through the system chooser.
 */
package video.social.comunidad.kalo.invite

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Route
import video.social.comunidad.kalo.KaloApplication
import video.social.comunidad.kalo.R

/**
 * Invite friends: shows the user's invite code and shares it through the apps of the device.
 */
@Route(path = "/app/invite")
class InviteActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_invite)
        // A null code is shown and shared as an empty string.
        val code = KaloApplication.getApp().appComponent.userHelper.currentUser().inviteCode.orEmpty()
        findViewById<TextView>(R.id.invite_my_code).text = code
        findViewById<TextView>(R.id.invite_share).setOnClickListener {
            val text = getString(R.string.invite_share_text, code)
            // createChooser lets the user pick an app each time instead of using a default one.
            startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, text), getString(R.string.invite_friends_title)))
        }
    }
}
