/*
 * Forms the final sign-up step, where the user picks a username. It shows the skip link, relabels
 * Next and hides the back button. Next sends the name to submitUsername. Skipping and
 * onSignUpSuccess end the same way: they may open the invite-code screen, set RESULT_OK on the
 * host activity and finish it.
 */
package video.social.comunidad.kalo.onboarding.signup

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import org.greenrobot.eventbus.EventBus

import video.social.comunidad.kalo.KaloApplication
import video.social.comunidad.kalo.R
import video.social.comunidad.kalo.common.AppTracker
import video.social.comunidad.kalo.common.events.UsernameCreatedEvent
import video.social.comunidad.kalo.core.utils.KeyboardUtils
import video.social.comunidad.kalo.invite.InviteCodeInputActivity
import analytics.tracking.EventTracker
import analytics.tracking.TrackEvent

class EmailSignUpUserNameFragment : EmailSignUpBasicFragment() {

    override val hintResId: Int
        get() = R.string.email_username_hint

    override val titleResId: Int
        get() = R.string.email_username_title

    override val viewTitleResId: Int
        get() = R.string.edit_info_name_title

    override val showSkipButton: Boolean
        get() = true

    override fun onNextClicked() {
        presenter?.submitUsername(inputText)
    }

    /**
     * Ends the flow just as success does, but tracks a skip event and posts no
     * UsernameCreatedEvent.
     */
    override fun onSkipClicked() {
        EventTracker.instance.trackEvent(context, TrackEvent.create_username_skip)
        openInviteIfNeeded()
        activity?.setResult(Activity.RESULT_OK)
        activity?.finish()
    }

    override fun getScreenName(): String {
        return "EmailSignUpUserNameFragment"
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        nextButton.setText(R.string.signup_username_continue_btn)
        val backView = view.findViewById<ImageView>(R.id.back)
        // Back is hidden, so this step can only be left through Continue or Skip.
        backView.visibility = View.GONE
        KeyboardUtils.showKeyboard(emailInput)
    }

    override fun onSignUpSuccess() {
        super.onSignUpSuccess()
        EventTracker.instance.trackEvent(context, TrackEvent.create_username_complete)
        EventBus.getDefault().post(UsernameCreatedEvent())
        openInviteIfNeeded()
        activity?.setResult(Activity.RESULT_OK)
        activity?.finish()
    }

    /**
     * Opens InviteCodeInputActivity only when a user is logged in and has no inviter (null or
     * empty invitedBy). The stored invite code is passed under "invite_code", and sign-up tracking
     * is recorded first. The activity is started before the caller finishes the current activity.
     */
    private fun openInviteIfNeeded() {
        var invitedBy = KaloApplication.instance().services().userManager().currentUser().invitedBy
        if (KaloApplication.instance().services().userManager().isLoggedIn()
            && TextUtils.isEmpty(invitedBy)) {
            AppTracker.trackSignUp(context)
            val inviteCode = KaloApplication.instance().services().inviteManager().inviteCode()
            val intent = Intent(context, InviteCodeInputActivity::class.java)
            intent.putExtra("invite_code", inviteCode)
            startActivity(intent)
        }
    }


    companion object {
        fun createInstance(): EmailSignUpUserNameFragment {
            return EmailSignUpUserNameFragment()
        }
    }
}
