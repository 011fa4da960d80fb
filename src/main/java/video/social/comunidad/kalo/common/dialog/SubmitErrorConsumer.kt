package video.social.comunidad.kalo.common.dialog

import l.a.b0.e_2

object SubmitErrorConsumer : e_2<Throwable> {
    /**
     * Failures are dropped here, so the user sees no error.
     */
    override fun a(t: Throwable?) {
        // Submit errors are ignored
    }
}
