/*
 * Builds one dot per ViewPager page and recolours every dot on each page change, passing the new
 * position to the listener.
 */
package video.social.comunidad.kalo.welcome.signuptutorial.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import video.social.comunidad.kalo.R

/**
 * A row of dots, one per page of a ViewPager, the current one in the accent colour; it tells its
 * listener each page that is selected.
 */
class CustomIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        LinearLayout(context, attrs) {

    interface OnPageSelectedListener {
        fun onPageSelected(pos: Int)
    }

    /**
     * 8dp in pixels. Each dot also gets half that as margin on both sides, so dot centres are 16dp
     * apart.
     */
    private val dotSize = (8 * resources.displayMetrics.density).toInt()

    fun setViewPager(viewPager: ViewPager, listener: OnPageSelectedListener) {
        removeAllViews()
        // A pager with no adapter gives no dots. Old dots are removed first, so calling again
        // resizes the row.
        val count = viewPager.adapter?.count ?: 0
        for (i in 0 until count) {
            addView(View(context), LayoutParams(dotSize, dotSize).apply { setMargins(dotSize / 2, 0, dotSize / 2, 0) })
        }
        // The current page is coloured before any change arrives.
        select(viewPager.currentItem)
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                select(position)
                listener.onPageSelected(position)
            }
        })
    }

    private fun select(position: Int) {
        for (i in 0 until childCount) {
            // Each dot gets a fresh oval drawable on every call: the accent colour for the
            // selected index and the normal colour for the rest.
            getChildAt(i).background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(ContextCompat.getColor(context, if (i == position) R.color.colorAccent else R.color.main_tab_normal))
            }
        }
    }
}
