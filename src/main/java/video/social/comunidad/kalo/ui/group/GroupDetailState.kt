package video.social.comunidad.kalo.ui.group

import video.social.comunidad.kalo.core.service.EnterEditGroupPath
import video.social.comunidad.kalo.core.service.GroupDetailPath
import video.social.comunidad.kalo.retrofit.schema.GroupInfo
import video.social.comunidad.kalo.retrofit.schema.Video

/**
 * A group's page: the group, its videos, where it was opened from, and the join, message, dialog
 * and loading state of the screen.
 */
data class GroupDetailState(
    val groupId: Int = -1,
    val groupInfo: GroupInfo? = null,
    /** The editor's entry path, handed on when the group is edited. */
    val userRole: EnterEditGroupPath? = null,
    val path: GroupDetailPath = GroupDetailPath.other,
    /** The user hash of whoever invited this user to the group. */
    val source: String? = null,
    val videos: GroupVideoData = GroupVideoData(),
    val coverVideos: GroupVideoData = GroupVideoData(),
    val pinnedVideos: List<Int> = emptyList(),
    val toShowJoinHint: Boolean = false,
    val toShowMessage: String? = null,
    val isJoining: Boolean = false,
    val toShowDialog: Boolean = false,
    val isLoading: Boolean = false,
    val error: String? = null,
    val flagged: Boolean = false
)

/**
 * A list of a group's videos and where its next page starts.
 */
data class GroupVideoData(
    val items: List<Video> = emptyList(),
    val offset: Int = 0,
    val hasMore: Boolean = true
)
