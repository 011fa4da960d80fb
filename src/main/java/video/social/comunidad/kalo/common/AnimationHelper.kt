package video.social.comunidad.kalo.common

import android.view.View

object AnimationHelper {

    /**
     * Fades the view out over durationMs, hides it, then runs onEnd.
     */
    fun fadeOut(view: View, durationMs: Long, onEnd: () -> Unit) {
        view.animate().alpha(0f).setDuration(durationMs).withEndAction {
            view.visibility = View.GONE
            onEnd()
        }.start()
    }
}
