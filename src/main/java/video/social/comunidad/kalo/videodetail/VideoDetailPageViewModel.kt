/*
 * Holds the video page's VideoDetailState and is the only place that changes it. load runs on
 * creation and fires the video, like/follow relation, gift ranks, both comment lists and the gift
 * catalogue side by side. Each result is folded into state with setState, which the page then
 * hands to VideoDetailController. Every subscription is kept in one CompositeDisposable, so moving
 * to another video (showVideo) or clearing the ViewModel drops all pending answers. updateLists
 * and updateComments apply one change to the normal and gift lists together, because a comment may
 * sit in either.
 */
package video.social.comunidad.kalo.videodetail

import android.app.Application
import android.os.SystemClock
import com.airbnb.mvrx.BaseMvRxViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import video.social.comunidad.kalo.R
import video.social.comunidad.kalo.common.helper.LikeVideoIdsHelper
import video.social.comunidad.kalo.network.api.KaloServiceApi
import video.social.comunidad.kalo.retrofit.request.GetSpecificVideosRequest
import video.social.comunidad.kalo.retrofit.request.LikeRequest
import video.social.comunidad.kalo.retrofit.request.StickerRequest
import video.social.comunidad.kalo.retrofit.request.TipLIst123Request
import video.social.comunidad.kalo.retrofit.schema.Comment
import video.social.comunidad.kalo.retrofit.schema.Video
import video.social.comunidad.kalo.rxhelpers.simpleSubscribeData
import video.social.comunidad.kalo.user.helper.UserHelper
import video.social.comunidad.kalo.videodetail.gift.GiftCache

/**
 * The video page's work: it loads the video (or picture post), the user's like and follow, the
 * gift ranks, the gifts and both comment lists page by page, and does the page's actions against
 * the backend, keeping VideoDetailState. Opened from a list, it goes on to the list's next videos.
 */
