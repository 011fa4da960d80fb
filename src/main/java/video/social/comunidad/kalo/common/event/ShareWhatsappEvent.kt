package video.social.comunidad.kalo.common.event

/**
 * Posted on EventBus by a share_whatsapp_dialog link: the main screen shows the like-invite
 * pop-up of this user's video.
 */
class ShareWhatsappEvent(val userProfile: String, val userName: String, val videoId: String)
