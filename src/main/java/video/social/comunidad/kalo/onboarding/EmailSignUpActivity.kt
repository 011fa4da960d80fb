/*
 * Gives the base fragment activity its layout, the container inside it and the class of the first
 * fragment.
 */
package video.social.comunidad.kalo.onboarding

import video.social.comunidad.kalo.R
import video.social.comunidad.kalo.common.KaloBaseSimpleFragmentActivity
import video.social.comunidad.kalo.common.KaloBasicSupportFragment
import video.social.comunidad.kalo.onboarding.signup.EmailSignUpInputFragment

/**
 * Email sign-up: email, password, then username; RESULT_OK once the account is made.
 */
class EmailSignUpActivity : KaloBaseSimpleFragmentActivity() {

    override fun getContainerId() = R.id.fl_container

    /**
     * Sign-up starts at this fragment.
     */
    override fun getFragmentClass(): Class<out KaloBasicSupportFragment> = EmailSignUpInputFragment::class.java

    override fun getLayoutResId() = R.layout.activity_email_sign_up
}
