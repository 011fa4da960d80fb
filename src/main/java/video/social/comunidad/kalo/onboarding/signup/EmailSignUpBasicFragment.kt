/*
 * Provides the shared single-input screen behind each email sign-up step: subclasses supply the
 * hint, title and Next action, and this class binds the views, wires the buttons and implements
 * every SignUpView callback. The presenter is created once in onCreate, attached to this view in
 * onViewCreated, detached in onDestroyView and destroyed in onDestroy, so it outlives view
 * re-creation. Validation and request failures come back through the show* callbacks and land
 * either in one shared inline error area under the input or in a toast. Typing into the input
 * clears that inline error again.
 */
package video.social.comunidad.kalo.onboarding.signup

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.netease.uikit.R as UikitR
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

import analytics.tracking.EventTracker
import analytics.tracking.TrackEvent
import video.social.comunidad.kalo.R
import video.social.comunidad.kalo.common.KaloBasicSupportFragment
import video.social.comunidad.kalo.common.helper.LanguageUtils
import video.social.comunidad.kalo.common.view.LoadingDialog
import video.social.comunidad.kalo.common.widget.EditTextHelper
import video.social.comunidad.kalo.core.utils.KeyboardUtils
import video.social.comunidad.kalo.http.response.ResponseError

abstract class EmailSignUpBasicFragment : KaloBasicSupportFragment(), SignUpView {
    /**
     * Owned by this fragment; showLoading shows and hides it, and showRequestError also dismisses
     * it, while showFetchError leaves it as it is.
     */
    private val loadingIndicator: LoadingDialog = LoadingDialog()

    /**
     * These lateinit views are assigned only in onViewCreated, so reading them earlier throws;
     * subclasses must call super.onViewCreated before touching them.
     */
    protected lateinit var inputTitle: TextView
    protected lateinit var nextButton: Button
    protected lateinit var showPasswordView: TextView
    protected lateinit var skipView: TextView
    protected lateinit var emailInput: EditText
    protected lateinit var errorLayout: FrameLayout
    protected lateinit var errorText: TextView
    /**
     * Assigned only in onCreate, and only when still null, so a second onCreate on the same
     * instance keeps the existing presenter.
     */
    protected var presenter: SignUpPresenter? = null
        private set

    /**
     * String resource applied as the input hint in onViewCreated.
     */
    abstract val hintResId: Int

    abstract val titleResId: Int

    /**
     * Header title resource; the default is used unless a subclass overrides it, as the username
     * step does.
     */
    open val viewTitleResId: Int
        get() = R.string.edit_info_title

    /**
     * Every error message, including password and username ones, goes through the same inline area
     * that showEmailError fills.
     */
    override fun showInvalidEmail() {
        EventTracker.instance.trackEvent(context, TrackEvent.sign_up_enter_email_invalid_format)
        showEmailError(getString(R.string.not_a_valid_email))
    }

    override fun showWeakPassword() {
        EventTracker.instance.trackEvent(context, TrackEvent.sign_up_password_less_6)
        showEmailError(getString(R.string.not_a_valid_password))
    }

    override fun showEmptyEmail() {
        showEmailError(getString(R.string.email_empty_error))
        // Unlike the other inline errors, this one also hides the keyboard.
        KeyboardUtils.hideKeyboard(emailInput)
    }

    override fun showEmptyUsername() {
        showEmailError(getString(R.string.please_create_a_username))
    }

    override fun showRequestError(error: ResponseError?) {
        // The message map is looked up by language, and any language other than "en" or "es" falls
        // back to "en"; for example, "fr" becomes "en".
        var lang = LanguageUtils.getLanguage(context)
        if ("en" != lang && "es" != lang) {
            lang = "en"
        }
        // Null when the error itself or its errorResponse is null, which sends the flow to the
        // toast branch.
        val code = error?.errorResponse?.code
        // Error 40302 is shown inline under the input, any other as a toast
        if (code != null && code == 40302) {
            // A missing message map, or no entry for the language, falls back to the generic
            // fetch-failure string.
            showEmailError(error?.errorResponse?.message?.get(lang) ?: getString(UikitR.string.fail_to_fetch_data))
        } else {
            Toast.makeText(
                context,
                error?.errorResponse?.message?.get(lang) ?: getString(UikitR.string.fail_to_fetch_data),
                Toast.LENGTH_SHORT
            )
                .show()
        }
        // Reached on both branches, so any request error ends the loading state.
        loadingIndicator.dismiss()
    }

    override fun showFetchError() {
        Toast.makeText(context, getString(UikitR.string.fail_to_fetch_data), Toast.LENGTH_LONG).show()
    }

