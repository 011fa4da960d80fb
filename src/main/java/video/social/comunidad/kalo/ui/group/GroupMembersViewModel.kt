/*
 * Holds the member list of one group as MvRx state, loads it page by page from GroupService, and
 * changes member and admin rights. The private page counter is the only state kept outside
 * GroupMembersState, and loadNextPage moves it forward only when a page arrives. Each successful
 * admin or member action posts a GroupMemberEvent on the EventBus. onGroupEvent turns such an
 * event into list changes, so the screen updates without loading the list again. The factory reads
 * the group id from the launching intent and starts page at -1, so the first load asks for page 0.
 */
package video.social.comunidad.kalo.ui.group

import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.ViewModelContext
import org.greenrobot.eventbus.EventBus
import org.kodein.di.KodeinAware
import org.kodein.di.generic.instance
import timber.log.Timber
import video.social.comunidad.kalo.R
import video.social.comunidad.kalo.common.MemberListHelper
import video.social.comunidad.kalo.common.events.GroupMemberEvent
import video.social.comunidad.kalo.core.DefaultMessages
import video.social.comunidad.kalo.group_module.GroupService
import video.social.comunidad.kalo.group_module.data.GroupAdminRequest
import video.social.comunidad.kalo.group_module.data.GroupMemberInfo
import video.social.comunidad.kalo.group_module.data.GroupMemberRequest
import video.social.comunidad.kalo.rxhelpers.ErrorTransformer
import video.social.comunidad.kalo.rxhelpers.simpleSubscribe
import video.social.comunidad.kalo.tutorial.LocaleHelper
import video.social.comunidad.kalo.user.helper.UserHelper

