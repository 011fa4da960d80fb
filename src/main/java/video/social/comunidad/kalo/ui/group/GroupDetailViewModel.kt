/*
 * Keeps one group page's state in LiveData and changes it only through reducers, each of which
 * returns a whole new state. load reads the group id from the current state, marks the page as
 * loading, and starts two requests at once: the group info, whose answer ends loading, and the
 * first page of videos. Each request's subscription joins one set, which is disposed when the view
 * model is cleared.
 */
package video.social.comunidad.kalo.ui.group

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import video.social.comunidad.kalo.group_module.GroupService
import video.social.comunidad.kalo.rxhelpers.simpleSubscribeData
import video.social.comunidad.kalo.user.helper.UserHelper

/**
 * Holds a group page's state; reducers change it and actions read it, on the main thread.
 */
class GroupDetailViewModel(
    initialState: GroupDetailState,
    val groupService: GroupService,
    val userManager: UserHelper
) : ViewModel() {

    val state = MutableLiveData(initialState)
    private val disposables = CompositeDisposable()

    /**
     * Relies on state.value being set; the constructor's initial state sets it.
     */
    fun updateState(reducer: (GroupDetailState) -> GroupDetailState) {
        state.value = reducer(state.value!!)
    }

    fun withState(action: (GroupDetailState) -> Unit) = action(state.value!!)

    fun add(disposable: Disposable) {
        disposables.add(disposable)
    }

    /** Loads the group as this user sees it (role included) and its first page of videos. */
    fun load() {
        val groupId = state.value!!.groupId
        updateState(ShowLoading)
        add(groupService.getGroupInfo(mapOf("group_id" to groupId, "user_hash" to userManager.userHash()))
            .simpleSubscribeData({ info ->
                updateState(SetGroupInfoUpdate(info))
                // Loading ends with the group info only, not with the videos.
                updateState { it.copy(isLoading = false) }
            }, { error ->
                updateState { it.copy(isLoading = false, toShowMessage = error.message) }
            }))
        add(groupService.getGroupVideos(mapOf("group_id" to groupId, "offset" to 0, "limit" to PAGE_SIZE))
            .simpleSubscribeData({ page ->
                val items = page.videos.orEmpty()
                // A full page means more may follow: 30 videos give offset 30 and hasMore true,
                // while 12 give offset 12 and hasMore false.
                updateState { it.copy(videos = GroupVideoData(items, items.size, items.size == PAGE_SIZE)) }
            }))
    }

    override fun onCleared() {
        disposables.dispose()
    }

    companion object {
        const val PAGE_SIZE = 30
    }
}
