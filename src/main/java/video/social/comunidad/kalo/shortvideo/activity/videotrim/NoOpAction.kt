package video.social.comunidad.kalo.shortvideo.activity.videotrim

import l.a.b0.a_2

/**
 * Passed alongside PrintStackTraceConsumer for frame extraction in onResume; does nothing.
 */
internal object NoOpAction : a_2 {
    override fun run() = Unit
}
