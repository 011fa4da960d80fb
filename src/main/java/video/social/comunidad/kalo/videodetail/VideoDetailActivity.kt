/*
 * onCreate turns the launching extras into a first VideoDetailState and builds a
 * VideoDetailPageViewModel from it. From then on, the ViewModel publishes states, and render
 * applies each one to the picture views, the list's controller, the toasts and the audio player.
 * Clicks and gestures go back to the ViewModel, most of them through doAfterLogin. The last
 * rendered state is kept in state, which every handler reads; it is null until the first render,
 * so handlers return early before then. EventBus is registered in onCreate and unregistered in
 * onDestroy.
 */
package video.social.comunidad.kalo.videodetail

import android.content.SharedPreferences
import android.media.MediaPlayer
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance
import video.social.comunidad.kalo.R
import video.social.comunidad.kalo.bean.CommentDeepLinkData
import video.social.comunidad.kalo.common.BaseActivity
import video.social.comunidad.kalo.core.DeepLinkNavigator
import video.social.comunidad.kalo.core.SignupScene
import video.social.comunidad.kalo.core.service.ProfileLocation
import video.social.comunidad.kalo.common.event.CommentTipEvent
import video.social.comunidad.kalo.core.service.SharedService
import video.social.comunidad.kalo.core.service.VideoLocation
import video.social.comunidad.kalo.network.api.KaloServiceApi
import video.social.comunidad.kalo.picturedetail.widget.PictureAdapter
import video.social.comunidad.kalo.picturedetail.widget.PicturePostDetailTopBar
import video.social.comunidad.kalo.retrofit.schema.Comment
import video.social.comunidad.kalo.retrofit.schema.Video
import video.social.comunidad.kalo.user.helper.UserHelper
import video.social.comunidad.kalo.videodetail.comment.CommentInputArgs
import video.social.comunidad.kalo.videodetail.gift.GiftCache
import video.social.comunidad.kalo.videodetail.gift.QuickGiftAdapter
import video.social.comunidad.kalo.videodetail.view.KaloRanksDialogFragment
import video.social.comunidad.kalo.videodetail.view.TopPullDismmisRecyclerView

/**
 * The video page (route /video_detail/video_page): a video with its card, or a picture post with
 * its top bar and pictures, then its lines, gift ranks and comments. Its extras are those
 * DeepLinkNavigator.openVideoPage sends. Opened from a list (VideoList), a swipe up on the video
 * shows the list's next video, and the next videos are preloaded.
 */
class VideoDetailActivity : BaseActivity(), KodeinAware {

    /**
     * The by instance() fields below resolve from this container when first read.
     */
    override val kodein: Kodein by kodein()

    private val userHelper: UserHelper by instance()
    private val preloader: VideoPreloader by instance()
    val sharedService: SharedService by instance()
    private val preferences: SharedPreferences by instance()

