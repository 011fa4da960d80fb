/*
 * Collects and checks payout account details for four withdrawal methods in one inflated layout,
 * showing only the section for the chosen pay type. The host calls setPayType first, which stores
 * the type and toggles which section is visible. validate then clears earlier error marks and runs
 * that type's checks; the first bad field gets an error background, focus and a toast. After a
 * pass, the getters read the same fields, and for Tpaga they apply the same phone prefixing that
 * validation checked. Views are resolved once in initViews through findCachedView, and setCommit
 * supplies the callback run on the PayPal contact field's Done key.
 */
package video.social.comunidad.kalo.withdraw

import analytics.tracking.EventTracker
import analytics.tracking.TrackEvent
import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import java.util.regex.Matcher
import java.util.regex.Pattern
import video.social.comunidad.kalo.R
import video.social.comunidad.kalo.common.helper.CommonUtils
import video.social.comunidad.kalo.common.helper.Validator
import video.social.comunidad.kalo.tutorial.ToastUtils

/**
 * Form view whose public getters are meaningful only after setPayType has been called and validate
 * has returned true for the same type.
 */
class WithDrawInfoView(context: Context, attributeSet: AttributeSet) : FrameLayout(context, attributeSet) {
    /**
     * Being lateinit, validate and every get method throw UninitializedPropertyAccessException
     * until setPayType has assigned this.
     */
    private lateinit var payType: WithDrawActivity.PayType
    /**
     * Order must match the spinner positions handled in onItemSelected and validateTpaga, because
     * getIdType indexes this array with the selected position.
     */
    private val idTypes = arrayOf("CC", "CE", "TI", "PA")
    /**
     * Written only by the spinner listener, so it stays 0 and means the first entry until a
     * selection is reported.
     */
    private var idTypeIndex = 0
    /**
     * Invoked when Done is pressed in paypalConnect, so setCommit must run before the user can
     * reach that key.
     */
    private lateinit var commitInfo: () -> Unit

    /**
     * Cache of views looked up by id.
     */
    private var viewCache: HashMap<Int, View>? = null

    /**
     * Property initializers and init blocks run in source order, so viewCache's null initializer
     * above must stay ahead of this block; placed below it, it would wipe the cache filled by
     * initViews.
     */
    init {
        initViews()
    }

    /**
     * Fields for the Cuenca section, all found inside the R.id.cuenca container.
     */
    private lateinit var cuencaPhone: EditText
    private lateinit var cuencaId: EditText
    private lateinit var cuencaName: EditText
    private lateinit var cuencaInstraction: TextView
    private lateinit var daleId: EditText
    private lateinit var dalePhone: EditText
    private lateinit var daleName: EditText

    /**
     * Fields for the Tpaga section, found inside the R.id.tpaga container; the spinner chooses
     * which ID rule validateTpaga applies.
     */
    private lateinit var tpagaIdTypeSpinner: Spinner
    private lateinit var tpagaId: EditText
    private lateinit var tpagaPhone: EditText
    private lateinit var tpagaName: EditText
    private lateinit var tpagaIdExplain: TextView

    /**
     * Fields for the PayPal section, found inside the R.id.paypal container.
     */
    private lateinit var paypalAccount: EditText
    private lateinit var paypalName: EditText
    private lateinit var paypalConnect: EditText

