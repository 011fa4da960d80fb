package video.social.comunidad.kalo.common.events

/**
 * Posted on EventBus when a group's name, intro or cover was saved; a null field did not change.
 */
class GroupEditedEvent(val groupId: Int, val name: String?, val intro: String?, val coverLink: String?)
