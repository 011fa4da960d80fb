/*
 * Builds the group page as a flat list of Epoxy models, rebuilt from scratch on every state
 * change. The list has the header and post count once group info is known, then either an empty
 * cell or each video followed by its comments and a see-all link. The view model owns all state;
 * the fragment feeds it route extras from the activity intent, clicks and EventBus events, and
 * otherwise only renders. The EventBus subscription covers the view's lifetime: it is registered
 * after the observer is set up and dropped in onDestroyView.
 */
package video.social.comunidad.kalo.ui.group

import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.text.bold
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyRecyclerView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import video.social.comunidad.kalo.GroupDetailBindingModel
import video.social.comunidad.kalo.GroupMemberCountBindingModel
import video.social.comunidad.kalo.ItemGroupVideoCommentModel
import video.social.comunidad.kalo.ItemGroupVideoSeeAllCommentModel
import video.social.comunidad.kalo.ItemGroupVideosEmptyModel
import video.social.comunidad.kalo.KaloApplication
import video.social.comunidad.kalo.R
import video.social.comunidad.kalo.common.BaseFragment
import video.social.comunidad.kalo.common.event.GiftSentEvent
import video.social.comunidad.kalo.common.event.GroupVideoEvent
import video.social.comunidad.kalo.common.event.LikeChangeEvent
import video.social.comunidad.kalo.common.events.GroupEditedEvent
import video.social.comunidad.kalo.common.events.GroupMemberEvent
import video.social.comunidad.kalo.common.events.VideoRemovedEvent
import video.social.comunidad.kalo.common.helper.LikeVideoIdsHelper
import video.social.comunidad.kalo.core.DeepLinkNavigator
import video.social.comunidad.kalo.core.service.EnterEditGroupPath
import video.social.comunidad.kalo.core.service.GroupDetailPath
import video.social.comunidad.kalo.core.service.ProfileLocation
import video.social.comunidad.kalo.core.service.VideoLocation
import video.social.comunidad.kalo.profile.ProfileVideoItemViewModel
import video.social.comunidad.kalo.retrofit.schema.GroupInfo
import video.social.comunidad.kalo.retrofit.schema.Video
import video.social.comunidad.kalo.videodetail.CommentPostedEvent
import video.social.comunidad.kalo.videodetail.VideoList

/**
 * A group's page (route /app/group_detail): the group's header with its join, share and edit
 * buttons, its member count and its videos with their latest comments. It follows member, edit and
 * video events, and the likes, comments and gifts made on a video page.
 */
class GroupDetailFragment : BaseFragment() {

