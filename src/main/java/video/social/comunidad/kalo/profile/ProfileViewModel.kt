package video.social.comunidad.kalo.profile

import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.alibaba.android.arouter.launcher.ARouter
import io.reactivex.schedulers.Schedulers
import video.social.comunidad.kalo.core.DefaultMessages
import video.social.comunidad.kalo.core.service.IWhatsappStatusService
import video.social.comunidad.kalo.group_module.GroupService
import video.social.comunidad.kalo.network.api.KaloServiceApi
import video.social.comunidad.kalo.retrofit.request.FollowAllRequest
import video.social.comunidad.kalo.retrofit.request.GetMyVideosRequest
import video.social.comunidad.kalo.retrofit.request.GroupInfoRequest
import video.social.comunidad.kalo.retrofit.request.ProfileRequest
import video.social.comunidad.kalo.rxhelpers.ErrorTransformer
import video.social.comunidad.kalo.user.helper.UserHelper

/**
 * A profile page: the user, their groups, and their posted and liked videos a page at a time;
 * follows for another user's page. The user's own profile, once loaded, is kept as the signed-in
 * user.
 */
class ProfileViewModel(
    initialState: ProfileState,
    private val userHelper: UserHelper,
    private val api: KaloServiceApi,
    private val profileService: ProfileService,
    private val groupService: GroupService
) : BaseMvRxViewModel<ProfileState>(initialState, false) {

    private val message get() = DefaultMessages.fallbackMessage()

    fun refresh() {
        loadUser()
        loadGroups()
        loadVideos(posts = true, refresh = true)
        loadVideos(posts = false, refresh = true)
        loadWhatsAppStatus()
    }

    /** On the user's own page, the WhatsApp statuses found since the status screen was allowed. */
    private fun loadWhatsAppStatus() = withState { state ->
        if (!state.isMyProfile) return@withState
        (ARouter.getInstance().build("/app/whatsapp_status_service").navigation() as? IWhatsappStatusService)
            ?.loadStatusList()?.subscribeOn(Schedulers.io())
            ?.execute { copy(whatsAppNewStatus = it() ?: whatsAppNewStatus) }
    }

    private fun loadUser() = withState { state ->
        api.getUserProfile(ProfileRequest(userHelper.userHash().orEmpty(), state.userHash.orEmpty()))
            .compose(ErrorTransformer(message))
            .doOnSuccess { if (state.isMyProfile) userHelper.updateUser(it) }
            .execute {
                copy(user = it() ?: user, isFollowedByMe = it()?.youFollowed ?: isFollowedByMe,
                    isLoading = it is Loading, isRefreshing = it is Loading, errorMessage = (it as? Fail)?.error?.message)
            }
    }

    private fun loadGroups() = withState { state ->
        groupService.getGroups(GroupInfoRequest(state.userHash.orEmpty(), GroupInfoRequest.PROFILE_PAGE))
            .compose(ErrorTransformer(message))
            .execute { copy(groups = it()?.groupInfoList ?: groups) }
    }

    /** The first page again, or the next page of the posted (or liked) videos while there are more. */
    fun loadVideos(posts: Boolean, refresh: Boolean) = withState { state ->
        val shown = if (posts) state.myPosts else state.myLikedPosts
        if (!refresh && !shown.hasMore) return@withState
        val page = if (refresh) 0 else shown.currentPage + 1
        val request = GetMyVideosRequest(userHelper.userHash().orEmpty(), state.userHash.orEmpty(), PAGE_SIZE, page)
        (if (posts) profileService.getMyVideos(request) else profileService.getLikedVideos(request))
            .compose(ErrorTransformer(message))
            .execute { result ->
                val loaded = result() ?: return@execute this
                val old = if (posts) myPosts else myLikedPosts
                val data = ProfileVideosData(if (page == 0) loaded else old.videos + loaded, page, loaded.size == PAGE_SIZE)
                if (posts) copy(myPosts = data) else copy(myLikedPosts = data)
            }
    }

    fun selectTab(posts: Boolean) = setState { copy(currentTabIsPosts = posts) }

    fun follow(follow: Boolean) = withState { state ->
        val request = FollowAllRequest(state.userHash.orEmpty())
        (if (follow) profileService.follow(request) else profileService.unfollow(request))
            .compose(ErrorTransformer(message))
            .execute {
                when (it) {
                    is Success -> copy(user = it(), isFollowedByMe = it()?.youFollowed == true, errorMessage = null)
                    is Fail -> copy(errorMessage = it.error.message)
                    else -> this
                }
            }
    }

    fun messageShown() = setState { copy(errorMessage = null) }

    companion object {
        const val PAGE_SIZE = 18
    }
}
