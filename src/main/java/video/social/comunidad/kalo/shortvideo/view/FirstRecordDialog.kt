/*
 * Shows a full-screen dialog with a transparent window background and a description rendered from
 * an HTML string resource, and logs a display event when it is created. The close icon and the OK
 * button both log the same click event, tagged "close" or "ok", and then close the dialog through
 * one guarded helper.
 */
package video.social.comunidad.kalo.shortvideo.view

import analytics.tracking.EventTracker
import analytics.tracking.TrackEvent
import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import video.social.comunidad.kalo.shortvideo.R

class FirstRecordDialog(context: Context) : Dialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the findViewById calls below, which look up views inside this layout.
        setContentView(R.layout.dialog_first_record)
        setCanceledOnTouchOutside(true)
        // A zero ARGB value is fully transparent, so only what the layout draws is visible.
        window?.setBackgroundDrawable(ColorDrawable(0x00000000))
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT)
        bindClickListeners()
        EventTracker.trackEvent(context, TrackEvent.original_notes_display)

        val describeTV = findViewById<TextView>(R.id.describe)
        // Html.fromHtml turns the markup in the resource into styled text.
        describeTV.text = Html.fromHtml(context.resources.getString(R.string.first_record_describe))
    }

    private fun bindClickListeners() {
        findViewById<ImageView>(R.id.close).setOnClickListener {
            EventTracker.trackEvent(context, TrackEvent.original_notes_click,
                    mapOf("item" to "close"))
            dismissFromClick()
        }
        findViewById<TextView>(R.id.button).setOnClickListener {
            EventTracker.trackEvent(context, TrackEvent.original_notes_click,
                    mapOf("item" to "ok"))
            dismissFromClick()
        }
    }

    /**
     * Dismisses only while the dialog is showing. Any throwable from dismiss is printed and
     * swallowed, so it does not escape the click listener.
     */
    private fun dismissFromClick() {
        try {
            if (isShowing) {
                dismiss()
            }
        }catch (e: Throwable) {
            e.printStackTrace()
        }
    }

}
