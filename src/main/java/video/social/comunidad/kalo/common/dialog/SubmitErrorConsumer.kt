/*
 * Receives errors from RatingDialog's rating submit call and discards them.
 */
package video.social.comunidad.kalo.common.dialog

import io.reactivex.functions.Consumer

object SubmitErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable?) {
        // Submit errors are ignored
    }
}
