package video.social.comunidad.kalo.videodetail

import video.social.comunidad.kalo.retrofit.schema.Comment

/** Posted on EventBus when the user posted a comment or a reply under a video. */
class CommentPostedEvent(val videoId: Int, val comment: Comment)

/** Posted on EventBus when the user sent a gift to a video, with the gift comment it made. */
class GiftSentEvent(val videoId: Int, val tipComment: Comment?)
