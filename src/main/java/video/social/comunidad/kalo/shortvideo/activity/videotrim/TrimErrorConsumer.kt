/*
 * Rx error consumer that prints the stack trace; used by the playback-position timer.
 */
package video.social.comunidad.kalo.shortvideo.activity.videotrim

import io.reactivex.functions.Consumer

internal object TrimErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        t.printStackTrace()
    }
}
