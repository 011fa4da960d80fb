/*
 * Turns the video page's state into an Epoxy list of rows, top to bottom: a picture post's views
 * row or a video's player card plus its views row, then template, music and group rows, the gift
 * ranks, the two tabs, and the comments of the chosen tab with their replies. Assigning state is
 * the only trigger for a rebuild. Each row's clicks call back into VideoDetailActivity or its
 * viewModel, and those calls later come back here as a new state. Comment ids double as model ids,
 * and "view more" rows use ids shifted by MORE_REPLIES_IDS so the two never clash.
 */
package video.social.comunidad.kalo.videodetail

import com.alibaba.android.arouter.launcher.ARouter
import com.airbnb.epoxy.EpoxyController
import video.social.comunidad.kalo.R
import video.social.comunidad.kalo.core.DeepLinkNavigator
import video.social.comunidad.kalo.data.http.MoshiLocalDateTimeAdapter
import video.social.comunidad.kalo.retrofit.schema.Comment
import video.social.comunidad.kalo.retrofit.schema.Video
import video.social.comunidad.kalo.videodetail.comment.VideoCommentViewModel
import video.social.comunidad.kalo.videodetail_module.ItemPictureViewsBindingModel
import video.social.comunidad.kalo.videodetail_module.ItemViewMoreRepliesModel
import video.social.comunidad.kalo.videodetail_module.VideoDetailTabModel
import video.social.comunidad.kalo.videodetail_module.VideoMusicModel
import video.social.comunidad.kalo.videodetail_module.VideoPostGroupModel
import video.social.comunidad.kalo.videodetail_module.VideoResourceItemModel
import video.social.comunidad.kalo.videodetail_module.VideoTipsRanksItemModel
import video.social.comunidad.kalo.videodetail_module.VideoViewsItemModel

/**
 * The rows of the video page, from its state: the video card (not for picture posts), views and
 * time, the template, music and group lines (the first two open the creative page of the template
 * or sound), the gift ranks, the comments/gifts tabs and the comments of the chosen tab with their
 * replies.
 */
class VideoDetailController(private val page: VideoDetailActivity) : EpoxyController() {

