/*
 * Lists the push categories that rows resolve to. The flag marks those whose row loads the
 * sender's avatar instead of the launcher icon.
 */
package video.social.comunidad.kalo.notifications

enum class NotificationType(val isHasAvatar: Boolean = false) {
    eventbegin,
    eventend,
    eventjoined,
    eventreward,
    luckydraw,
    dailycheckin,
    withdraw,
    buddybonus,
    followedyou(true),
    likedvideo(true),
    commentedyou(true),
    likedcomment(true),
    tipvideo(true),
    repliedyou(true),
    likedreply(true)
}
