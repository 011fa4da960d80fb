package video.social.comunidad.kalo.common

import android.view.View

object ViewAnimationHelper {

    /**
     * Shows the view and fades it in from transparent over durationMs.
     */
    fun fadeIn(view: View, durationMs: Int) {
        view.alpha = 0f
        view.visibility = View.VISIBLE
        view.animate().alpha(1f).setDuration(durationMs.toLong()).setListener(null).start()
    }
}
