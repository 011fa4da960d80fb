package video.social.comunidad.kalo.shortvideo.activity.videotrim

import l.a.b0.e_2

/**
 * Receives the Throwable from the playback timer subscription and only prints it.
 */
internal object TrimErrorConsumer : e_2<Throwable> {
    override fun a(t: Throwable) {
        t.printStackTrace()
    }
}
