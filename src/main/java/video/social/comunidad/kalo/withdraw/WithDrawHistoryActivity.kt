/*
 * Fetches the withdraw history once in onCreate and lists each entry as a plain text row, with the
 * subscription cleared in onDestroy. showHistory rebuilds the list from scratch, so each answer
 * replaces what was shown before.
 */
package video.social.comunidad.kalo.withdraw

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import io.reactivex.disposables.CompositeDisposable
import video.social.comunidad.kalo.KaloApplication
import video.social.comunidad.kalo.R
import video.social.comunidad.kalo.common.helper.LanguageUtils
import video.social.comunidad.kalo.retrofit.schema.WithDrawHistoryDetail
import video.social.comunidad.kalo.rxhelpers.simpleSubscribeData
import video.social.comunidad.kalo.tutorial.ToastUtils

/**
 * The user's withdrawals, newest first: month, tokens and state.
 */
class WithDrawHistoryActivity : AppCompatActivity() {

    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_withdraw_history)
        setTitle(R.string.wallet_history)
        disposables.add(KaloApplication.instance.kaloServiceApi.getWithdrawHistory()
                .simpleSubscribeData({ showHistory(it) }, { ToastUtils.show(this, it.message) }))
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.clear()
    }

    private fun showHistory(items: List<WithDrawHistoryDetail>) {
        val list = findViewById<LinearLayout>(R.id.withdraw_history_list)
        list.removeAllViews()
        // An empty answer shows only the empty text, since the loop below then adds nothing.
        if (items.isEmpty()) {
            list.addView(TextView(this).apply { setText(R.string.withdraw_history_empty) })
        }
        val language = LanguageUtils.getLanguage(this)
        items.forEach { item ->
            val status = item.message[language] ?: item.message["en"].orEmpty()
            list.addView(TextView(this).apply {
                text = getString(R.string.withdraw_history_item, item.month, item.kaloToken, status)
                // The padding is in raw pixels.
                setPadding(0, 12, 0, 12)
            })
        }
    }
}
