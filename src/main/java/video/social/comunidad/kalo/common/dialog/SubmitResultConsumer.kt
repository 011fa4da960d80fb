package video.social.comunidad.kalo.common.dialog

import l.a.b0.e_2
import video.social.comunidad.kalo.network.model.ApiResponse

object SubmitResultConsumer : e_2<ApiResponse<Any>> {
    /**
     * The response is ignored; the dialog flow does not depend on it.
     */
    override fun a(t: ApiResponse<Any>?) {
        // The submit result is not used
    }
}
