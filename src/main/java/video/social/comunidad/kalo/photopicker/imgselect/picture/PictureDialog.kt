package video.social.comunidad.kalo.photopicker.imgselect.picture

import android.app.Dialog
import android.content.Context
import android.widget.ProgressBar

/**
 * A spinner shown while the pictures load.
 */
class PictureDialog(context: Context) : Dialog(context) {
    init {
        setContentView(ProgressBar(context))
        setCancelable(false)
    }
}
