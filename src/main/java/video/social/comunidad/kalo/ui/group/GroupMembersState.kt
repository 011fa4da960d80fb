package video.social.comunidad.kalo.ui.group

import com.airbnb.mvrx.MvRxState
import video.social.comunidad.kalo.group_module.data.GroupMemberInfo

/**
 * A group's members as its members screen shows them, and the viewer's role in the group.
 */
data class GroupMembersState(
    val creator: GroupMemberInfo? = null,
    val admins: List<GroupMemberInfo> = emptyList(),
    val members: List<GroupMemberInfo> = emptyList(),
    val role: Int? = null,
    val membersCount: Int? = null,
    /** True while a page is being loaded. */
    val isLoaded: Boolean = false,
    val hasMore: Boolean = true,
    val isLoading: Boolean = false,
    val errorMessage: String? = null
) : MvRxState