class GroupMembersViewModel(
    initialState: GroupMembersState,
    private val groupService: GroupService,
    private val userHelper: UserHelper,
    private val groupId: Int,
    private var page: Int
) : BaseMvRxViewModel<GroupMembersState>(initialState, false) {
    /**
     * Requests the page after the last one that loaded. For example, page -1 asks for 0, and after
     * Success page becomes 0, so the next call asks for 1. A failed request leaves page as it was,
     * so the next call asks for the same page again.
     */
    fun loadNextPage() {
        val nextPage = page + 1
        groupService
            .getGroupMembers(
                GroupMemberRequest(
                    userHash = userHelper.userHash().orEmpty(),
                    groupId = groupId,
                    page = nextPage,
                    limit = 20
                )
            )
            .compose(ErrorTransformer(DefaultMessages.fallbackMessage())).execute {
            // execute calls this reducer for Loading, Success and Fail alike, so the counter must
            // only move here.
            if (it is Success) {
                page = nextPage
            }

            // it() is null while loading or after a failure, so creator, admins and role keep
            // their previous values. nextPage == 0 tells merge that this is the first page.
            copy(
                creator = it()?.creator ?: creator,
                admins = it()?.admins ?: admins,
                members = MemberListHelper.merge(members, it()?.members, nextPage == 0, it),
                role = it()?.role ?: role,
                // the total count is only taken from the first page
                membersCount = if (nextPage == 0) it()?.membersCount ?: membersCount else membersCount,
                isLoaded = it is Loading,
                hasMore = MemberListHelper.hasMore(it()?.members?.isNotEmpty(), it, hasMore)
            )
        }
    }

    fun removeAdmin(userHash: String, info: GroupMemberInfo?) {
        // The factory uses -1 when the intent has no "group_id". For such an id the call only logs
        // and leaves state unchanged.
        if (groupId <= 0) {
            Timber.e("remove admin error: group id $groupId ")
            return
        }

        // Clears any earlier message so that only the outcome of this call is shown.
        setState { copy(isLoading = true, errorMessage = null) }

        (
            groupService.removeAdmin(GroupAdminRequest(groupId, userHash))
                .simpleSubscribe({
                    // Type 2 matches the onGroupEvent branch that moves the user from admins to
                    // members. The success text is stored in errorMessage as well.
                    EventBus.getDefault().post(GroupMemberEvent(groupId, userHash, 2, info?.profilePhoto))
                    setState { copy(isLoading = false, errorMessage = LocaleHelper.getLocalizedString(R.string.success)) }
                }, { cause ->
                    setState { copy(isLoading = false, errorMessage = cause.message) }
                    Timber.e(cause)
                })
        ).disposeOnClear()
    }

    fun addAdmin(userHash: String, info: GroupMemberInfo?) {
        if (groupId <= 0) {
            Timber.e("add admin error: group id $groupId ")
            return
        }

        setState { copy(isLoading = true, errorMessage = null) }

        (
            groupService.addAdmin(groupId.toString(), userHash)
                .simpleSubscribe({
                    // Type 3 matches the onGroupEvent branch that moves the user from members to
                    // admins.
                    EventBus.getDefault().post(GroupMemberEvent(groupId, userHash, 3, info?.profilePhoto))
                    setState { copy(isLoading = false, errorMessage = LocaleHelper.getLocalizedString(R.string.success)) }
                }, { cause ->
                    setState { copy(isLoading = false, errorMessage = cause.message) }
                    Timber.e(cause)
                })
        ).disposeOnClear()
    }

    fun removeMember(userHash: String, info: GroupMemberInfo?) {
        if (groupId <= 0) {
            Timber.e("remove member error: group id $groupId ")
            return
        }

        setState { copy(isLoading = true, errorMessage = null) }

        (
            groupService.removeMember(GroupAdminRequest(groupId, userHash))
                .simpleSubscribe({
                    // Type 1 matches the onGroupEvent branch that drops the user and lowers
                    // membersCount.
                    EventBus.getDefault().post(GroupMemberEvent(groupId, userHash, 1, info?.profilePhoto))
                    setState { copy(isLoading = false, errorMessage = LocaleHelper.getLocalizedString(R.string.success)) }
                }, { cause ->
                    setState { copy(isLoading = false, errorMessage = cause.message) }
                    Timber.e(cause)
                })
        ).disposeOnClear()
    }

    fun onGroupEvent(event: GroupMemberEvent) {
        // Events carry a group id, and events for any other group are ignored.
        if (event.groupId != groupId) {
            return
        }

        when (event.type) {
            // removed from the group
            1 -> {
                setState {
                    // A null count is treated as 0, and the result never drops below 0. For
                    // example, 0 - 1 = -1 is coerced to 0.
                    copy(
                        membersCount = ((membersCount ?: 0) - 1).coerceAtLeast(minimumValue = 0),
                        admins = admins.filter { it.userHash != event.userHash },
                        members = members.filter { it.userHash != event.userHash }
                    )
                }
            }
            // admin rights taken away: moved from admins to members
            2 -> {
                setState {
                    copy(
                        admins = admins.filter { it.userHash != event.userHash },
                        members = mutableListOf<GroupMemberInfo>().apply {
                            // Inside copy, admins still means the old state's list. The user is
                            // therefore found before the filter above takes effect, and is put at
                            // the top of members. If the user is not an admin, members stays as it
                            // was.
                            val first = admins.firstOrNull { it.userHash == event.userHash }
                            if (first != null) {
                                add(first)
                            }
                            addAll(members)
                        }
                    )
                }
            }
            // made an admin: moved from members to admins
            3 -> {
                setState {
                    copy(
                        admins = mutableListOf<GroupMemberInfo>().apply {
                            // This mirrors type 2. The user is found in the old members list and
                            // put first in admins. Nothing is added if the user is not found.
                            val first = members.firstOrNull { it.userHash == event.userHash }
                            if (first != null) {
                                add(first)
                            }
                            addAll(admins)
                        },
                        members = members.filter { it.userHash != event.userHash }
                    )
                }
            }
        }
    }

    /**
     * Loads the list again starting from the first page.
     */
    fun reload() {
        // With -1 the request asks for page 0. That is the only page that sets membersCount, and
        // merge is told it is the first page.
        page = -1
        loadNextPage()
    }

    companion object : MvRxViewModelFactory<GroupMembersViewModel, GroupMembersState> {
        override fun create(viewModelContext: ViewModelContext, state: GroupMembersState): GroupMembersViewModel {
            val groupId = viewModelContext.activity.intent.getIntExtra("group_id", -1)
            // The cast throws ClassCastException if the application does not implement
            // KodeinAware.
            val kodein = (viewModelContext.activity.applicationContext as KodeinAware).kodein
            val groupService: GroupService by kodein.instance()
            val userHelper: UserHelper by kodein.instance()
            // page -1 so that the first load requests page 0
            return GroupMembersViewModel(state, groupService, userHelper, groupId, -1)
        }

        /**
         * Uses MvRx's default initial state without changes.
         */
        override fun initialState(viewModelContext: ViewModelContext): GroupMembersState? =
            super.initialState(viewModelContext)
    }
}
