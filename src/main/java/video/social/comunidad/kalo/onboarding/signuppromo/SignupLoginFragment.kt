/*
 * Runs a signup promo screen that offers email signup, email login, Facebook login and Google
 * login, and finishes its host activity once a login goes through. bindViews fills in texts,
 * tracking and the close button, and bindClickListeners wires the four entry points. Email flows
 * start other activities and come back through onActivityResult with request codes 258 and 257.
 * Social flows go through authManager, which is created in onCreate, and report to the
 * SocialAuthListener callbacks; onAuthSuccess hands the result to the presenter, and its outcome
 * arrives through onSuccess, onErrorResponse or onLoginError. loadingDialog and setLoadingVisible
 * are switched on and off together around each social attempt.
 */
package video.social.comunidad.kalo.onboarding.signuppromo

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.Toast

import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignInResult
import com.netease.uikit.R as UikitR

import kotlinx.android.synthetic.main.fragment_login_signup.*
import kotlinx.android.synthetic.main.fragment_login_signup.view.*

import org.greenrobot.eventbus.EventBus
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.closestKodein
import org.kodein.di.generic.instance

import analytics.tracking.TrackEvent
import app.logging.Logger
import video.social.comunidad.kalo.KaloApplication
import video.social.comunidad.kalo.R
import video.social.comunidad.kalo.common.EventTracker
import video.social.comunidad.kalo.common.SocialAuthLogger
import video.social.comunidad.kalo.common.auth.SocialAuthManager
import video.social.comunidad.kalo.common.auth.social.SocialAuthListener
import video.social.comunidad.kalo.common.auth.social.SocialAuthProvider
import video.social.comunidad.kalo.common.deeplink.DeepLinkHandler
import video.social.comunidad.kalo.common.event.LoginSuccessEvent
import video.social.comunidad.kalo.common.listener.SafeClickListener
import video.social.comunidad.kalo.common.view.LoadingDialog
import video.social.comunidad.kalo.core.SignupScene
import video.social.comunidad.kalo.core.util.AdEventTracker
import video.social.comunidad.kalo.user.helper.UserHelper
import video.social.comunidad.kalo.http.response.ResponseError
import video.social.comunidad.kalo.invite.InviteCodeInputActivity
import video.social.comunidad.kalo.onboarding.EmailLoginActivity
import video.social.comunidad.kalo.onboarding.EmailSignUpActivity
import video.social.comunidad.kalo.onboarding.login.LoginModel
import video.social.comunidad.kalo.onboarding.login.LoginPresenter
import video.social.comunidad.kalo.onboarding.login.LoginPresenterImpl
import video.social.comunidad.kalo.onboarding.login.LoginView
import video.social.comunidad.kalo.onboarding.sociallogin.SocialLoginView

class SignupLoginFragment : SocialLoginView<LoginPresenter>(), LoginView, SocialAuthListener, KodeinAware {
    override val kodein: Kodein by closestKodein()
    override fun getScreenName() = "SignupLoginFragment"
    /**
     * Nullable because it is built in onCreate, and every use goes through a safe call, so a call
     * made before onCreate is silently skipped.
     */
    private var authManager: SocialAuthManager? = null
    /**
     * One dialog instance serves both social buttons, so only one social attempt is shown as
     * loading at a time.
     */
    private val loadingDialog = LoadingDialog()

    /**
     * Resolved from the closest Kodein container and only read in onSuccess.
     */
    private val userHelper: UserHelper by instance()

    companion object {}

