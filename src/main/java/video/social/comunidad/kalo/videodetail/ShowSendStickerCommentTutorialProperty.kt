/*
 * Reflection reference to the showSendStickerCommentTutorial flag of VideoDetailState. It lets
 * KProperty1-based code read the flag from a state object.
 */
package video.social.comunidad.kalo.videodetail

import kotlin.jvm.internal.PropertyReference1
import kotlin.reflect.KProperty1

internal class ShowSendStickerCommentTutorialProperty : PropertyReference1() {
    /**
     * The cast is unchecked, so any other receiver type, or null, throws at runtime.
     */
    override fun get(receiver: Any?) = (receiver as VideoDetailState).showSendStickerCommentTutorial
    override fun getOwner() = VideoDetailState::class
    override val name: String get() = "showSendStickerCommentTutorial"
    /**
     * This is the JVM getter descriptor: no arguments, returning a primitive boolean.
     */
    override fun getSignature() = "getShowSendStickerCommentTutorial()Z"

    // shared instance of this property reference
    companion object {
        val SHOW_SEND_STICKER_COMMENT_TUTORIAL: KProperty1<*, *> = ShowSendStickerCommentTutorialProperty()
    }
}
