/*
 * Rx error consumer that prints the stack trace; used by thumbnail frame extraction.
 */
package video.social.comunidad.kalo.shortvideo.activity.videotrim

import io.reactivex.functions.Consumer

internal object PrintStackTraceConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        t.printStackTrace()
    }
}
