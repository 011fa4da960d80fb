/*
 * Holds one process-wide mutable list of gift items that any caller can read or change.
 */
package video.social.comunidad.kalo.videodetail.gift

import video.social.comunidad.kalo.retrofit.schema.GiftItem

object GiftCache {
    val gifts = mutableListOf<GiftItem>()
}
