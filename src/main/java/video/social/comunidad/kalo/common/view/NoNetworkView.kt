/*
 * Shows an error line and a retry line stacked in the centre.
 */
package video.social.comunidad.kalo.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import video.social.comunidad.kalo.R

/**
 * Says the page could not load and offers a retry button.
 */
class NoNetworkView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    /**
     * Kept as a field so setRetryClickListener can attach the click to this line only.
     */
    private val retry = TextView(context).apply { setText(R.string.no_network_retry) }

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        addView(TextView(context).apply { setText(R.string.network_error) })
        addView(retry)
    }

    /**
     * Only the retry text is clickable, not the whole view.
     */
    fun setRetryClickListener(listener: View.OnClickListener) = retry.setOnClickListener(listener)
}
