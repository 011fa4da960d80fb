/*
 * Rx Action that does nothing; the playback-position timer's completion callback.
 */
package video.social.comunidad.kalo.shortvideo.activity.videotrim

import io.reactivex.functions.Action

internal object TrimNoOpAction : Action {
    override fun run() = Unit
}
