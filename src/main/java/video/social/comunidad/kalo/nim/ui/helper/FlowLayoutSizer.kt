package video.social.comunidad.kalo.nim.ui.helper

import android.view.View
import video.social.comunidad.kalo.core.widget.FlowLayout

/**
 * The height a FlowLayout needs for its children.
 */
object FlowLayoutSizer {

    /** The height of the rows the children make within the width (pixels). */
    fun calculateHeight(layout: FlowLayout, width: Int): Int {
        layout.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        return layout.measuredHeight
    }
}
