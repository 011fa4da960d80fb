/*
 * Builds the withdraw form from the wallet balance, sends a WithDrawRequest and shows the finished
 * withdrawal's detail. loadBalance fetches the balance, and showBalance rebuilds the amount and
 * pay-type radio groups from it, keeping the user's earlier picks checked. Taps only record the
 * pick in amount and payType. submit then checks the amount and the WithDrawInfoView fields, in
 * that order, before the request goes out. After a successful request showResult reloads the
 * balance and fetches the withdrawal detail by id. Each subscription goes into disposables, which
 * onDestroy clears.
 */
package video.social.comunidad.kalo.withdraw

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import io.reactivex.disposables.CompositeDisposable
import video.social.comunidad.kalo.KaloApplication
import video.social.comunidad.kalo.R
import video.social.comunidad.kalo.retrofit.request.WithDrawRequest
import video.social.comunidad.kalo.retrofit.schema.Balance
import video.social.comunidad.kalo.retrofit.schema.BalanceWithdraw
import video.social.comunidad.kalo.retrofit.schema.WithDrawId
import video.social.comunidad.kalo.rxhelpers.simpleSubscribeData
import video.social.comunidad.kalo.tutorial.ToastUtils

/**
 * Withdraw tokens as money: the user picks one of the amounts the balance offers and a pay-out
 * service (PayPal, or the local one of the user's country), fills in the account (WithDrawInfoView)
 * and sends the request; the backend's answer, with the withdrawal's state, is shown.
 */
class WithDrawActivity : AppCompatActivity() {

    /** The account kinds the form knows. */
    enum class PayType { PAYPAL, CUENCA, TPAGA, DALE }

    /** The local pay-out services, by country. */
    enum class WithDrawType { CUENCA, TPAGA, DALE }

