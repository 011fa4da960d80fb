/*
 * Hand-written reflection reference to the addTokenResult property of VideoDetailState. Code that
 * expects a KProperty1 can read that value from a state object through it.
 */
package video.social.comunidad.kalo.videodetail

import kotlin.jvm.internal.PropertyReference1
import kotlin.reflect.KProperty1

internal class AddTokenResultProperty : PropertyReference1() {
    /**
     * The unchecked cast means any receiver that is not a VideoDetailState, including null,
     * throws.
     */
    override fun get(receiver: Any?) = (receiver as VideoDetailState).addTokenResult
    override fun getOwner() = VideoDetailState::class
    override val name: String get() = "addTokenResult"
    override fun getSignature() = "getAddTokenResult()Lvideo/social/comunidad/kalo/videodetail/AddTokenResult;"

    // shared instance of this property reference
    companion object {
        /**
         * Built once when the companion initializes, so every caller shares one reference.
         */
        val ADD_TOKEN_RESULT: KProperty1<*, *> = AddTokenResultProperty()
    }
}