    /**
     * Every assignment schedules a rebuild, so each new state must be handed over here; a null
     * state builds an empty list.
     */
    var state: VideoDetailState? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    override fun buildModels() {
        // Until a state with a loaded video arrives, no rows are added at all.
        val state = state ?: return
        val video = state.video ?: return
        val context = page
        val myHash = page.myUserHash()
        // When createdAt does not parse, the time text is empty rather than the row being dropped.
        val time = MoshiLocalDateTimeAdapter.parse(video.createdAt)?.let { TimeIntervalFormatter.format(context, it) }.orEmpty()
        val views = context.getString(R.string.video_views, CountFormatter.formatCount(video.views))
        // Picture posts get only the compact views/time row; videos get the full card with the
        // player plus a separate views row.
        if (video.postType == Video.POST_TYPE_PICTURE) {
            ItemPictureViewsBindingModel().id("views").views(views).time(time).addTo(this)
        } else {
            // The like listener marks a double tap by the id of the clicked view:
            // VideoDetailView's double tap passes the player (R.id.bombPlayer), while the like
            // button passes itself.
            VideoDetailViewModel().setStringId("video").setVideo(video).setVideoLocation(state.videoLocation)
                    .setIsMyVideo(video.userHash == myHash).setIsFollowedByMe(state.isFollowedByMe).setIsLikedVideo(state.isLikeByMe)
                    .setIsPlaying(state.isDetailVideoPlaying == true).setShowCoin(state.showCoin).setShowKaloBag(state.showKaloBag)
                    .setDistance(state.distance).setShowDoubleTapTutorial(state.showDoubleTapTutorial)
                    .setShowScrollUpTutorial(state.showScrollUpTutorial)
                    .setShowCanGetTokenTutorial(state.showCanGetTokenTutorial).setIsSendingAudioComment(state.isSendingAudioComment)
                    .setOnClickUserProfile { page.openProfile(video.userHash) }
                    .setOnClickAddFollow { page.follow() }
                    .setOnClickLikeVideo { page.like(doubleTap = it.id == R.id.bombPlayer) }
                    .setOnClickVideoGift {
                        // The gift tap is tracked before the gift dialog opens, whether or not a
                        // gift is then sent.
                        VideoEventTracker.trackGiftClick(context, video)
                        page.sharedService.showGiftDialog(context, video, state.videoLocation, null)
                    }
                    .setOnClickVideoShare { page.share() }
                    .setOnClickEarnToken { page.earnToken() }
                    .setOnClickKaloBag { DeepLinkNavigator.openWallet(context) }
                    .setOnTutorialDismissedListener { page.viewModel.dismissTutorial() }
                    .setOnPlaybackStartedListener { page.viewModel.onPlaybackStarted() }
                    .setOnVideoEndListener { page.viewModel.onVideoEnd() }
                    .addTo(this)
            VideoViewsItemModel().summary("views").views(views).time(time).addTo(this)
        }
        // Each of the template, music and group rows appears only when its field on the video is
        // non-null.
        video.composerConfigName?.let {
            VideoResourceItemModel().summary("template").text(it).iconResId(R.drawable.ic_video_template)
                    .onClick { openCreativePage(video.composerConfigId, "composer") }.addTo(this)
        }
        // The sound id comes from audioInfo first, then audioId; when both are null, the tap does
        // nothing.
        video.musicName?.let {
            VideoMusicModel().setSequence("music").setText(it)
                    .setOnClick { (video.audioInfo?.id ?: video.audioId)?.let { sound -> openCreativePage(sound, "original") } }.addTo(this)
        }
        video.groupInfo?.let { group ->
            VideoPostGroupModel().setSequence("group").setGroupName(group.name)
                    .setOnClickGroup { DeepLinkNavigator.openGroupDetail(context, group.id, group, null, groupDetailPath = null) }.addTo(this)
        }
        // With no gift senders, the ranks row is left out entirely.
        if (state.sendGiftPeoplesCount > 0) {
            VideoTipsRanksItemModel().id("ranks").peoplesCountText(context.resources.getQuantityString(R.plurals.video_gift_people,
                    state.sendGiftPeoplesCount, state.sendGiftPeoplesCount)).setTopRanks(state.topRanksItemList)
                    .setOnClickTop123 { page.openRanks() }.addTo(this)
        }
        // Both tab labels carry their counts. A tap on the tab already chosen is ignored by
        // switchTab.
        VideoDetailTabModel().id("tabs").setCommentTabText(context.getString(R.string.video_tab_comments, video.commentCount))
                .setGiftTabText(context.getString(R.string.video_tab_gifts, video.tipCommentsCount)).setCurrentListIsTip(state.currentTabIsTips)
                .setOnClickNormaCommentTab { page.viewModel.switchTab(false) }
                .setOnClickGiftCommentTab { page.viewModel.switchTab(true) }.addTo(this)
        // Only the chosen tab's comments are built; the other list stays in state untouched.
        val list = if (state.currentTabIsTips) state.tipCommentsData else state.commentsData
        list.comments.forEach { comment ->
            commentModel(comment, state, video, myHash, false).addTo(this)
            // Once loadReplies or a posted reply has stored a list for this comment, that list is
            // shown instead of the replies embedded in the comment.
            val replies = list.replies[comment.commentId] ?: comment.replyComments.orEmpty()
            replies.forEach { commentModel(it, state, video, myHash, true).addTo(this) }
            // Example: totalReplies 5 with 2 shown gives a "view more" row offering 3 more; with
            // all 5 shown, no row.
            if (comment.totalReplies > replies.size) {
                // Comment 42 gets id 1000000042 here, apart from id 42, which its own comment row
                // uses.
                ItemViewMoreRepliesModel().setId(comment.commentId.toLong() + MORE_REPLIES_IDS)
                        .setViewMoreRepliesText(context.getString(R.string.video_more_replies, comment.totalReplies - replies.size))
                        .setIsRequestMore(state.currentRepliesLoadingCommentId == comment.commentId)
                        .setOnClickViewMore { page.viewModel.loadReplies(comment) }.addTo(this)
            }
        }
    }

    /** The videos made with a sound ("original") or template ("composer"), as the sound picker's titles open them. */
    private fun openCreativePage(id: Int, type: String) = ARouter.getInstance().build("/app/creative_video")
            .withInt("creative_page_detail_id", id).withString("creative_page_type", type).navigation(page)

    /**
     * Comment and reply rows share this builder; reply only changes how the row is drawn. Delete
     * is offered only to a signed-in user who wrote the comment or owns the video. The sticker
     * collect button shows only for category 2 comments whose sticker is not yet collected.
     */
    private fun commentModel(comment: Comment, state: VideoDetailState, video: Video, myHash: String?, reply: Boolean) =
            VideoCommentViewModel().setId(comment.commentId.toLong()).setComment(comment).setReply(reply)
                    .setVideoUserHash(video.userHash).setLiked(comment.isLiked)
                    .setShowBgAnim(state.showAnimTargetId == comment.commentId)
                    .setPlayingAudio(state.currentPlayingAudioComment?.commentId == comment.commentId)
                    .setShowCollectSticker(comment.category == 2 && comment.sticker?.isCollect == false)
                    .setOnItemClick { page.openCommentInput(comment) }
                    .setOnClickProfile { page.openProfile(comment.commenterUserHash) }
                    .setOnClickLikeComment { page.likeComment(comment, true) }
                    .setOnClickUnLikeComment { page.likeComment(comment, false) }
                    .setOnClickAudio { _, _, _, _ -> page.viewModel.toggleAudio(comment) }
                    .setOnClickStickerCollect { _, _, _, _ -> page.collectSticker(comment) }
                    .setOnDeleteComment(if (myHash != null && (comment.commenterUserHash == myHash || video.userHash == myHash))
                        com.airbnb.epoxy.OnModelClickListener { _, _, _, _ -> page.deleteComment(comment) } else null)

    private companion object {
        // Offset added to comment ids for "view more" rows; see buildModels.
        const val MORE_REPLIES_IDS = 1_000_000_000L
    }
}
