package video.social.comunidad.kalo.videodetail

import l.a.b0.e_2

/**
 * Consumer of [Boolean] values that ignores every value it receives.
 */
private object NoOpBooleanConsumer : e_2<Boolean> {

    /**
     * Empty body: every value passed in is dropped without effect.
     */
    override fun a(value: Boolean) {
        /* No op. */
    }

}