    /**
     * Checks the account, name and contact in that order and stops at the first failure, so only
     * one field is flagged per call; each failure logs tpaga_info_error, shows a toast, focuses
     * the field and sets the error background.
     */
    private fun validatePaypal(): Boolean {
        if (!Validator.isValidEmail(paypalAccount.text.toString())) {
            EventTracker.trackEvent(
                context,
                TrackEvent.tpaga_info_error,
                null
            )
            Toast.makeText(context, context.getString(R.string.invalid_paypal_account), Toast.LENGTH_SHORT).show()
            paypalAccount.requestFocus()
            paypalAccount.setBackgroundResource(R.drawable.et_error_bg)
            return false
        }

        // Only emptiness is tested, so a name of spaces passes.
        if (TextUtils.isEmpty(paypalName.text.toString())) {
            EventTracker.trackEvent(
                context,
                TrackEvent.tpaga_info_error,
                null
            )
            Toast.makeText(context, context.getString(R.string.invalid_paypal_name), Toast.LENGTH_SHORT).show()
            paypalName.requestFocus()
            paypalName.setBackgroundResource(R.drawable.et_error_bg)
            return false
        }

        if (TextUtils.isEmpty(paypalConnect.text.toString())) {
            EventTracker.trackEvent(
                context,
                TrackEvent.tpaga_info_error,
                null
            )
            Toast.makeText(context, context.getString(R.string.invalid_paypal_connect), Toast.LENGTH_SHORT).show()
            paypalConnect.requestFocus()
            paypalConnect.setBackgroundResource(R.drawable.et_error_bg)
            return false
        }

        return true
    }

    /**
     * Checks ID, phone and name in order, returning at the first failure; only lengths are tested,
     * so "12345" fails the ID while any 18 characters pass. No tracking event is logged on these
     * failures.
     */
    private fun validateCuenca(): Boolean {
        val id = cuencaId.text.toString()
        if (TextUtils.isEmpty(id) || id.length != 18) {
            cuencaId.requestFocus()
            cuencaId.setBackgroundResource(R.drawable.et_error_bg)
            ToastUtils.showToast(context, R.string.invalid_input)
            return false
        }

        val phone = cuencaPhone.text.toString()
        // Exactly ten characters are required; getContact later prefixes "+52" to this raw text.
        if (TextUtils.isEmpty(phone) || phone.length != 10) {
            cuencaPhone.requestFocus()
            cuencaPhone.setBackgroundResource(R.drawable.et_error_bg)
            ToastUtils.showToast(context, R.string.invalid_input)
            return false
        }

        if (TextUtils.isEmpty(cuencaName.text.toString())) {
            Toast.makeText(context, context.getString(R.string.invalid_input), Toast.LENGTH_SHORT).show()
            cuencaName.requestFocus()
            cuencaName.setBackgroundResource(R.drawable.et_error_bg)
            return false
        }

        return true
    }

    /**
     * Same pattern as the Cuenca checks with different lengths: the ID must be 8 characters and
     * the phone 9, and getContact later prefixes "51" to the phone.
     */
    private fun validateDale(): Boolean {
        val id = daleId.text.toString()
        if (TextUtils.isEmpty(id) || id.length != 8) {
            daleId.requestFocus()
            daleId.setBackgroundResource(R.drawable.et_error_bg)
            ToastUtils.showToast(context, R.string.invalid_input)
            return false
        }

        val phone = dalePhone.text.toString()
        if (TextUtils.isEmpty(phone) || phone.length != 9) {
            dalePhone.requestFocus()
            dalePhone.setBackgroundResource(R.drawable.et_error_bg)
            ToastUtils.showToast(context, R.string.invalid_input)
            return false
        }

        if (TextUtils.isEmpty(daleName.text.toString())) {
            daleName.requestFocus()
            daleName.setBackgroundResource(R.drawable.et_error_bg)
            Toast.makeText(context, context.getString(R.string.invalid_input), Toast.LENGTH_SHORT).show()
            return false
        }

        return true
    }

