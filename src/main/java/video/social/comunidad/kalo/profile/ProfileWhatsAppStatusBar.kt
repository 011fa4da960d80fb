package video.social.comunidad.kalo.profile

import android.content.Context
import android.graphics.Typeface
import android.widget.LinearLayout
import android.widget.TextView
import java.io.File
import video.social.comunidad.kalo.core.DeepLinkNavigator

/**
 * The profile's row of WhatsApp statuses: one name each, new ones in bold; a tap opens the status
 * in the status screen.
 */
class ProfileWhatsAppStatusBar(context: Context) : LinearLayout(context) {
    private var data: List<Pair<String, Boolean>> = emptyList()

    init {
        orientation = HORIZONTAL
    }

    /** The statuses as (path, is new); shown by bind. */
    fun setData(data: List<Pair<String, Boolean>>?) {
        this.data = data.orEmpty()
    }

    fun bind() {
        removeAllViews()
        data.forEach { (path, isNew) ->
            addView(TextView(context).apply {
                text = File(path).name
                setPadding(12, 12, 12, 12)
                setTypeface(typeface, if (isNew) Typeface.BOLD else Typeface.NORMAL)
                setOnClickListener { DeepLinkNavigator.openWhatsappStatus(context, path) }
            })
        }
    }
}