    /**
     * Assigned in onViewCreated. Reading it earlier throws, and the event handlers depend on
     * registration happening after it is set.
     */
    lateinit var viewModel: GroupDetailViewModel
        private set
    /**
     * Looked up on each access, so it is usable only while the view exists. render reaches it only
     * through the view-lifecycle observer.
     */
    private val recycler get() = requireView().findViewById<EpoxyRecyclerView>(R.id.rvGroupDetail)
    /** The group's videos: its cells (ProfileVideoItemView) open a video as a profile's do; they come in one page. */
    private val videoList = VideoList(VideoLocation.profile) {}

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_group_detail, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val component = KaloApplication.getApp().appComponent
        // The factory is consulted only when this fragment has no GroupDetailViewModel yet. After
        // a configuration change, the existing model and its state are returned.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                GroupDetailViewModel(GroupDetailState(), component.groupService, component.userHelper) as T
        }).get(GroupDetailViewModel::class.java)
        view.findViewById<View>(R.id.tvBack).setOnClickListener { requireActivity().finish() }
        // Three columns: each video cell takes one column, and render widens every other model to
        // all three.
        recycler.layoutManager = GridLayoutManager(requireContext(), SPAN_COUNT)
        // Tied to the view's lifecycle, so no render touches a destroyed view.
        viewModel.state.observe(viewLifecycleOwner) { state -> render(state) }
        // After a configuration change, the retained view model already holds the group, so the
        // intent is not applied again and no second load starts.
        if (savedInstanceState == null) {
            handleNewIntent(requireActivity().intent)
        }
        // Registered last, once viewModel exists, because every handler calls into it.
        EventBus.getDefault().register(this)
    }

    override fun onDestroyView() {
        // Unregistered here, matching the registration in onViewCreated, so that a recreated view
        // can register again.
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    /** Shows the group the intent names, from its route extras. */
    fun handleNewIntent(intent: Intent) {
        // group_id falls back to -1 when absent, and a missing route extra casts to null.
        viewModel.updateState(GroupDetailInit(
            intent.getIntExtra("group_id", -1),
            intent.getParcelableExtra<GroupInfo>("group_info"),
            intent.getSerializableExtra("enter_edit_group_path") as EnterEditGroupPath?,
            intent.getSerializableExtra("group_detail_path") as GroupDetailPath?
        ))
        val inviter = intent.getStringExtra("group_invite_user_hash")
        // An invite's sender becomes the source, and their presence alone turns on the join hint.
        // render still hides the hint once the user has joined.
        viewModel.updateState { it.copy(source = inviter, toShowJoinHint = inviter != null) }
        viewModel.load()
    }

    private fun render(state: GroupDetailState) {
        // A pending message is shown once and then cleared. The return leaves the list as it was
        // for this pass.
        state.toShowMessage?.let {
            Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
            viewModel.updateState { s -> s.copy(toShowMessage = null) }
            return
        }
        val info = state.groupInfo
        val models = ArrayList<EpoxyModel<*>>()
        if (info != null) {
            // Fixed ids 1 to 3 keep the header, count and empty cells stable across renders, so
            // Epoxy updates them in place.
            models += GroupDetailBindingModel().setId(1)
                .setGroupIconUrl(info.coverLink)
                .setGroupTitle(info.name)
                .setGroupIntro(info.intro)
                .setGroupMemberText(getString(R.string.group_member_count, info.memberCount))
                .setGroupCompleteText(getString(R.string.group_edit))
                .setIsJoin(info.isJoin())
                .setIsCreatedByMe(info.isCreator())
                .setMemberCount(info.memberCount)
                .setMemberPreviewList(info.memberPreviewList)
                .setShowJoinTutorial(state.toShowJoinHint && !info.isJoin())
                .setShowEditTutorial(false)
                .setOnClickJoin { viewModel.withState(JoinGroupClick(viewModel, requireContext())) }
                .setOnClickShare { viewModel.withState(InviteClick(requireContext())) }
                .setOnClickEditGroup { viewModel.withState(EditGroupClick(requireContext())) }
                .setOnClickGroupIcon { viewModel.withState(ShowCoverPreview(requireContext())) }
                .setOnClickMemberAvatar { GroupMembersActivity.start(requireContext(), state.groupId) }
                .setOnClickJoinTutorial { viewModel.updateState(ClearFlags) }
            models += GroupMemberCountBindingModel().setId(2)
                .setMemberCountText(getString(R.string.group_post_count, info.postCount))
        }
        // The empty cell waits until loading ends, so a fetch in progress is not shown as a group
        // without videos.
        if (state.videos.items.isEmpty() && !state.isLoading) {
            models += ItemGroupVideosEmptyModel().setId(3)
        }
        val likes = LikeVideoIdsHelper.getInstance()
        // Video model ids are offset by VIDEO_ID_BASE, which keeps them clear of the fixed ids 1
        // to 3 for any non-negative video id; for example, video 7 gets 107.
        state.videos.items.forEach { video ->
            models += ProfileVideoItemViewModel().setId(video.id.toLong() + VIDEO_ID_BASE)
                .setVideoId(video.id).setVideo(video).setCover(video.previewLink).setLikeCount(video.likeCount)
                .setIsPostTab(true).setIsLiked(likes.isLiked(video.id.toString()))
            // Under the video, its latest comments, and a way to all of them on the video page.
            val comments = video.comments.orEmpty()
            // Keys combine the video id and the comment's position, so they stay unique across
            // videos.
            comments.forEachIndexed { index, comment ->
                models += ItemGroupVideoCommentModel().setKey("comment ${video.id} $index")
                    .setAvatarUrl(comment.profilePhoto).setKol(comment.isKol).setKolLevel(comment.kolLevel)
                    .setCommentText(SpannableStringBuilder().bold { append(comment.commenterName.orEmpty()) }.append(" ").append(comment.comment.orEmpty()))
                    .setOnClickAvatar { comment.commenterUserHash?.let { DeepLinkNavigator.openUserProfile(requireContext(), it, ProfileLocation.group_members) } }
                    .setOnClickComment { openComments(video) }
            }
            // The link is added only when the server counts more comments than the video carries.
            // For example, commentCount 5 with 2 attached adds it; 2 with 2 does not.
            if (video.commentCount > comments.size) {
                models += ItemGroupVideoSeeAllCommentModel().setKey("see all ${video.id}").setOnClickSeeAllComment { openComments(video) }
            }
        }
        // Only video cells take a single column. Comments and links fill whole rows, so a video
        // that has comments ends its row.
        models.filter { it !is ProfileVideoItemViewModel }.forEach { it.spanSizeOverride { total, _, _ -> total } }
        recycler.setModels(models)
        // Kept in step with the rendered videos before any click can reach openComments.
        videoList.show(state.videos.items)
    }

    private fun openComments(video: Video) {
        videoList.open()
        DeepLinkNavigator.openVideoPage(requireContext(), video.id, video, VideoLocation.group_detail)
    }

    // What the user did on a video page: the group's copy of the video follows.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLikeChangeEvent(event: LikeChangeEvent) = viewModel.updateState(VideoLikeHandler(event.videoId, event.isLiked))

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCommentPostedEvent(event: CommentPostedEvent) {
        // A reply stays under its comment; only a comment on the video counts, as on the video page.
        if (event.comment.baseOnRootId == null) viewModel.updateState(AddCommentHandler(event.comment))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGiftSentEvent(event: GiftSentEvent) = viewModel.updateState(UpdateVideoToken(event.video, event.kaloTokens))

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGroupMemberEvent(event: GroupMemberEvent) {
        // The count is updated from the event alone. A reload follows only when the event concerns
        // the current user.
        viewModel.withState(MemberCountHandler(viewModel, event))
        // The user's own membership changed (left the group): their role is the server's to tell.
        if (event.userHash == viewModel.userManager.userHash()) viewModel.load()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGroupEditedEvent(event: GroupEditedEvent) = viewModel.withState(UpdateGroupEvent(viewModel, event))

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVideoRemovedEvent(event: VideoRemovedEvent) = viewModel.withState(RemoveVideoEvent(viewModel, event))

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGroupVideoEvent(event: GroupVideoEvent) = viewModel.withState(VideoFeatureHandler(viewModel, event))

    companion object {
        // The grid width used in onViewCreated; render gives this full width to every model that
        // is not a video cell.
        private const val SPAN_COUNT = 3
        private const val VIDEO_ID_BASE = 100L
    }
}
