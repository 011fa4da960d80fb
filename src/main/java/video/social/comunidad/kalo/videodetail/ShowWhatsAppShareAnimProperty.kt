/*
 * Reflection reference to the showWhatAppShareAnim flag of VideoDetailState, usable wherever a
 * KProperty1 is expected.
 */
package video.social.comunidad.kalo.videodetail

import kotlin.jvm.internal.PropertyReference1
import kotlin.reflect.KProperty1

internal class ShowWhatsAppShareAnimProperty : PropertyReference1() {
    override fun get(receiver: Any?) = (receiver as VideoDetailState).showWhatAppShareAnim
    override fun getOwner() = VideoDetailState::class
    /**
     * The name keeps the getter's spelling, showWhatAppShareAnim, which differs from the class
     * name.
     */
    override val name: String get() = "showWhatAppShareAnim"
    /**
     * The descriptor describes a no-argument getter that returns a primitive boolean.
     */
    override fun getSignature() = "getShowWhatAppShareAnim()Z"

    // shared instance of this property reference
    companion object {
        val SHOW_WHATSAPP_SHARE_ANIM: KProperty1<*, *> = ShowWhatsAppShareAnimProperty()
    }
}
