/*
 * Builds a ProfileState from the arguments and the signed-in user, hands it to a ProfileViewModel,
 * and redraws the screen from each state the view model emits. The header is a ProfileItemView:
 * setUpHeader gives it its click handlers once, and render refills it every time. Below it is a
 * three-column Epoxy grid: the full-width rows (my groups, groups, WhatsApp status, tab bar) come
 * first, then the selected tab's videos one per cell. Data reloads on resume while visible and on
 * onEnter. A VideoList made on the first render gets the shown videos and asks for more.
 */
package video.social.comunidad.kalo.profile

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.mvrx.withState
import kotlinx.android.synthetic.main.item_user_profile.view.ivProfileInfoCancelFollow
import kotlinx.android.synthetic.main.item_user_profile.view.tvProfileInfoAddFollow
import kotlinx.android.synthetic.main.item_user_profile.view.tvProfileWhatsappStatus
import video.social.comunidad.kalo.KaloApplication
import video.social.comunidad.kalo.common.BaseFragment
import video.social.comunidad.kalo.common.deeplink.LoginGuard
import video.social.comunidad.kalo.core.DeepLinkNavigator
import video.social.comunidad.kalo.core.SignupScene
import video.social.comunidad.kalo.core.service.GroupDetailPath
import video.social.comunidad.kalo.core.service.ProfileLocation
import video.social.comunidad.kalo.core.service.VideoLocation
import video.social.comunidad.kalo.main.MainActivity
import video.social.comunidad.kalo.profile_module.ItemMyProfileGroupModel
import video.social.comunidad.kalo.profile_module.ProfileGroupItemModel
import video.social.comunidad.kalo.profile_module.ProfileTabItemModel
import video.social.comunidad.kalo.profile_module.R
import video.social.comunidad.kalo.ui.group.GroupCreateJoinActivity
import video.social.comunidad.kalo.videodetail.VideoList

/**
 * A user's profile: the header (counts, follow, edit), the user's groups, and the posted and
 * liked videos in two tabs. It is the PROFILE tab's page for the signed-in user, and the page of
 * route /user_profile/user_profile for anyone.
 */
class ProfileFragment : BaseFragment(), MainActivity.OnBackPressListener {