class VideoDetailPageViewModel(
    initialState: VideoDetailState,
    private val app: Application,
    private val api: KaloServiceApi,
    private val userHelper: UserHelper,
    private val tracker: VideoEventTracker,
    val list: VideoList? = null
) : BaseMvRxViewModel<VideoDetailState>(initialState, false) {

    /**
     * Start time for the load-time figure sent in onPlaybackStarted; reset for each new video.
     */
    private var openedAt = SystemClock.elapsedRealtime()
    /** The current video's requests, dropped when the page goes on to another video. */
    private val requests = CompositeDisposable()

    init {
        // Loading starts as soon as the ViewModel exists, using the videoId in the initial state.
        load()
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing pending requests keeps their callbacks from setting state on a dead ViewModel.
        requests.clear()
    }

    /**
     * Every request goes through keep, so showVideo and onCleared can cancel it.
     */
    private fun Disposable.keep() = requests.add(this)

    /** Swiped up to the next video of the list: the page starts over with it. */
    fun showVideo(video: Video) {
        // Old answers would otherwise land on the new video's state. clear (not dispose) leaves
        // the container open for the new video's requests.
        requests.clear()
        openedAt = SystemClock.elapsedRealtime()
        // Starts from a fresh state and carries over only the location, playing flag, coordinates
        // and double-tap tutorial flag; comments, ranks and like state return to their defaults.
        setState {
            VideoDetailState(video.id, videoLocation, video, isDetailVideoPlaying = isDetailVideoPlaying, latitude = latitude,
                    longitude = longitude, showDoubleTapTutorial = showDoubleTapTutorial)
        }
        withState { tracker.trackVideoSwipeUp(app, it.videoLocation) }
        load()
    }

    private fun showError(error: Throwable) = setState { copy(errorMessage = error.message) }

    fun errorShown() = setState { copy(errorMessage = null) }

    /**
     * Reads the current state once; the requests below all use that snapshot's videoId.
     */
    fun load() = withState { state ->
        setState { copy(fullScreenLoading = video == null) }
        // A signed-out user sends an empty hash; the id goes as a string, together with the stored
        // coordinates.
        api.getSpecificVideos(GetSpecificVideosRequest(userHelper.getUserHash().orEmpty(), state.videoId.toString(), state.longitude, state.latitude))
                .simpleSubscribeData({ videos ->
                    val video = videos.firstOrNull()
                    setState {
                        // An empty answer is shown as "video not found" instead of leaving the
                        // loader up.
                        if (video == null) copy(fullScreenLoading = false, errorMessage = app.getString(R.string.video_not_found))
                        else copy(video = video, fullScreenLoading = false, postType = video.postType, imageInfos = video.pictures.orEmpty(),
                                distance = video.distance, musicLink = video.musicName, showKaloBag = userHelper.isLoggedIn())
                    }
                }, { setState { copy(fullScreenLoading = false) }; showError(it) }).keep()
        // These requests do not wait for the video answer; they only need videoId.
        loadRelation()
        loadRanks()
        loadComments(tip = false, more = false)
        loadComments(tip = true, more = false)
        api.getGiftList().simpleSubscribeData({ gifts ->
            GiftCache.gifts.apply { clear(); addAll(gifts) }
            setState { copy(giftItems = gifts) }
        }, null).keep()
    }

    private fun loadRelation() = withState { state ->
        api.getVideoRelation(mapOf("video_id" to state.videoId)).simpleSubscribeData({ relation -> onRelation(relation) }, null).keep()
    }

    /**
     * Also used for the like answer, so the like flag and like count always come from the
     * backend's numbers.
     */
    private fun onRelation(relation: VideoRelation) = setState {
        copy(isLikeByMe = relation.liked, isFollowedByMe = relation.followed, video = video?.copy(likeCount = relation.likeCount))
    }

    /**
     * Null rank entries are dropped, and a missing amount becomes 0, which hides the ranks row.
     */
    fun loadRanks() = withState { state ->
        api.fetchTipList123(TipLIst123Request(userHelper.getUserHash(), state.videoId)).simpleSubscribeData({ ranks ->
            setState { copy(topRanksItemList = ranks.tips.orEmpty().filterNotNull(), sendGiftPeoplesCount = ranks.amount ?: 0) }
        }, null).keep()
    }

    /** The first page of a list, or its next page when more is true. */
    fun loadComments(tip: Boolean, more: Boolean) = withState { state ->
        val data = if (tip) state.tipCommentsData else state.commentsData
        // A "more" request is skipped while any comment list is loading (the flag is shared by
        // both tabs) or when the list has no more pages; a first-page load always goes.
        if (more && (state.isLoadListData || !data.hasMore)) return@withState
        // Example: with 2 pages loaded, "more" asks for page 3.
        val page = if (more) data.loadedPages + 1 else 1
        setState { copy(isLoadListData = true) }
        api.getVideoComments(mapOf("video_id" to state.videoId, "page" to page, "tip" to tip)).simpleSubscribeData({ result ->
            val loaded = (if (tip) result.commentTips else result.comments).orEmpty()
            setState {
                val old = if (tip) tipCommentsData else commentsData
                // Appended pages are deduplicated by commentId, keeping the earlier copy. A
                // first-page load replaces the list and drops loaded replies.
                val list = CommentsListData(if (more) (old.comments + loaded).distinctBy { it.commentId } else loaded, page,
                        if (tip) result.hasMoreTipComments else result.hasMoreComments, if (more) old.replies else emptyMap())
                // The gift count is refreshed from the tip list's answer; a null count keeps the
                // old value.
                val counted = video?.copy(tipCommentsCount = result.tipCommentsCount ?: video.tipCommentsCount)
                if (tip) copy(tipCommentsData = list, isLoadListData = false, video = counted)
                else copy(commentsData = list, isLoadListData = false)
            }
        }, { setState { copy(isLoadListData = false) }; showError(it) }).keep()
    }

    /**
     * Tapping the tab already shown changes nothing and is not tracked.
     */
    fun switchTab(tip: Boolean) = withState { state ->
        if (state.currentTabIsTips == tip) return@withState
        setState { copy(currentTabIsTips = tip) }
        tracker.trackExpandComments(app, state.video, state.videoLocation)
    }

    /** onLiked runs once the backend has taken a like (not an unlike). */
    fun toggleLike(doubleTap: Boolean = false, onLiked: () -> Unit = {}) = withState { state ->
        val video = state.video ?: return@withState
        // Likes when not liked and unlikes when liked; the tracker sees whether this was a double
        // tap.
        val like = !state.isLikeByMe
        if (doubleTap) tracker.trackDoubleTapLike(app, state.videoLocation, video) else tracker.trackLikeToggle(app, state.videoLocation, video, like)
        api.likeVideo(LikeRequest(userHelper.getUserHash(), video.id.toString(), like)).simpleSubscribeData({
            onRelation(it)
            // LikeVideoIdsHelper is told the video id and the like state the backend returned.
            LikeVideoIdsHelper.getInstance().changed(video.id.toString(), it.liked)
            if (like) onLiked()
        }, { showError(it) }).keep()
    }

    /**
     * Only ever follows; the follow is tracked at tap time, before the answer.
     */
    fun follow() = withState { state ->
        val video = state.video ?: return@withState
        api.followUser(mapOf("user_hash" to video.userHash, "follow" to true)).simpleSubscribeData({ relation ->
            setState { copy(isFollowedByMe = relation.youFollowed) }
        }, { showError(it) }).keep()
        tracker.trackFollowUser(app, state.videoLocation, video)
    }

    fun likeComment(comment: Comment, like: Boolean) = withState { state ->
        tracker.trackCommentLike(app, state.video, comment.commentId, state.videoLocation, comment.category)
        // The returned comment's like state replaces the copy with the same id wherever it
        // appears, including as a reply.
        api.likeComment(mapOf("comment_id" to comment.commentId, "like" to like)).simpleSubscribeData({ changed ->
            setState { updateComments { if (it.commentId == changed.commentId) it.copy(isLiked = changed.isLiked, totalLikes = changed.totalLikes) else it } }
        }, { showError(it) }).keep()
    }

    fun deleteComment(comment: Comment) {
        api.deleteComment(mapOf("comment_id" to comment.commentId)).simpleSubscribeData({
            setState {
                // A comment with no root id is top-level.
                val top = comment.baseOnRootId == null
                // The comment is removed from both lists: from the top level, from its parent's
                // embedded replies and from loaded replies. The parent, found by comparing
                // baseOnRootId with the commentId as a string, loses one from totalReplies. The
                // video's comment count drops only for a top-level, non-gift comment.
                updateLists { list ->
                    list.copy(comments = list.comments.filter { it.commentId != comment.commentId }
                            .map { if (it.commentId.toString() == comment.baseOnRootId) it.copy(totalReplies = it.totalReplies - 1,
                                    replyComments = it.replyComments?.filter { reply -> reply.commentId != comment.commentId }) else it },
                            replies = list.replies.mapValues { (_, replies) -> replies.filter { it.commentId != comment.commentId } })
                }.copy(video = if (top && !comment.isTipComment) video?.copy(commentCount = video.commentCount - 1) else video)
            }
        }, { showError(it) }).keep()
    }

    /** The next page of the replies under a comment. */
    fun loadReplies(comment: Comment) = withState { state ->
        if (state.currentRepliesLoadingCommentId != null) return@withState
        // Only loaded replies count, not the embedded ones. Example: 10 loaded gives page 2; none
        // gives page 1. The dedup below drops embedded replies fetched again.
        val shown = (state.commentsData.replies + state.tipCommentsData.replies)[comment.commentId]
        val page = (shown?.size ?: 0) / PAGE_SIZE + 1
        // Only one replies request runs at a time on the whole page.
        setState { copy(currentRepliesLoadingCommentId = comment.commentId) }
        api.getCommentReplies(mapOf("comment_id" to comment.commentId, "page" to page)).simpleSubscribeData({ replies ->
            setState {
                // Replies go only into the list that holds the parent comment.
                updateLists { list ->
                    if (list.comments.none { it.commentId == comment.commentId }) list
                    else list.copy(replies = list.replies + (comment.commentId to
                            ((list.replies[comment.commentId] ?: emptyList()) + replies).distinctBy { it.commentId }))
                }.copy(currentRepliesLoadingCommentId = null)
            }
        }, { setState { copy(currentRepliesLoadingCommentId = null) }; showError(it) }).keep()
    }

    /** A comment or reply the user just posted, shown at once. */
    fun onCommentPosted(comment: Comment) = setState {
        // A root id that is missing or not a number makes the comment top-level. A reply is
        // appended to its parent's reply list, seeded from the parent's embedded replies when none
        // were loaded, and raises totalReplies by 1. A parent in neither list leaves the lists as
        // they are.
        val root = comment.baseOnRootId?.toIntOrNull()
        if (root == null) {
            // A new top-level comment goes first in the normal list, switches to that tab, raises
            // the count and is marked for the highlight animation.
            copy(commentsData = commentsData.copy(comments = listOf(comment) + commentsData.comments), currentTabIsTips = false,
                    video = video?.copy(commentCount = video.commentCount + 1), showAnimTargetId = comment.commentId)
        } else updateLists { list ->
            if (list.comments.none { it.commentId == root }) list
            else list.copy(comments = list.comments.map { if (it.commentId == root) it.copy(totalReplies = it.totalReplies + 1) else it },
                    replies = list.replies + (root to (list.replies[root] ?: list.comments.first { it.commentId == root }.replyComments.orEmpty()) + comment))
        }.copy(showAnimTargetId = comment.commentId)
    }

    /** A gift the user just sent: its gift comment, the coins it gave the video and the new ranks. */
    fun onGiftSent(tipComment: Comment?, tokens: Float) {
        // A null gift comment adds nothing to the list, but the gift count still rises by 1 and
        // the coins are still added. The page switches to the gifts tab.
        setState {
            copy(tipCommentsData = tipCommentsData.copy(comments = listOfNotNull(tipComment) + tipCommentsData.comments), currentTabIsTips = true,
                    video = video?.copy(tipCommentsCount = video.tipCommentsCount + 1, kaloToken = video.kaloToken + tokens))
        }
        // The ranks are fetched again, since this gift may change them.
        loadRanks()
    }

    /**
     * Success and failure both end in addTokenResult for the view to show; tokenResultShown clears
     * it afterwards.
     */
    fun earnToken() = withState { state ->
        api.addToken(mapOf("video_id" to state.videoId)).simpleSubscribeData({ token ->
            setState { copy(addTokenResult = AddTokenResult(true, token.earnedkalo, token.kaloToken)) }
        }, { error -> setState { copy(addTokenResult = AddTokenResult(false, message = error.message)) } }).keep()
    }

    fun tokenResultShown() = setState { copy(addTokenResult = null) }

    fun collectSticker(comment: Comment) {
        // A comment without a sticker is ignored.
        val id = comment.sticker?.id ?: return
        api.collectSticker(StickerRequest(id)).simpleSubscribeData({ sticker ->
            setState { updateComments { if (it.sticker?.id == sticker.id) it.copy(sticker = sticker) else it } }
        }, { showError(it) }).keep()
    }

    /** Plays the voice comment, or stops it when it is playing. */
    fun toggleAudio(comment: Comment) = setState {
        // Tapping the playing comment, or one without an audio URL, stops playback (null); any
        // other comment replaces the one playing.
        val url = comment.audioUrl
        copy(currentPlayingAudioComment = if (currentPlayingAudioComment?.commentId == comment.commentId || url == null) null
        else AudioCommentIdAndUrl(comment.commentId, url))
    }

    fun setPlaying(playing: Boolean) = setState { copy(isDetailVideoPlaying = playing) }

    fun setImagePosition(position: Int) = setState { copy(curentImgPosition = position) }

    /**
     * Any tutorial dismissal clears all three tutorial flags.
     */
    fun dismissTutorial() = setState { copy(showDoubleTapTutorial = false, showCanGetTokenTutorial = false, showScrollUpTutorial = false) }

    /**
     * The coin appears only for a signed-in user. The time since the video was opened is tracked
     * as its load time.
     */
    fun onPlaybackStarted() = withState { state ->
        setState { copy(showCoin = userHelper.isLoggedIn(), isVideoFirstStartPlay = true) }
        tracker.trackLoadVideo(app, state.videoLocation.name, state.video, SystemClock.elapsedRealtime() - openedAt)
    }

    /** The video played to its end (or started over): end_video, and the share button's animation. */
    fun onVideoEnd() = withState { state ->
        val video = state.video ?: return@withState
        // A missing duration is reported as 0.
        tracker.trackVideoEnd(app, state.videoLocation.name, video, video.duration ?: 0L)
        // Set only once, so later ends do not cause extra state updates.
        if (!state.showWhatAppShareAnim) setState { copy(showWhatAppShareAnim = true) }
    }

    fun onPageBack() = withState { state ->
        val video = state.video ?: return@withState
        // Picture posts also report how many images were reached: position 2 (0-based) is sent as
        // 3.
        if (video.postType == Video.POST_TYPE_PICTURE) {
            tracker.trackEndVideoWithImageCount(app, state.videoLocation.name, video, state.curentImgPosition + 1)
        }
        tracker.trackVideoPageBack(app, state.videoLocation.name, video)
    }

    /**
     * Each change is applied to both lists, because the same comment id may be in either.
     */
    private fun VideoDetailState.updateLists(change: (CommentsListData) -> CommentsListData) =
            copy(commentsData = change(commentsData), tipCommentsData = change(tipCommentsData))

    /**
     * Applies the change to top-level comments, to their embedded replies and to loaded replies
     * alike.
     */
    private fun VideoDetailState.updateComments(change: (Comment) -> Comment) = updateLists { list ->
        list.copy(comments = list.comments.map { c -> change(c).let { it.copy(replyComments = it.replyComments?.map(change)) } },
                replies = list.replies.mapValues { (_, replies) -> replies.map(change) })
    }

    companion object {
        /**
         * Reply page size assumed by loadReplies when it works out the next page number.
         */
        const val PAGE_SIZE = 10
    }
}
