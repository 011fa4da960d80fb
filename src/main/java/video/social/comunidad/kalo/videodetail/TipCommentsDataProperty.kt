/*
 * Describes VideoDetailState.tipCommentsData as a one-argument property reference: get casts its
 * receiver and returns the value, while owner, name and getter signature identify it; a null or
 * foreign receiver makes the cast throw.
 */
package video.social.comunidad.kalo.videodetail

import kotlin.jvm.internal.PropertyReference1
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal object TipCommentsDataProperty : PropertyReference1() {

    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(VideoDetailState::class.java)

    override fun get(receiver: Any?): Any? = (receiver as VideoDetailState).tipCommentsData

    override val name: String get() = "tipCommentsData"

    override fun getSignature(): String = "getTipCommentsData()Lvideo/social/comunidad/kalo/videodetail/CommentsListData;"

}
