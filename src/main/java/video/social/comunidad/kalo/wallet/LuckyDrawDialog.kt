/*
 * Full-screen transparent dialog that shows a lucky-draw rule text with a number appended, and
 * records a tracking event when it is created. initViews must run before bindListeners, because
 * the lateinit view fields are unset until it assigns them. Tapping the background or the OK
 * button calls the closeDialog callback and then dismisses.
 */
package video.social.comunidad.kalo.wallet

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import analytics.tracking.EventTracker
import analytics.tracking.TrackEvent
import video.social.comunidad.kalo.R

class LuckyDrawDialog(
    context: Context,
    private val ruleNumber: Int,
    private val closeDialog: () -> Unit
) : Dialog(context) {

    private lateinit var background: View
    private lateinit var ruleText: TextView
    private lateinit var okButton: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_luckydraw)
        setCanceledOnTouchOutside(true)
        EventTracker.trackEvent(context, TrackEvent.luckydraw_close_notification_show)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
        // Matching the parent lets the layout's background view cover the whole screen and receive
        // taps around the content.
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        initViews()
        bindListeners()
    }

    private fun bindListeners() {
        background.setOnClickListener {
            closeDialog()
            dismiss()
        }
        okButton.setOnClickListener {
            closeDialog()
            dismiss()
        }
    }

    private fun initViews() {
        okButton = findViewById(R.id.ok)
        background = findViewById(R.id.background)
        ruleText = findViewById(R.id.rule2)
        ruleText.text = context.getString(R.string.lukcydraw_rule) + ruleNumber
    }
}
