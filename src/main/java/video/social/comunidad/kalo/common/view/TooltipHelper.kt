package video.social.comunidad.kalo.common.view

import android.content.Context
import android.view.View
import it.sephiroth.android.library.xtooltip.Tooltip

/**
 * Short tooltips beside a view.
 */
object TooltipHelper {

    /**
     * Shows text beside anchor on the gravity's side, offsetDp away from it, in the given style,
     * for duration milliseconds.
     */
    @JvmStatic
    fun showTooltip(context: Context, text: CharSequence, anchor: View, gravity: Tooltip.Gravity, offsetDp: Int,
                    styleRes: Int, duration: Long): Tooltip {
        val offset = (offsetDp * context.resources.displayMetrics.density).toInt()
        val tooltip = Tooltip.Builder(context)
                .anchor(anchor, if (gravity == Tooltip.Gravity.LEFT) -offset else offset, 0, false)
                .text(text)
                .styleId(styleRes)
                .showDuration(duration)
                .create()
        tooltip.show(anchor, gravity, true)
        return tooltip
    }
}
