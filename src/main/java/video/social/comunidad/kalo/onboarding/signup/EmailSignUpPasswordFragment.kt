/*
 * Forms the second sign-up step. It receives the email in its arguments under "email" and sends
 * the typed password to the presenter's submitPassword. The presenter then calls submitSignUp,
 * which pairs that stored email with the current input for submitEmailAndPassword. On
 * navigateToUserName it clears the presenter's sign-up data, posts a LoginSuccessEvent when the
 * current user has no inviter, and moves on to the username step.
 */
package video.social.comunidad.kalo.onboarding.signup

import android.os.Bundle
import android.text.TextUtils
import android.text.method.PasswordTransformationMethod
import android.view.View

import org.greenrobot.eventbus.EventBus

import video.social.comunidad.kalo.KaloApplication
import video.social.comunidad.kalo.R
import video.social.comunidad.kalo.common.AppTracker
import video.social.comunidad.kalo.common.event.LoginSuccessEvent
import video.social.comunidad.kalo.core.utils.KeyboardUtils
import analytics.tracking.EventTracker
import analytics.tracking.TrackEvent

class EmailSignUpPasswordFragment : EmailSignUpBasicFragment() {

    override val hintResId: Int
        get() = R.string.email_password_hint

    override val titleResId: Int
        get() = R.string.email_password_title

    override fun onNextClicked() {
        EventTracker.instance.trackEvent(context, TrackEvent.sign_up_password_next)
        presenter?.submitPassword(inputText)
    }

    override fun getScreenName(): String {
        return "EmailSignUpPasswordFragment"
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun submitSignUp() {
        var email = arguments?.getString("email")
        // Without the "email" argument nothing is submitted, and the invalid-email message is
        // shown instead.
        if (email == null) {
            showInvalidEmail()
            return
        }
        presenter?.submitEmailAndPassword(email, inputText)
    }

    override fun navigateToUserName() {
        var invitedBy = KaloApplication.instance().services().userManager().currentUser().invitedBy
        // Clears the sign-up data before navigating, after invitedBy has already been read from
        // the current user.
        presenter?.clearSignUpData()
        // TextUtils.isEmpty treats both null and "" as empty, so sign-up tracking and the login
        // event happen only for users with no inviter.
        if (TextUtils.isEmpty(invitedBy)) {
            AppTracker.trackSignUp(context)
            EventBus.getDefault().post(LoginSuccessEvent())
        }
        navigateToFragment(
            EmailSignUpUserNameFragment.createInstance(),
            EmailSignUpInputFragment::class.java,
            true
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts the input masked with the reveal toggle visible; the title and hint repeat what
        // the base class already set from this class's resources.
        emailInput.transformationMethod = PasswordTransformationMethod.getInstance()
        showPasswordView.visibility = View.VISIBLE
        inputTitle.setText(R.string.email_password_title)
        emailInput.setHint(R.string.email_password_hint)
        KeyboardUtils.showKeyboard(emailInput)
    }

    companion object {
        /**
         * Stores the email under the same "email" key that submitSignUp reads back.
         */
        fun createInstance(email: String): EmailSignUpPasswordFragment {
            var bundle = Bundle()
            bundle.putString("email", email)
            var fragment = EmailSignUpPasswordFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
