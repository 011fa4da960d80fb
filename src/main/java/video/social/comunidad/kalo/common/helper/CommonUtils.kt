package video.social.comunidad.kalo.common.helper

import android.content.Context
import android.content.Intent
import android.net.Uri
import video.social.comunidad.kalo.R

/**
 * Small helpers of the withdraw screens.
 */
object CommonUtils {

    /** Opens Tpaga's page (how to get a Tpaga account) in the browser. */
    @JvmStatic
    fun openTpagaLink(context: Context) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.tpaga_link)))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
