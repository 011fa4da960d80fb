package video.social.comunidad.kalo.common.dialog

import io.reactivex.functions.Consumer
import video.social.comunidad.kalo.api.model.ApiResponse

object SubmitResultConsumer : Consumer<ApiResponse<Any>> {
    /**
     * The response is ignored; the dialog flow does not depend on it.
     */
    override fun accept(t: ApiResponse<Any>?) {
        // The submit result is not used
    }
}
