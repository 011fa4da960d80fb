package video.social.comunidad.kalo.videodetail

import io.reactivex.functions.Consumer

/**
 * Consumer of [Boolean] values that ignores every value it receives.
 */
private object NoOpBooleanConsumer : Consumer<Boolean> {

    /**
     * Empty body: every value passed in is dropped without effect.
     */
    override fun accept(value: Boolean) {
        /* No op. */
    }

}
