/*
 * Describes VideoDetailState.currentPlayingAudioComment as a one-argument property reference whose
 * owner, name and JVM getter signature identify that property for reflective lookup.
 */
package video.social.comunidad.kalo.videodetail

import kotlin.jvm.internal.PropertyReference1
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal object CurrentAudioCommentProperty : PropertyReference1() {

    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(VideoDetailState::class.java)

    /**
     * A receiver that is null or not a VideoDetailState makes the cast throw.
     */
    override fun get(receiver: Any?): Any? = (receiver as VideoDetailState).currentPlayingAudioComment

    override val name: String get() = "currentPlayingAudioComment"

    override fun getSignature(): String = "getCurrentPlayingAudioComment()Lvideo/social/comunidad/kalo/videodetail/AudioCommentIdAndUrl;"

}