    /**
     * Joins the three explanation strings and styles only the middle one, giving it a color, an
     * underline and a tap action.
     */
    private fun getTpagaIdExplainText(): SpannableString {
        val explain1 = resources.getString(R.string.with_draw_id_explain1)
        val explain2 = resources.getString(R.string.with_draw_id_explain2)
        val explain3 = resources.getString(R.string.with_draw_id_explain3)
        val text = explain1 + explain2 + explain3
        val spannableString = SpannableString(text)
        // Bounds come from indexOf, which finds the first occurrence, so if explain2's text also
        // appears inside explain1 the styling lands on that earlier copy.
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor("#f77e27")),
            text.indexOf(explain2),
            text.indexOf(explain2) + explain2.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            UnderlineSpan(),
            text.indexOf(explain2),
            text.indexOf(explain2) + explain2.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The click handler logs tpaga_link_click with location "id" and opens the link through
        // CommonUtils.openTpagaLink; taps reach it only because initViews sets LinkMovementMethod
        // on the TextView.
        spannableString.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    EventTracker.trackEvent(
                        context,
                        TrackEvent.tpaga_link_click,
                        mapOf("location" to "id")
                    )
                    CommonUtils.openTpagaLink(widget.context)
                }
            },
            text.indexOf(explain2),
            text.indexOf(explain2) + explain2.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        return spannableString
    }

    /**
     * Checks the ID against the rule for the selected type, then the phone's shape, then the name,
     * and finally requires the prefixed phone to be "+573" plus nine more digits.
     */
    private fun validateTpaga(): Boolean {
        val id = tpagaId.text.toString()
        // matches() needs the whole string to be digits; an empty ID matches this pattern but is
        // still rejected by the length tests below.
        val p = Pattern.compile("[0-9]*")
        val m: Matcher = p.matcher(id)
        when (idTypeIndex) {
            // && binds tighter than ||, so this fails when the length is neither 8 nor 10 or when
            // any non-digit is present. For example "12345678" passes, while "123456789" and
            // "1234567a90" fail.
            0, 2 -> {
                // CC, TI
                if (id.length != 8 && id.length != 10 || !m.matches()) {
                    EventTracker.trackEvent(
                        context,
                        TrackEvent.tpaga_info_error,
                        null
                    )
                    tpagaId.requestFocus()
                    tpagaId.setBackgroundResource(R.drawable.et_error_bg)
                    ToastUtils.showToast(context, R.string.invalid_input)
                    return false
                }
            }
            // Six or eight digits pass here, for example "123456"; "1234567" fails on length.
            1 -> {
                // CE
                if (id.length != 6 && id.length != 8 || !m.matches()) {
                    EventTracker.trackEvent(
                        context,
                        TrackEvent.tpaga_info_error,
                        null
                    )
                    tpagaId.requestFocus()
                    tpagaId.setBackgroundResource(R.drawable.et_error_bg)
                    ToastUtils.showToast(context, R.string.invalid_input)
                    return false
                }
            }
            // Any non-empty text passes for this type, letters included.
            3 -> {
                // PA
                if (id.isEmpty()) {
                    EventTracker.trackEvent(
                        context,
                        TrackEvent.tpaga_info_error,
                        null
                    )
                    tpagaId.requestFocus()
                    tpagaId.setBackgroundResource(R.drawable.et_error_bg)
                    ToastUtils.showToast(context, R.string.invalid_input)
                    return false
                }
            }
        }

        var phoneStr = tpagaPhone.text.toString()
        // Rejects only an empty phone or a 10-, 12- or 13-character phone with the wrong start.
        // Other lengths pass here and are caught by the final check after the name test, so with a
        // 7-digit phone and an empty name the name is flagged first.
        if (TextUtils.isEmpty(phoneStr)
            || (phoneStr.length == 10 && !phoneStr.startsWith("3"))
            || (phoneStr.length == 12 && !phoneStr.startsWith("573"))
            || (phoneStr.length == 13 && !phoneStr.startsWith("+573"))
        ) {
            EventTracker.trackEvent(
                context,
                TrackEvent.tpaga_info_error,
                null
            )
            tpagaPhone.requestFocus()
            tpagaPhone.setBackgroundResource(R.drawable.et_error_bg)
            ToastUtils.showToast(context, R.string.invalid_input)
            return false
        }

        if (TextUtils.isEmpty(tpagaName.text.toString())) {
            EventTracker.trackEvent(
                context,
                TrackEvent.tpaga_info_error,
                null
            )
            tpagaName.requestFocus()
            tpagaName.setBackgroundResource(R.drawable.et_error_bg)
            ToastUtils.showToast(context, R.string.invalid_input)
            return false
        }

        // Prefixing is the same as in getAccount and getContact: "3001234567" becomes
        // "+573001234567", and "573001234567" becomes the same by gaining a plus.
        if (phoneStr.startsWith("3") && phoneStr.length == 10) {
            phoneStr = "+57$phoneStr"
        }
        if (phoneStr.startsWith("573") && phoneStr.length == 12) phoneStr = "+$phoneStr"
        // After prefixing, only a 13-character value starting with "+573" is accepted; this last
        // failure shows a toast but logs no tracking event.
        if (phoneStr.length != 13 || !phoneStr.startsWith("+573")) {
            tpagaPhone.requestFocus()
            tpagaPhone.setBackgroundResource(R.drawable.et_error_bg)
            ToastUtils.showToast(context, R.string.invalid_input)
            return false
        }
        return true
    }

    /**
     * Inflates the layout into this FrameLayout, then resolves each field through its section
     * container. Fields used by the listeners must be assigned before those listeners can fire.
     */
    private fun initViews() {
        View.inflate(context, R.layout.view_withdraw_info, this)
        cuencaPhone = findCachedView(R.id.cuenca).findViewById(R.id.with_draw_cuenca_phone) as EditText
        cuencaId = findCachedView(R.id.cuenca).findViewById(R.id.with_draw_cuenca_id) as EditText
        cuencaName = findCachedView(R.id.cuenca).findViewById(R.id.with_draw_cuenca_name) as EditText
        daleId = findCachedView(R.id.dale).findViewById(R.id.with_draw_dale_id) as EditText
        dalePhone = findCachedView(R.id.dale).findViewById(R.id.with_draw_dale_phone) as EditText
        daleName = findCachedView(R.id.dale).findViewById(R.id.with_draw_dale_name) as EditText
        tpagaIdTypeSpinner = findCachedView(R.id.tpaga).findViewById(R.id.id_type_spinner) as Spinner
        tpagaId = findCachedView(R.id.tpaga).findViewById(R.id.with_draw_id) as EditText
        tpagaPhone = findCachedView(R.id.tpaga).findViewById(R.id.with_draw_phone) as EditText
        tpagaIdExplain = findCachedView(R.id.tpaga).findViewById(R.id.with_draw_id_explain) as TextView
        paypalAccount = findCachedView(R.id.paypal).findViewById(R.id.with_draw_paypal_account) as EditText
        // Updates the ID hint and records the position in idTypeIndex; idTypes holds four codes,
        // so getIdType depends on the spinner offering at most four entries.
        tpagaIdTypeSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                when (position) {
                    0 -> tpagaId.hint = resources.getString(R.string.please_input_tpaga_id_CC)
                    1 -> tpagaId.hint = resources.getString(R.string.please_input_tpaga_id_CE)
                    2 -> tpagaId.hint = resources.getString(R.string.please_input_tpaga_id_TI)
                    3 -> tpagaId.hint = resources.getString(R.string.please_input_tpaga_id_PA)
                }
                idTypeIndex = position
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        // Preselects the first type without animation, matching idTypeIndex's starting value of 0.
        tpagaIdTypeSpinner.setSelection(0, false)
        tpagaIdExplain.text = getTpagaIdExplainText()
        // Without a LinkMovementMethod the ClickableSpan in the explanation text would not receive
        // taps.
        tpagaIdExplain.movementMethod = LinkMovementMethod.getInstance()
        cuencaInstraction = findCachedView(R.id.cuenca).findViewById(R.id.cuenca_instruction) as TextView
        cuencaInstraction.setOnClickListener {
            CuencaInstructionDialog(context).show()
        }
        paypalConnect = findCachedView(R.id.paypal).findViewById(R.id.with_draw_paypal_connect) as EditText
        // On Done, hides the keyboard and calls commitInfo, returning true to consume the action;
        // any other action returns false so the default editor handling still runs.
        paypalConnect.setOnEditorActionListener { v, actionId, _ ->
            var handled = false
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                val imm = v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(v.windowToken, 0)
                commitInfo()
                handled = true
            }
            handled
        }
        paypalName = findCachedView(R.id.paypal).findViewById(R.id.with_draw_paypal_name) as EditText
        tpagaName = findCachedView(R.id.tpaga).findViewById(R.id.with_draw_name) as EditText
    }

    /**
     * Restores the normal background on all twelve fields so that only the field failing the
     * current check is shown as in error.
     */
    private fun resetBackgrounds() {
        tpagaName.setBackgroundResource(R.drawable.et_bg)
        tpagaId.setBackgroundResource(R.drawable.et_bg)
        tpagaPhone.setBackgroundResource(R.drawable.et_bg)
        paypalName.setBackgroundResource(R.drawable.et_bg)
        paypalConnect.setBackgroundResource(R.drawable.et_bg)
        paypalAccount.setBackgroundResource(R.drawable.et_bg)
        cuencaId.setBackgroundResource(R.drawable.et_bg)
        cuencaName.setBackgroundResource(R.drawable.et_bg)
        cuencaPhone.setBackgroundResource(R.drawable.et_bg)
        daleId.setBackgroundResource(R.drawable.et_bg)
        daleName.setBackgroundResource(R.drawable.et_bg)
        dalePhone.setBackgroundResource(R.drawable.et_bg)
    }

    /**
     * Always clears old error marks first, then delegates to the validator for the current
     * payType; the when is exhaustive over the four types.
     */
    fun validate(): Boolean {
        resetBackgrounds()
        return when (payType) {
            WithDrawActivity.PayType.PAYPAL -> validatePaypal()
            WithDrawActivity.PayType.CUENCA -> validateCuenca()
            WithDrawActivity.PayType.TPAGA -> validateTpaga()
            WithDrawActivity.PayType.DALE -> validateDale()
        }
    }

    /**
     * Returns raw field text without checking it, so callers should call validate first. For Tpaga
     * the account is the prefixed phone, not the ID number.
     */
    fun getAccount() = when (payType) {
        WithDrawActivity.PayType.PAYPAL -> paypalAccount.text.toString()
        WithDrawActivity.PayType.CUENCA -> cuencaId.text.toString()
        WithDrawActivity.PayType.TPAGA -> {
            var phone = tpagaPhone.text.toString()
            if (phone.startsWith("3") && phone.length == 10) {
                phone = "+57$phone"
            }
            if (phone.startsWith("573") && phone.length == 12) phone = "+$phone"
            phone
        }
        WithDrawActivity.PayType.DALE -> daleId.text.toString()
    }

    /**
     * Returns the raw name text of the active section.
     */
    fun getAccountName() = when (payType) {
        WithDrawActivity.PayType.PAYPAL -> paypalName.text.toString()
        WithDrawActivity.PayType.CUENCA -> cuencaName.text.toString()
        WithDrawActivity.PayType.TPAGA -> tpagaName.text.toString()
        WithDrawActivity.PayType.DALE -> daleName.text.toString()
    }

    /**
     * Fixed label for each pay type, independent of any field input.
     */
    fun getAccountType() = when (payType) {
        WithDrawActivity.PayType.PAYPAL -> "Paypal"
        WithDrawActivity.PayType.CUENCA -> "Cuenca"
        WithDrawActivity.PayType.TPAGA -> "Tpaga"
        WithDrawActivity.PayType.DALE -> "Dale"
    }

    /**
     * Cuenca gets "+52" before the raw phone, Tpaga gets the same prefixed phone as getAccount,
     * and Dale gets "51" with no plus sign, so "987654321" becomes "51987654321".
     */
    fun getContact() = when (payType) {
        WithDrawActivity.PayType.PAYPAL -> paypalConnect.text.toString()
        WithDrawActivity.PayType.CUENCA -> "+52${cuencaPhone.text}"
        WithDrawActivity.PayType.TPAGA -> {
            var phone = tpagaPhone.text.toString()
            if (phone.startsWith("3") && phone.length == 10) {
                phone = "+57$phone"
            }
            if (phone.startsWith("573") && phone.length == 12) phone = "+$phone"
            phone
        }
        WithDrawActivity.PayType.DALE -> "51${dalePhone.text}"
    }

    /**
     * The ID number exists only in the Tpaga form; every other type returns null.
     */
    fun getIdNum() = when (payType) {
        WithDrawActivity.PayType.TPAGA -> tpagaId.text.toString()
        else -> null
    }

    /**
     * Returns the code at the spinner's last reported position for Tpaga and null for the others.
     */
    fun getIdType() = when (payType) {
        WithDrawActivity.PayType.TPAGA -> idTypes[idTypeIndex]
        else -> null
    }


    /**
     * Returns the array itself, so a caller that changes an entry also changes what getIdType
     * returns.
     */
    fun getIdTypeArray() = idTypes

    /**
     * Stores the type and makes exactly one of the four section containers visible, setting the
     * others to GONE so they take no space.
     */
    fun setPayType(type: WithDrawActivity.PayType) {
        payType = type
        when (payType) {
            WithDrawActivity.PayType.PAYPAL -> {
                findCachedView(R.id.paypal).visibility = View.VISIBLE
                findCachedView(R.id.dale).visibility = View.GONE
                findCachedView(R.id.tpaga).visibility = View.GONE
                findCachedView(R.id.cuenca).visibility = View.GONE
            }
            WithDrawActivity.PayType.CUENCA -> {
                findCachedView(R.id.cuenca).visibility = View.VISIBLE
                findCachedView(R.id.paypal).visibility = View.GONE
                findCachedView(R.id.dale).visibility = View.GONE
                findCachedView(R.id.tpaga).visibility = View.GONE
            }
            WithDrawActivity.PayType.TPAGA -> {
                findCachedView(R.id.tpaga).visibility = View.VISIBLE
                findCachedView(R.id.paypal).visibility = View.GONE
                findCachedView(R.id.cuenca).visibility = View.GONE
                findCachedView(R.id.dale).visibility = View.GONE
            }
            WithDrawActivity.PayType.DALE -> {
                findCachedView(R.id.dale).visibility = View.VISIBLE
                findCachedView(R.id.tpaga).visibility = View.GONE
                findCachedView(R.id.cuenca).visibility = View.GONE
                findCachedView(R.id.paypal).visibility = View.GONE
            }
        }
    }

    /**
     * Must be called before the user can press Done in the PayPal contact field, since commitInfo
     * is lateinit.
     */
    fun setCommit(commit: () -> Unit) {
        commitInfo = commit
    }

    /**
     * A non-empty id fills the field, disables editing and greys the text; an empty id leaves the
     * field untouched and editable. A prefilled id is still held to the 18-character check.
     */
    fun setDefaultCuencaId(id: String) {
        if (id.isNotEmpty()) {
            cuencaId.setText(id)
            cuencaId.isEnabled = false
            cuencaId.setTextColor(ContextCompat.getColor(context, R.color.color_7f7f7f))
        }
    }

    /**
     * Same as setDefaultCuencaId for the Dale ID, which validateDale still requires to be 8
     * characters long.
     */
    fun setDefaultDaleId(id: String) {
        if (id.isNotEmpty()) {
            daleId.setText(id)
            daleId.isEnabled = false
            daleId.setTextColor(ContextCompat.getColor(context, R.color.color_7f7f7f))
        }
    }

    /**
     * Looks up a view by id, caching the result for later calls.
     */
    fun findCachedView(id: Int): View {
        if (viewCache == null) {
            // Lazily create the view cache
            viewCache = HashMap()
        }
        // Only the section containers pass through here; the inner findViewById calls in initViews
        // are not cached. The id must exist in the inflated layout, because a null lookup is
        // stored and the final non-null assertion then throws.
        var cachedView = viewCache!![id]
        if (cachedView == null) {
            // View is not cached yet, look it up
            cachedView = findViewById(id)
            viewCache!![id] = cachedView
        }
        return cachedView!!
    }
}
