package video.social.comunidad.kalo.common.view.maintab

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import video.social.comunidad.kalo.R

/**
 * The bottom tab bar of the main screen: one button per Tab, the selected one in the accent
 * colour.
 */
class KaloMainTab @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        LinearLayout(context, attrs) {

    enum class Tab(val titleRes: Int) {
        HOME(R.string.main_tab_home),
        REWARD(R.string.main_tab_reward),
        PROFILE(R.string.main_tab_profile)
    }

    var selectedTab: Tab? = null
        private set
    private var listener: ((Tab) -> Unit)? = null
    private val buttons = Tab.values().map { tab ->
        TextView(context).apply {
            setText(tab.titleRes)
            gravity = Gravity.CENTER
            textSize = 14f
            setOnClickListener { select(tab) }
        }
    }

    init {
        orientation = HORIZONTAL
        setBackgroundColor(ContextCompat.getColor(context, R.color.white))
        buttons.forEach { addView(it, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)) }
    }

    fun setOnTabSelectedListener(listener: (Tab) -> Unit) {
        this.listener = listener
    }

    /**
     * Marks the tab selected and tells the listener (unless notify is false), also when it
     * already was.
     */
    fun select(tab: Tab, notify: Boolean = true) {
        selectedTab = tab
        buttons.forEachIndexed { index, button ->
            val selected = index == tab.ordinal
            button.isSelected = selected
            button.setTextColor(ContextCompat.getColor(context,
                    if (selected) R.color.colorAccent else R.color.main_tab_normal))
        }
        if (notify) listener?.invoke(tab)
    }
}
