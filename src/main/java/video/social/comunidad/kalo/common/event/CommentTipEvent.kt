package video.social.comunidad.kalo.common.event

import video.social.comunidad.kalo.retrofit.schema.Comment

/** Posted with the gift comment a sent gift made (isNew: just sent) and the coins it cost. */
class CommentTipEvent(val comment: Comment, val isNew: Boolean, val kaloTokens: Float)
