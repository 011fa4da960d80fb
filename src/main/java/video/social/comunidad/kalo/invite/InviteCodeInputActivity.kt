/*
 * Takes the code of whoever invited the user and sends it, with the user's hash, to userInvite.
 * The primary button submits and the secondary one closes the screen. While the request runs,
 * loading disables the buttons and shows containerFrame. Success shows the backend's message and
 * closes the screen; failure enables the form again and shows the error.
 */
package video.social.comunidad.kalo.invite

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import io.reactivex.disposables.CompositeDisposable
import video.social.comunidad.kalo.KaloApplication
import video.social.comunidad.kalo.R
import video.social.comunidad.kalo.binding.ActionBarBinding
import video.social.comunidad.kalo.retrofit.request.ReferralRequest
import video.social.comunidad.kalo.rxhelpers.simpleSubscribeData

/**
 * Offered to a new user: the code of whoever invited them (prefilled from extra "invite_code").
 */
class InviteCodeInputActivity : AppCompatActivity() {

    private lateinit var binding: ActionBarBinding
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_invite_code_input, null, false)
        // A missing extra leaves the field empty.
        binding.inputField.setText(intent.getStringExtra("invite_code"))
        binding.setEnabled(true)
        binding.setPrimaryClickListener { submit() }
        binding.setSecondaryClickListener { finish() }
        setContentView(binding.root)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops a pending request, so its callbacks do not show toasts or finish a destroyed
        // screen.
        disposables.clear()
    }

    private fun submit() {
        // Surrounding spaces are dropped; a blank entry only shows a toast and sends nothing.
        val code = binding.inputField.text.toString().trim()
        if (code.isEmpty()) {
            Toast.makeText(this, R.string.invite_code_empty, Toast.LENGTH_SHORT).show()
            return
        }
        // Without a user hash, an empty string is sent.
        val userHash = KaloApplication.getApp().appComponent.userHelper.userHash().orEmpty()
        loading(true)
        disposables.add(KaloApplication.getApp().appComponent.apiService().userInvite(ReferralRequest(userHash, code))
                .simpleSubscribeData({ answer ->
                    Toast.makeText(this, answer.message, Toast.LENGTH_SHORT).show()
                    // The form stays disabled on success because the screen closes.
                    finish()
                }, { error ->
                    loading(false)
                    Toast.makeText(this, error.message, Toast.LENGTH_LONG).show()
                }))
    }

    private fun loading(loading: Boolean) {
        binding.setEnabled(!loading)
        // containerFrame covers the form while the request is pending.
        binding.containerFrame.visibility = if (loading) View.VISIBLE else View.GONE
    }
}