    override val layoutId: Int
        = R.layout.fragment_login_signup

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attached after super so the views exist; onDestroyView detaches it, so presenter
        // callbacks are tied to the view's lifetime.
        presenter?.attachView(this)
    }

    override fun createPresenter() = LoginPresenterImpl(LoginModel())

    override fun bindViews(view: View) {

        // With no attached context the whole block is skipped, so no texts, tracking, click
        // handlers or bundle styling are applied.
        context?.let { ctx ->
            EventTracker.trackSignupPromoViewed(ctx)

            btn_login.text = buildLoginAlreadyText()
            term_privacy.text = buildTermPrivacy()
            term_privacy.setOnClickListener {
                EventTracker.trackPrivacyPolicyClick(ctx)
                DeepLinkHandler.openWebPage(ctx, getString(R.string.privacy_url), getString(R.string.terms_of_service))
            }
            view.closeIv.setOnClickListener {
                EventTracker.trackEvent(it.context, TrackEvent.close_sign_up_promo, null)
                activity?.finish()
            }
            applyLoginBundle()
        }
    }

    // Highlights and underlines the part after the "?" of the text.
    private fun buildLoginAlreadyText(): CharSequence {
        val raw = getString(R.string.login_login_already)
        return SpannableString(raw).also { sp ->
            val startIndex = raw.indexOf(("?"))+1
            sp.setSpan(ForegroundColorSpan(Color.parseColor("#f77e27")), startIndex, raw.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            sp.setSpan(UnderlineSpan(), startIndex, raw.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    private fun applyLoginBundle() {
        arguments?.let { bundle ->
            val from = bundle.getSerializable("login_bundle_data_from") as? SignupScene ?: SignupScene.FROM_NO_WHERE
            subtitleTextView.setText(from.textResId)
            iv_top_bg.setImageResource(from.bgResId)
        }
    }

    private fun buildTermPrivacy(): CharSequence {
        val raw = AdEventTracker.formatText(resources.getString(R.string.sign_up_privacy_policy))
        return raw
    }

    override fun bindClickListeners() {
        tvSignUpWithEmail.setOnClickListener {
            EventTracker.trackEmailSignUpClick(context)
            // Request code 258 is matched in onActivityResult to close this screen after a
            // successful email signup.
            startActivityForResult(Intent(context, EmailSignUpActivity::class.java), 258)
        }

        btn_login.setOnClickListener {
            EventTracker.trackEmailLoginClick(context)
            // Request code 257 is the email login counterpart of 258.
            startActivityForResult(Intent(context, EmailLoginActivity::class.java), 257)
        }

        tvLoginWithFacebook.setOnClickListener(object : SafeClickListener() {
            override fun onSafeClick() {
                EventTracker.trackFacebookLoginClick(context)
                EventTracker.trackSocialLoginClick(context)
                // The dialog shown here is dismissed by onSuccess, onErrorResponse, onLoginError,
                // onAuthError and onAuthCanceled.
                loadingDialog.show(context)

                // Loading state is set before the login call so the screen shows as busy while the
                // provider's flow runs.
                setLoadingVisible(true)
                authManager?.login(SocialAuthProvider.Facebook, this@SignupLoginFragment)
            }
        })

        tvLoginWithGoogle.setOnClickListener(object : SafeClickListener() {
            override fun onSafeClick() {
                EventTracker.trackGoogleLoginClick(context)
                EventTracker.trackSocialLoginClick(context)
                loadingDialog.show(context)

                setLoadingVisible(true)
                // Same sequence as the Facebook button; onAuthSuccess tells the two providers
                // apart by the type passed back.
                authManager?.login(SocialAuthProvider.Google, this@SignupLoginFragment)
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Every result is forwarded to authManager before the request code is checked, so it can
        // pick out its own results whatever their codes.
        authManager?.onActivityResult(requestCode, resultCode, data)
        when(requestCode){
            258 -> {
                // Only RESULT_OK closes the host activity; a cancelled email screen leaves the
                // promo open.
                if(resultCode == Activity.RESULT_OK){
                    activity?.finish()
                }
            }
            257 ->{
                if(resultCode == Activity.RESULT_OK) {
                    activity?.finish()
                }
            }
        }
    }

    override fun onFetchDataFailed() {
        Toast.makeText(context, getString(UikitR.string.fail_to_fetch_data), Toast.LENGTH_LONG).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built here, before any view or click exists, with this fragment as its host.
        authManager = SocialAuthManager(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter?.detachView()
    }

    override fun onSuccess() {
        setLoadingVisible(false)

        // finish only schedules the activity's end, so the invite check below still runs with a
        // valid context.
        activity?.finish()
        loadingDialog.dismiss()

        presenter?.onLoginSuccess()
        val shouldRequestInvite = userHelper.currentUser().invitedBy
        // TextUtils.isEmpty is true for both null and "", so a new user with no inviter gets the
        // invite screen with the stored code under "invite_code", while a returning user gets only
        // the presenter call.
        if (userHelper.isNewUser() && TextUtils.isEmpty(shouldRequestInvite)) {
            EventTracker.trackInviteCodeInputShown(context)
            val inviteCode = KaloApplication.instance().dataManager().inviteStore().inviteCode()
            // The event is posted only in the invite branch, not on every successful login.
            EventBus.getDefault().post(LoginSuccessEvent())
            startActivity(Intent(context, InviteCodeInputActivity::class.java).apply {
                putExtra("invite_code", inviteCode)
            })
        }
    }

    override fun onErrorResponse(responseError: ResponseError) {
        setLoadingVisible(false)

        loadingDialog.dismiss()
        val message = responseError.message
        val errorResponse = responseError.errorResponse
        val code = errorResponse?.code
        // 40304: the account is frozen
        if (code != null && code == 40304) {
            val dialog = LoginFrozenAccountDialogFragment.newInstance()
            // Without a fragment manager the frozen account dialog is skipped and nothing is
            // shown.
            fragmentManager?.let {
                dialog.show(it, "login_frozen_account")
            }
        } else {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show()
        }
    }

    override fun onLoginError() {
        setLoadingVisible(false)
        loadingDialog.dismiss()
        (activity as? SignupLoginActivity)?.showProblem()
        Toast.makeText(context, R.string.do_login_error, Toast.LENGTH_SHORT).show()
    }

    override fun onAuthSuccess(type: SocialAuthProvider, token: String, extra: String?, rawResult: Any?) {
        Logger.debug("$type auth success, extra=$extra, rawResult=$rawResult")
        when (type) {
            SocialAuthProvider.Facebook -> {
                // The token string is only logged; the presenter gets the SDK access token from
                // the raw result.
                SocialAuthLogger.logFacebookAuthSuccess(token)

                val result = rawResult as? LoginResult
                result?.let {

                    // If rawResult is not a LoginResult or has no access token, the presenter is
                    // not called.
                    it.accessToken?.let { buildAuthRequest ->
                        presenter?.loginWithFacebook(buildAuthRequest)
                    }

                }

            }
            SocialAuthProvider.Google -> {
                SocialAuthLogger.logGoogleAuthSuccess()
                // Google passes the whole sign-in result to the presenter, and the token parameter
                // goes unused on this path.
                val result = rawResult as? GoogleSignInResult
                result?.let {
                    presenter?.loginWithGoogle(result)

                }

            }
            else -> {

            }
        }
    }

    override fun onAuthError(type: SocialAuthProvider, errorMsg: String?) {
        // Loading is cleared before logging so the screen is usable again even when the provider
        // is neither Facebook nor Google.
        setLoadingVisible(false)
        loadingDialog.dismiss()
        Logger.debug("$type auth error, $errorMsg")
        when (type) {
            SocialAuthProvider.Facebook -> {
                SocialAuthLogger.logFacebookAuthError(errorMsg)
            }
            SocialAuthProvider.Google -> {
                SocialAuthLogger.logGoogleAuthError(errorMsg)
            }
            else -> {

            }
        }
    }

    override fun onAuthCanceled(type: SocialAuthProvider) {
        // Cancel is handled like an error except that no message is logged per provider.
        setLoadingVisible(false)
        loadingDialog.dismiss()
        Logger.debug("$type auth canceled")
        when (type) {
            SocialAuthProvider.Facebook -> {
                SocialAuthLogger.logFacebookAuthCanceled()
            }
            SocialAuthProvider.Google -> {
                SocialAuthLogger.logGoogleAuthCanceled()
            }
            else -> {

            }
        }
    }
}
