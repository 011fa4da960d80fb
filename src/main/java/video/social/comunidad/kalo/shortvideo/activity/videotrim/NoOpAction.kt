/*
 * Rx Action that does nothing; the frame-extraction stream's completion callback.
 */
package video.social.comunidad.kalo.shortvideo.activity.videotrim

import io.reactivex.functions.Action

internal object NoOpAction : Action {
    override fun run() = Unit
}
