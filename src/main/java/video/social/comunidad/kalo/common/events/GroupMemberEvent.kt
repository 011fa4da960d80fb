package video.social.comunidad.kalo.common.events

/**
 * Posted on EventBus when a group's member list changes: type 1 the member left or was removed,
 * 2 the member is no longer an admin, 3 the member became an admin.
 */
class GroupMemberEvent(val groupId: Int, val userHash: String, val type: Int, val profilePhoto: String?)
