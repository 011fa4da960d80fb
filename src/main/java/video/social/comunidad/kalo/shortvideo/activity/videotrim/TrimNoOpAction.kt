package video.social.comunidad.kalo.shortvideo.activity.videotrim

import l.a.b0.a_2

/**
 * Passed alongside TrimErrorConsumer to the playback timer subscription; does nothing.
 */
internal object TrimNoOpAction : a_2 {
    override fun run() = Unit
}