    override fun showLoading(loading: Boolean) {
        if (loading) {
            loadingIndicator.show(context)
        } else {
            loadingIndicator.dismiss()
        }
    }

    /**
     * Runs after the base click handler has already hidden the keyboard.
     */
    abstract fun onNextClicked()

    /**
     * No-op by default; only reachable when showSkipButton is true, because the skip view is
     * otherwise GONE.
     */
    open fun onSkipClicked() {

    }

    open val showSkipButton: Boolean
        get() = false

    /**
     * Empty default callbacks; each step subclass overrides only the ones its stage of the flow
     * reacts to.
     */
    override fun onSignUpSuccess() {

    }

    override fun navigateToPassword() {
    }

    override fun navigateToUserName() {
    }

    override fun submitSignUp() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (presenter == null) {
            presenter = createPresenter()
        }
    }

    /**
     * Open factory so a subclass can swap the presenter; by default it builds a SignupPresenter.
     */
    open fun createPresenter(): SignUpPresenter {
        return SignupPresenter()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter?.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches on each view teardown, matching the attachView call made in every
        // onViewCreated.
        presenter?.detachView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Re-attaches each time the view is created, since onDestroyView detaches it.
        presenter?.attachView(this)
        inputTitle = view.findViewById(R.id.tv_input_title)
        emailInput = view.findViewById(R.id.et_email_sign_up)
        showPasswordView = view.findViewById(R.id.tv_show_password)
        nextButton = view.findViewById(R.id.btn_email_sign_up_next)
        errorLayout = view.findViewById(R.id.layout_email_error)
        errorText = view.findViewById(R.id.tv_email_error)
        skipView = view.findViewById(R.id.tv_skip)
        // Visibility follows showSkipButton; only a subclass that overrides it to true shows the
        // skip link.
        skipView.setVisibility(if (showSkipButton)  View.VISIBLE else View.GONE)
        skipView.setOnClickListener(object : View.OnClickListener {
            @SensorsDataInstrumented
            override fun onClick(v: View) {
                onSkipClicked()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        })
        // Titles and hint come from the abstract resources here; subclasses may set them again
        // after calling super.
        inputTitle.setText(titleResId)
        emailInput.setHint(hintResId)
        view.findViewById<TextView>(R.id.tvViewTitle).setText(viewTitleResId)
        showPasswordView.setOnClickListener(object : View.OnClickListener {
            @SensorsDataInstrumented
            override fun onClick(v: View) {
                // The view's selected state records whether the text is revealed. Selected means
                // plain text via HideReturnsTransformationMethod, and unselected means masked. The
                // reveal event is tracked only when switching to shown.
                if (showPasswordView.isSelected()) {
                    showPasswordView.setSelected(false)
                    emailInput.setTransformationMethod(PasswordTransformationMethod.getInstance())
                } else {
                    showPasswordView.setSelected(true)
                    emailInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance())
                    EventTracker.instance.trackEvent(context, TrackEvent.sign_up_password_show_password)
                }
                // Puts the cursor back at the end of the text after the transformation method
                // changes.
                emailInput.setSelection(emailInput.length())
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        })

        view.findViewById<ImageView>(R.id.back).setOnClickListener(object : View.OnClickListener {
            @SensorsDataInstrumented
            override fun onClick(v: View) {
                // Back simply delegates to the host activity's back handling.
                activity?.onBackPressed()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        })

        nextButton.setOnClickListener(object : View.OnClickListener {
            @SensorsDataInstrumented
            override fun onClick(v: View) {
                KeyboardUtils.hideKeyboard(emailInput)
                onNextClicked()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        })

        emailInput.requestFocus()
        // Any edit hides the inline error and restores the normal border, so an error stays
        // visible only until the user types.
        emailInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                hideEmailError()
            }

            override fun afterTextChanged(s: Editable) {
            }
        })
        EditTextHelper.configure(emailInput)
    }

    /**
     * All steps inflate the same layout; only the texts and listeners differ.
     */
    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_email_sign_up, container, false)
    }

    /**
     * Shows the message and switches the input to the error border; hideEmailError reverses both.
     */
    private fun showEmailError(error: String) {
        errorText.text = error
        errorLayout.visibility = View.VISIBLE
        emailInput.setBackgroundResource(R.drawable.bg_register_border_error)
    }

    private fun hideEmailError() {
        errorLayout.visibility = View.GONE
        emailInput.setBackgroundResource(R.drawable.bg_register_border)
    }

    /**
     * Read fresh on each access, so it reflects whatever the input holds at the moment of the
     * call.
     */
    val inputText: String
        get() = emailInput.text.toString()
}