    private val disposables = CompositeDisposable()
    private val api get() = KaloApplication.instance.kaloServiceApi
    private lateinit var infoView: WithDrawInfoView
    /**
     * Null until the first fetch answers; isFirstWithdraw reads the flags from it.
     */
    private var balance: Balance? = null
    /**
     * Starts at PayPal, which is always offered; amount stays null until an amount button is
     * tapped.
     */
    private var payType = PayType.PAYPAL
    private var amount: BalanceWithdraw? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_withdraw)
        setTitle(R.string.withdraw_title)
        infoView = findViewById(R.id.withdraw_info)
        infoView.setPayType(payType)
        // The info view's own commit action runs the same submit as the button.
        infoView.setCommit { submit() }
        findViewById<View>(R.id.withdraw_submit).setOnClickListener { submit() }
        findViewById<View>(R.id.withdraw_history).setOnClickListener {
            startActivity(Intent(this, WithDrawHistoryActivity::class.java))
        }
        loadBalance()
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.clear()
    }

    private fun loadBalance() {
        // The wallet call's disposable is kept so that onDestroy's clear stops a fetch still
        // running.
        disposables.add(KaloApplication.instance.accountManager.wallet.fetchBalance({ showBalance(it) }, { ToastUtils.show(this, it) }))
    }

    private fun showBalance(balance: Balance) {
        this.balance = balance
        findViewById<TextView>(R.id.withdraw_balance).text = getString(R.string.withdraw_balance, balance.kaloToken ?: 0)
        val amounts = findViewById<RadioGroup>(R.id.withdraw_amounts)
        // Emptied first because showBalance runs again after each withdrawal, when showResult
        // reloads the balance.
        amounts.removeAllViews()
        balance.withdrawAmountDict.orEmpty().forEach { option ->
            amounts.addView(RadioButton(this).apply {
                id = View.generateViewId()
                text = getString(R.string.withdraw_amount_item, option.usd, option.kaloToken)
                // Keeps the earlier pick checked across rebuilds by equality with the stored
                // option.
                isChecked = option == amount
                setOnClickListener { amount = option }
            })
        }
        val types = findViewById<RadioGroup>(R.id.withdraw_pay_types)
        // PayPal comes first, and a local service is added only when localType maps the user's
        // country. For example, a country mapped to "Tpaga" gives [PAYPAL, TPAGA], and an unmapped
        // country gives [PAYPAL].
        types.removeAllViews()
        (listOf(PayType.PAYPAL) + listOfNotNull(localType(balance)?.let { payTypeOf(it) })).forEach { type ->
            types.addView(RadioButton(this).apply {
                id = View.generateViewId()
                setText(when (type) {
                    PayType.PAYPAL -> R.string.pay_type_paypal
                    PayType.CUENCA -> R.string.pay_type_cuenca
                    PayType.TPAGA -> R.string.pay_type_tpaga
                    PayType.DALE -> R.string.pay_type_dale
                })
                // The chosen type stays checked after a rebuild, and a tap also switches which
                // account fields the info view asks for.
                isChecked = type == payType
                setOnClickListener {
                    payType = type
                    infoView.setPayType(type)
                }
            })
        }
        // Default account ids prefill the info view, and are passed as empty strings when the
        // balance has none.
        infoView.setDefaultCuencaId(balance.defaultCuencaId.orEmpty())
        infoView.setDefaultDaleId(balance.defaultDaleId.orEmpty())
    }

    /** The pay-out service of the user's country, when it has one. */
    private fun localType(balance: Balance): WithDrawType? =
            when (balance.countryWithdrawType[KaloApplication.instance.accountManager.getCurrentUser().userCountry]) {
                "Cuenca" -> WithDrawType.CUENCA
                "Tpaga" -> WithDrawType.TPAGA
                "Dale" -> WithDrawType.DALE
                else -> null
            }

    private fun payTypeOf(type: WithDrawType): PayType = when (type) {
        WithDrawType.CUENCA -> PayType.CUENCA
        WithDrawType.TPAGA -> PayType.TPAGA
        WithDrawType.DALE -> PayType.DALE
    }

    /** True while the user has not yet withdrawn to this kind of account. */
    private fun isFirstWithdraw(): Boolean {
        // Before the balance has arrived, the request says this is not a first withdrawal.
        val balance = balance ?: return false
        // The result is compared with true, so a flag that is null counts as false; PayPal is
        // never flagged.
        return when (payType) {
            PayType.CUENCA -> balance.firstCuencaWithdraw
            PayType.TPAGA -> balance.firstTpaga
            PayType.DALE -> balance.firstDaleWithdraw
            PayType.PAYPAL -> false
        } == true
    }

    private fun submit() {
        // Nothing is sent without an amount: a toast asks for one and submit stops there.
        val choice = amount ?: run {
            ToastUtils.showToast(this, R.string.withdraw_choose_amount)
            return
        }
        if (!infoView.validate()) return
        val user = KaloApplication.instance.accountManager.getCurrentUser()
        // The currency is fixed to "USD" and the amount is the chosen option's usd value. A
        // missing user hash or country is sent as an empty string.
        val request = WithDrawRequest(infoView.getAccountType(), "USD", user.userHash.orEmpty(), choice.usd,
                infoView.getAccount(), infoView.getContact(), user.userCountry.orEmpty(), infoView.getAccountName(),
                infoView.getIdNum(), infoView.getIdType(), isFirstWithdraw())
        // A failed request shows the error's message in a toast and leaves the form as it was.
        disposables.add(api.withdraw(request).simpleSubscribeData({ showResult(it) }, { ToastUtils.show(this, it.message) }))
    }

    private fun showResult(id: WithDrawId) {
        // The balance is refreshed first, so the token count and amount options follow the
        // withdrawal. Closing the detail dialog with its button finishes the activity.
        loadBalance()
        disposables.add(api.getWithdrawDetail(id.withDrawId).simpleSubscribeData({ detail ->
            AlertDialog.Builder(this)
                    .setTitle(R.string.withdraw_done)
                    .setMessage(getString(R.string.withdraw_detail, detail.amount, detail.accountType, detail.account, detail.statusText.orEmpty()))
                    .setPositiveButton(R.string.rewards_ok) { _, _ -> finish() }
                    .show()
        }, { ToastUtils.show(this, it.message) }))
    }
}
