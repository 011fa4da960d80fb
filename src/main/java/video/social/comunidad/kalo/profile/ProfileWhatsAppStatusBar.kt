package video.social.comunidad.kalo.profile

import android.content.Context
import android.graphics.Typeface
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The profile's row of WhatsApp statuses: one name each, new ones in bold.
 */
class ProfileWhatsAppStatusBar(context: Context) : LinearLayout(context) {
    private var data: List<Pair<String, Boolean>> = emptyList()

    init {
        orientation = HORIZONTAL
    }

    /** The statuses as (name, is new); shown by bind. */
    fun setData(data: List<Pair<String, Boolean>>?) {
        this.data = data.orEmpty()
    }

    fun bind() {
        removeAllViews()
        data.forEach { (name, isNew) ->
            addView(TextView(context).apply {
                text = name
                setTypeface(typeface, if (isNew) Typeface.BOLD else Typeface.NORMAL)
            })
        }
    }
}
