/*
 * Forms the first sign-up step: Next sends the typed email to the presenter's submitEmail. When
 * the presenter later calls navigateToPassword, the screen opens the password step, carrying the
 * email text that is still in the input.
 */
package video.social.comunidad.kalo.onboarding.signup

import analytics.tracking.EventTracker
import analytics.tracking.TrackEvent
import video.social.comunidad.kalo.R

class EmailSignUpInputFragment : EmailSignUpBasicFragment() {
    override val hintResId: Int
        get() = R.string.email_sign_up_hint

    override val titleResId: Int
        get() = R.string.email_sign_up_title

    override fun onNextClicked() {
        EventTracker.instance.trackEvent(context, TrackEvent.sign_up_enter_email_next)
        presenter?.submitEmail(inputText)
    }

    override fun getScreenName(): String {
        return "EmailSignUpInputFragment"
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Left empty because the combined email-and-password submission happens in the password step.
     */
    override fun submitSignUp() {
    }

    override fun navigateToPassword() {
        // Uses inputText at the time of navigation, so the email passed on is whatever is still
        // typed in the field.
        navigateToFragment(
            EmailSignUpPasswordFragment.createInstance(inputText)
        )
    }

    companion object {
        fun createInstance(): EmailSignUpInputFragment {
            return EmailSignUpInputFragment()
        }
    }
}