    /**
     * Public to read, set only in onViewCreated.
     */
    lateinit var viewModel: ProfileViewModel
        private set
    private var videoList: VideoList? = null
    /**
     * Looked up on each use, so it works only while the fragment has a view.
     */
    private val header get() = requireView().findViewById<ProfileItemView>(R.id.profileItemView)

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_profile, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val component = KaloApplication.getApp().appComponent
        val args = requireArguments()
        val myHash = component.userHelper.userHash()
        // With no target hash this is the signed-in user's own profile.
        val userHash = args.getString(ARG_TARGET_USER_HASH) ?: myHash
        // isMyProfile needs a non-null hash equal to the signed-in one, so with nobody signed in
        // and no target it is false. The cached current user fills the page at first only on one's
        // own profile.
        val state = ProfileState(userHash, args.getSerializable(ARG_OPEN_FROM) as ProfileLocation? ?: ProfileLocation.home,
            isOpenFromTab = args.getBoolean(ARG_FROM_TAB), isMyProfile = userHash != null && userHash == myHash,
            user = component.userHelper.getCurrentUser()?.takeIf { userHash == myHash })
        // ViewModelProvider calls create only when this fragment has no stored ProfileViewModel
        // yet. After a configuration change the existing view model is reused, and the state built
        // above is not used.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = ProfileViewModel(state, component.userHelper,
                component.kaloServiceApi, component.profileService, component.groupService) as T
        }).get(ProfileViewModel::class.java)
        view.findViewById<View>(R.id.ivProfileBack).apply {
            // Hidden when the page is a tab, because there is nothing to go back to there.
            isVisible = !state.isOpenFromTab
            setOnClickListener { requireActivity().finish() }
        }
        view.findViewById<EpoxyRecyclerView>(R.id.rvProfile).layoutManager = GridLayoutManager(requireContext(), SPAN_COUNT)
        setUpHeader(userHash.orEmpty())
        // Tied to the view's lifecycle, so render never runs without a view.
        viewModel.subscribe(viewLifecycleOwner) { render(it) }
    }

    override fun onResume() {
        super.onResume()
        // A hidden fragment does not reload on resume. onEnter reloads it when it is shown.
        if (!isHidden) viewModel.refresh()
    }

    override fun onEnter() = viewModel.refresh()

    private fun setUpHeader(userHash: String) = header.apply {
        setEditClickListener { DeepLinkNavigator.openEditProfile(context) }
        // render sets isFollowing to isMyProfile, so a tap on the avatar opens the editor only on
        // one's own profile.
        setAvatarClickListener { if (isFollowing) DeepLinkNavigator.openEditProfile(context) }
        setFollowingsClickListener { DeepLinkNavigator.openFollowListFromStart(context, userHash, false) }
        setFollowersClickListener { DeepLinkNavigator.openFollowList(context, userHash, false) }
        setAddFollowClickListener {
            // Following needs a signed-in user; unfollowing does not go through the login check.
            LoginGuard.runAfterLogin(context, SignupScene.FROM_FOLLOW) { viewModel.follow(true) }
        }
        setCancelFollowClickListener { viewModel.follow(false) }
        // Does nothing until a user has been loaded into the header.
        setChatClickListener { user?.let { DeepLinkNavigator.openChat(context, it) } }
        setWalletClickListener { DeepLinkNavigator.openWallet(context) }
        tvProfileWhatsappStatus.setOnClickListener { DeepLinkNavigator.openWhatsappStatus(context, "") }
        setKaloIdClickListener {
            // Copies only when a user with a Kalo ID has been loaded.
            val id = user?.kaloId ?: return@setKaloIdClickListener
            (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText("Kalo ID", id))
            Toast.makeText(context, R.string.profile_kalo_id_copied, Toast.LENGTH_SHORT).show()
        }
    }

    private fun render(state: ProfileState) {
        // messageShown tells the view model the error was shown, so the next render does not show
        // the toast again.
        state.errorMessage?.let {
            Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
            viewModel.messageShown()
        }
        val user = state.user
        header.apply {
            this.user = user
            isFollowing = state.isMyProfile
            setUserName(user?.userName)
            setKaloId(user?.kaloId)
            setBio(user?.bio)
            setUserAvatar(user?.profileUrl)
            setFollowersCount(user?.followerCount ?: 0)
            setFollowingCount(user?.followingCount ?: 0)
            setPostCount(user?.videoPostCount ?: 0)
            setIsOnLine(user?.isOnline == true)
            refreshViews()
            // The add button shows only on someone else's profile that is not yet followed. The
            // cancel button shows whenever the user is followed.
            tvProfileInfoAddFollow.isVisible = !state.isMyProfile && !state.isFollowedByMe
            ivProfileInfoCancelFollow.isVisible = state.isFollowedByMe
            tvProfileWhatsappStatus.isVisible = state.isMyProfile
        }
        val models = ArrayList<EpoxyModel<*>>()
        if (state.isMyProfile) {
            // Fixed ids 1, 2 and 3 mark the single rows. Groups use 10 + id and videos use 100000
            // + id, so group 5 gets 15 and video 42 gets 100042.
            models += ItemMyProfileGroupModel().setId(1).setText(getString(R.string.profile_my_groups))
                .setOnClick { GroupCreateJoinActivity.start(requireContext()) }
        }
        state.groups.orEmpty().forEach { group ->
            models += ProfileGroupItemModel().setId(10L + group.id).setGroupIcon(group.coverLink).setTitle(group.name)
                .setGroupMemberCountText(getString(R.string.profile_group_members, group.memberCount))
                .setIsAdmin(group.hasAdminPermission())
                .setOnClick { DeepLinkNavigator.openGroupDetail(requireContext(), group.id, group, null, groupDetailPath = GroupDetailPath.other) }
        }
        if (state.whatsAppNewStatus.isNotEmpty()) {
            models += ProfileWhatsAppStatusBarModel().setId(3).setData2(state.whatsAppNewStatus)
        }
        models += ProfileTabItemModel().setId(2).setPostsTitleValue(getString(R.string.profile_tab_posts, user?.videoPostCount ?: 0))
            .setCurrentIsPostsValue(state.currentTabIsPosts).setShowTabTextValue(View.VISIBLE)
            .setMyPostsClickListener { viewModel.selectTab(true) }
            .setMyLikedPostsClickListener { viewModel.selectTab(false) }
        // Applied before any video is added, so only the rows above span all three columns. Each
        // video keeps one cell, three to a row.
        models.forEach { it.spanSizeOverride { total, _, _ -> total } }
        val shown = if (state.currentTabIsPosts) state.myPosts else state.myLikedPosts
        shown.videos.forEach { video ->
            models += ProfileVideoItemViewModel().setId(VIDEO_ID_BASE + video.id)
                .setVideoId(video.id).setVideo(video).setCover(video.previewLink).setLikeCount(video.likeCount)
                .setIsPostTab(state.currentTabIsPosts).setIsOpenInHomeTab(state.isMyProfile)
                .setIsMyProfile(state.isMyProfile)
        }
        // Epoxy compares the new models with the old ones by id and updates only what changed.
        requireView().findViewById<EpoxyRecyclerView>(R.id.rvProfile).setModels(models)
        (videoList ?: VideoList(if (state.isMyProfile) VideoLocation.my else VideoLocation.profile) {
            withState(viewModel) { viewModel.loadVideos(it.currentTabIsPosts, refresh = false) }
        }.also { videoList = it }).show(shown.videos)
    }

    companion object {
        const val ARG_TARGET_USER_HASH = "ARG_TARGET_USER_HASH"
        const val ARG_OPEN_FROM = "arg_open_from"
        private const val ARG_FROM_TAB = "from_tab"
        private const val SPAN_COUNT = 3
        private const val VIDEO_ID_BASE = 100_000L

        /** The page of a user; with no user hash, the signed-in user's, as the PROFILE tab shows it. */
        fun newInstance(userHash: String?, location: ProfileLocation?, fromTab: Boolean) = ProfileFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_TARGET_USER_HASH, userHash)
                putSerializable(ARG_OPEN_FROM, location)
                putBoolean(ARG_FROM_TAB, fromTab)
            }
        }
    }
}