    /**
     * Public to read, set only in onCreate.
     */
    lateinit var viewModel: VideoDetailPageViewModel
        private set
    /**
     * Receives each rendered state and supplies the adapter of the comment list.
     */
    private val controller = VideoDetailController(this)
    private lateinit var list: TopPullDismmisRecyclerView
    private lateinit var topBar: PicturePostDetailTopBar
    private lateinit var pictures: RecyclerView
    private lateinit var pictureGifts: RecyclerView
    private val pictureAdapter = PictureAdapter()
    private var state: VideoDetailState? = null
    private var audioPlayer: MediaPlayer? = null
    /**
     * The comment whose sound audioPlayer holds; render compares it with the state's comment to
     * start or stop playback.
     */
    private var playingAudio: AudioCommentIdAndUrl? = null
    /**
     * The share button animates at most once per activity.
     */
    private var shareAnimated = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_detail)
        val video = intent.getParcelableExtra<Video>("video_data")
        val deepLink = intent.getParcelableExtra<CommentDeepLinkData>("video_comment_deep_link_data")
        // Without a video_id extra, the id of the passed video is used, else 0.
        val videoId = intent.getIntExtra("video_id", video?.id ?: 0)
        val location = intent.getSerializableExtra("video_tracking_location") as? VideoLocation ?: VideoLocation.unknown
        // When this is null, neither the swipe-up listeners nor the scroll-up tutorial are set up.
        val videoList = VideoList.of(location, videoId)
        // Coordinates are null when their extra is absent, so a real 0.0 stays distinct from none.
        // The animated target is the deep link's targetId if positive, else its commentId if
        // positive: targetId 0 and commentId 57 give 57.
        val initial = VideoDetailState(
                videoId = videoId,
                videoLocation = location,
                video = video,
                latitude = if (intent.hasExtra("video_latitude")) intent.getDoubleExtra("video_latitude", 0.0) else null,
                longitude = if (intent.hasExtra("video_longitude")) intent.getDoubleExtra("video_longitude", 0.0) else null,
                currentTabIsTips = deepLink?.isTipComment == true,
                showAnimTargetId = deepLink?.targetId?.takeIf { it > 0 } ?: deepLink?.commentId?.takeIf { it > 0 },
                showDoubleTapTutorial = !preferences.getBoolean(KEY_TUTORIAL_SHOWN, false),
                showScrollUpTutorial = videoList != null && !preferences.getBoolean(KEY_SCROLL_UP_TUTORIAL_SHOWN, false))
        // Recorded as soon as it is chosen, so the scroll-up tutorial shows on one page only,
        // whether or not the user follows it.
        if (initial.showScrollUpTutorial) preferences.edit().putBoolean(KEY_SCROLL_UP_TUTORIAL_SHOWN, true).apply()
        val api: KaloServiceApi by instance()
        val tracker: VideoEventTracker by instance()
        // A factory is needed because the ViewModel takes constructor arguments. When a ViewModel
        // already exists for this activity, as after a rotation, that one is returned and initial
        // is not used.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    modelClass.cast(VideoDetailPageViewModel(initial, application, api, userHelper, tracker, videoList))!!
        })[VideoDetailPageViewModel::class.java]

        list = findViewById(R.id.erlVideoDetail)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = controller.adapter
        // Reaching the bottom loads more of the tab in view; before the first render there is no
        // tab, so nothing loads.
        list.setOnBottomCallback { state?.let { viewModel.loadComments(it.currentTabIsTips, more = true) } }
        if (videoList != null) list.addOnItemTouchListener(SwipeUpToNextVideo { rv, e ->
            val card = rv.findChildViewUnder(e.x, e.y) as? VideoDetailView
            // The touch's offset from the card's top is compared with the player's bottom, so a
            // touch below the player returns null and starts no swipe.
            card?.findViewById<View>(R.id.layoutItemVideoDetail)?.takeIf { e.y - card.top < it.bottom } // the player, not its texts
        })
        topBar = findViewById(R.id.pictureTopBar)
        topBar.onPictureToolBarClick = { onPictureToolBarClick(it) }
        pictures = findViewById(R.id.rvPictures)
        pictures.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        pictures.adapter = pictureAdapter
        PagerSnapHelper().attachToRecyclerView(pictures)
        // Here any touch on the pictures counts, and their whole height sets the swipe distance.
        if (videoList != null) pictures.addOnItemTouchListener(SwipeUpToNextVideo { rv, _ -> rv })
        pictures.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                val position = (recyclerView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
                // Reported only once scrolling settles on a fully visible picture; a position of
                // -1 means none is fully visible.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && position >= 0) viewModel.setImagePosition(position)
            }
        })
        pictureGifts = findViewById(R.id.rvPictureGifts)
        pictureGifts.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        findViewById<TextView>(R.id.tvPictureTitle).movementMethod = LinkMovementMethod.getInstance()
        findViewById<View>(R.id.tvPictureUserName).setOnClickListener { openProfile(state?.video?.userHash) }
        findViewById<View>(R.id.tvInputComment).setOnClickListener { openCommentInput(null) }
        viewModel.subscribe(this) { render(it) }
        EventBus.getDefault().register(this)
        if (deepLink?.showInputComment == true) openCommentInput(null)
    }

    override fun onResume() {
        super.onResume()
        viewModel.setPlaying(true)
    }

    override fun onPause() {
        super.onPause()
        viewModel.setPlaying(false)
        stopAudio()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        preloader.getVideoMediaManager(this).release()
    }

    override fun onBackPressed() {
        // The ViewModel hears of the back press before the activity finishes.
        viewModel.onPageBack()
        super.onBackPressed()
    }

    private fun render(state: VideoDetailState) {
        val previous = this.state
        // Compared before state is overwritten, so the first render, with state still null, also
        // counts as a new video.
        if (state.videoId != this.state?.videoId) onVideoShown(state.videoId)
        this.state = state
        val video = state.video
        findViewById<View>(R.id.pbVideoDetailLoading).visibility = if (state.fullScreenLoading) View.VISIBLE else View.GONE
        val picture = video?.postType == Video.POST_TYPE_PICTURE
        listOf(topBar, pictures, findViewById<View>(R.id.tvPictureUserName), findViewById<View>(R.id.tvPictureTitle))
                .forEach { it.visibility = if (picture) View.VISIBLE else View.GONE }
        if (picture && video != null) {
            topBar.setUserAvatar(video.profilePhotoUrl)
            topBar.setLikeByMe(state.isLikeByMe)
            topBar.setLikeCount(video.likeCount)
            topBar.setGiftCount(video.kaloToken)
            topBar.updateFollowVisibility(state.isFollowedByMe, video.userHash == myUserHash())
            findViewById<TextView>(R.id.tvPictureUserName).text = video.userName?.let { "@$it" }
            findViewById<TextView>(R.id.tvPictureTitle).text = VideoDetailView.caption(this, video)
            // The pictures are refilled only for a new video or a changed count, so other state
            // changes keep the pager where it is.
            if (previous?.videoId != state.videoId || pictureAdapter.itemCount != state.imageInfos.size) pictureAdapter.setData(state.imageInfos)
            // Each video gets its own gift adapter, and the gift list is passed again on every
            // render.
            if (pictureGifts.adapter == null || previous?.videoId != state.videoId) pictureGifts.adapter = QuickGiftAdapter(sharedService, video, state.videoLocation)
            (pictureGifts.adapter as QuickGiftAdapter).setData(GiftCache.gifts)
        }
        controller.state = state
        // A toast shows on every render that carries errorMessage, so it is acknowledged at once
        // with errorShown.
        state.errorMessage?.let {
            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
            viewModel.errorShown()
        }
        state.addTokenResult?.let { result ->
            videoCard()?.onTokenResult(result)
            // Success reports earned and balance; a failure shows the result's message.
            Toast.makeText(this, if (result.success) getString(R.string.video_token_earned, result.earned, result.balance) else result.message,
                    Toast.LENGTH_SHORT).show()
            viewModel.tokenResultShown()
        }
        if (state.showWhatAppShareAnim && !shareAnimated) {
            // If no card is attached yet, shareAnimated stays false and a later render tries
            // again.
            videoCard()?.let { shareAnimated = true; it.animateShareButton() }
        }
        // The comparison uses data class equality, so the same id and url keep playing; any other
        // value, null included, stops the current sound first.
        if (state.currentPlayingAudioComment != playingAudio) playAudio(state.currentPlayingAudioComment)
    }

    /** A video of the page's list is shown: the page is scrolled to it, and the next videos are preloaded. */
    private fun onVideoShown(videoId: Int) {
        // A new video starts at the top of its page.
        list.scrollToPosition(0)
        // The two videos after this one in the list are preloaded; one without a videoLink is
        // skipped.
        viewModel.list?.after(videoId)?.take(PRELOADED_VIDEOS)?.forEach { next ->
            next.videoLink?.let { preloader.preload(it, PRELOAD_BYTES, "video_page", next.id) }
        }
    }

    /**
     * A swipe up by a quarter of the player (or the pictures) it starts on shows the next video of
     * the list the page was opened from.
     */
    private inner class SwipeUpToNextVideo(private val videoAt: (RecyclerView, MotionEvent) -> View?) : RecyclerView.SimpleOnItemTouchListener() {
        private var downX = 0f
        /**
         * -1 means no swipe is being tracked, because the last ACTION_DOWN was outside the player.
         */
        private var downY = -1f
        /**
         * A quarter of the player's height: the distance a swipe must cover.
         */
        private var distance = 0
        private val slop = ViewConfiguration.get(this@VideoDetailActivity).scaledTouchSlop

        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            if (e.actionMasked == MotionEvent.ACTION_DOWN) {
                downX = e.x
                val video = videoAt(rv, e)
                downY = if (video != null) e.y else -1f
                distance = (video?.height ?: 0) / 4
            }
            // The touch is taken from the list once it moves up past the touch slop and further up
            // than sideways. For example, with a down at y 800, a move to 760 and 10 px across,
            // and a slop of 24, it is taken.
            return downY >= 0 && downY - e.y > slop && downY - e.y > abs(e.x - downX)
        }

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
            if (e.actionMasked != MotionEvent.ACTION_UP || downY < 0) return
            // With a player 1200 px tall, the distance is 300, so releasing at y 450 after a down
            // at 800 (350 up) shows the next video.
            val swiped = downY - e.y > distance
            // Cleared so the next gesture needs a new ACTION_DOWN.
            downY = -1f
            val videoId = state?.videoId ?: return
            if (swiped) viewModel.list?.next(videoId) { viewModel.showVideo(it) }
        }
    }

    /**
     * The first attached child that is a VideoDetailView, or null when there is none.
     */
    private fun videoCard(): VideoDetailView? = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it is VideoDetailView } as? VideoDetailView

    private fun onPictureToolBarClick(toolId: Int) {
        val video = state?.video ?: return
        when (toolId) {
            PicturePostDetailTopBar.BACK_BTN -> onBackPressed()
            // Share and More both open the share dialog.
            PicturePostDetailTopBar.SHARE_BTN, PicturePostDetailTopBar.MORE_BTN -> share()
            PicturePostDetailTopBar.LIKE_BTN -> like(false)
            PicturePostDetailTopBar.GIFT_BTN -> {
                VideoEventTracker.trackGiftClick(this, video)
                // The gift button only toggles the row of quick gifts.
                pictureGifts.visibility = if (pictureGifts.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            }
            PicturePostDetailTopBar.FOLLOW_BTN -> follow()
            PicturePostDetailTopBar.USER_ICON -> openProfile(video.userHash)
        }
    }

    fun myUserHash(): String? = userHelper.getUserHash()

    fun openProfile(userHash: String?) {
        val video = state?.video ?: return
        if (userHash == null) return
        // The profile view is tracked only when the profile is the video author's.
        if (userHash == video.userHash) VideoEventTracker.trackViewUserProfile(this, state!!.videoLocation, video)
        DeepLinkNavigator.openUserProfile(this, userHash, ProfileLocation.video_page)
    }

    /**
     * The action runs inside doAfterLogin with the scene of what the user tried; a double-tap like
     * also ends the double-tap tutorial.
     */
    fun like(doubleTap: Boolean = false) = doAfterLogin(SignupScene.FROM_LIKE) {
        viewModel.toggleLike(doubleTap) { sharedService.showDialog(this) }
        if (doubleTap) markTutorialShown()
    }

    fun follow() = doAfterLogin(SignupScene.FROM_FOLLOW) { viewModel.follow() }

    fun earnToken() = doAfterLogin(SignupScene.FROM_REWARD) { viewModel.earnToken() }

    fun likeComment(comment: Comment, like: Boolean) = doAfterLogin(SignupScene.FROM_LIKE) { viewModel.likeComment(comment, like) }

    fun collectSticker(comment: Comment) = doAfterLogin(SignupScene.FROM_COMMENT) { viewModel.collectSticker(comment) }

    /**
     * Unlike its neighbours, deleting does not go through doAfterLogin.
     */
    fun deleteComment(comment: Comment) = viewModel.deleteComment(comment)

    fun share() {
        val state = state ?: return
        // Nothing opens while there is no video yet.
        DeepLinkNavigator.showShareVideoDialog(this, state.video ?: return, state.videoLocation)
    }

    fun openRanks() {
        val state = state ?: return
        KaloRanksDialogFragment.show(this, state.video ?: return, state.videoLocation, "video_page")
    }

    /** The comment input, for a comment on the video or a reply to the comment. */
    fun openCommentInput(replyTo: Comment?) {
        val state = state ?: return
        val video = state.video ?: return
        doAfterLogin(SignupScene.FROM_COMMENT) {
            // For a reply, the tab in view is first passed to switchTab, then the input opens.
            if (replyTo != null) viewModel.switchTab(state.currentTabIsTips)
            DeepLinkNavigator.openCommentInput(this, CommentInputArgs(video, state.videoLocation, replyTo), true)
        }
    }

    private fun markTutorialShown() {
        preferences.edit().putBoolean(KEY_TUTORIAL_SHOWN, true).apply()
        viewModel.dismissTutorial()
    }

    /**
     * Any earlier sound is released first; playingAudio is set before the player is built, so a
     * failed setDataSource still counts as this comment.
     */
    private fun playAudio(audio: AudioCommentIdAndUrl?) {
        stopAudio()
        playingAudio = audio
        audio ?: return
        audioPlayer = MediaPlayer().apply {
            try {
                setDataSource(audio.url)
                // When the sound ends, the ViewModel gets toggleAudio with a Comment that carries
                // only the id and url.
                setOnCompletionListener { viewModel.toggleAudio(Comment(commentId = audio.commentId, audioUrl = audio.url)) }
                // prepareAsync returns at once, and playback starts once the player reports it is
                // prepared.
                setOnPreparedListener { it.start() }
                prepareAsync()
            } catch (e: Exception) {
                Toast.makeText(this@VideoDetailActivity, e.message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun stopAudio() {
        // Once released, the player cannot be used again, so the field is cleared.
        audioPlayer?.release()
        audioPlayer = null
        playingAudio = null
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCommentPosted(event: CommentPostedEvent) {
        // Posts for other videos are ignored, and so are gifts for other videos below.
        if (event.videoId == state?.videoId) viewModel.onCommentPosted(event.comment)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGiftSent(event: CommentTipEvent) {
        if (event.comment.videoId == state?.videoId) viewModel.onGiftSent(event.comment, event.kaloTokens)
    }

    companion object {
        /**
         * Preference keys; each tutorial shows until its key is true.
         */
        private const val KEY_TUTORIAL_SHOWN = "video_double_tap_tutorial_shown"
        private const val KEY_SCROLL_UP_TUTORIAL_SHOWN = "video_scroll_up_tutorial_shown"
        /**
         * How many of the next videos onVideoShown preloads.
         */
        private const val PRELOADED_VIDEOS = 2
        /** The first 512 KB of each, as much as the preloader looks up in its cache. */
        private const val PRELOAD_BYTES = 524_288L
    }
}
