/*
 * Holds the name, avatar image source and video id that ShareInviteDialog displays.
 */
package video.social.comunidad.kalo.common.dialog

data class ShareDialogEvent(
    var userName: String? = "",
    var userProfile: String? = "",
    var videoId: String? = ""
)
