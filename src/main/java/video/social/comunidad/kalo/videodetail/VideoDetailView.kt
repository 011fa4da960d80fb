/*
 * A custom view for the head of the video page, used by Epoxy. Setters only store values, and
 * afterPropsSet applies them all at once, preparing the player again only when the video id or
 * link changes. A gesture detector on the player handles tap-to-pause and double-tap-to-like. The
 * player's listener reports the first start and each end, and starts or stops the shared
 * KaloTokenTimer. caption turns the title and description into text with hashtag and mention
 * links.
 */
package video.social.comunidad.kalo.videodetail

import android.app.Activity
import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.facebook.drawee.view.SimpleDraweeView
import com.sw926.bombplayer.BombPlayer
import com.sw926.bombplayer.BombPlayerListener
import com.sw926.bombplayer.PlaybackState
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance
import video.social.comunidad.kalo.R
import video.social.comunidad.kalo.core.service.SharedService
import video.social.comunidad.kalo.core.service.VideoLocation
import video.social.comunidad.kalo.retrofit.schema.Video
import video.social.comunidad.kalo.retrofit.schema.VideoTrackingTag
import video.social.comunidad.kalo.videodetail.comment.HashtagSpan
import video.social.comunidad.kalo.videodetail.comment.UserTagSpan
import video.social.comunidad.kalo.videodetail.gift.GiftCache
import video.social.comunidad.kalo.videodetail.gift.QuickGiftAdapter
import video.social.comunidad.kalo.videodetail.widget.EllipsizeTextView
import video.social.comunidad.kalo.videodetail.widget.LeftSwipeLayout

/**
 * The head of the video page: the player (tap to pause, double tap to like, swipe left for the
 * author's profile), the author, the actions (follow, like, gift, share, the coin earned by
 * watching, the wallet) and the video's text. The page sets its values and listeners, then
 * afterPropsSet shows them.
 */
class VideoDetailView(context: Context) : LinearLayout(context), KaloTokenView.TokenIdProvider {

    /**
     * Called on Ended and on each repeat of the video.
     */
    @JvmField var onVideoEndListener: (() -> Unit)? = null
    @JvmField var onSendAudioCommentListener: Function2<@JvmWildcard Int, @JvmWildcard String, Unit>? = null
    @JvmField var onTutorialDismissedListener: (() -> Unit)? = null
    @JvmField var onPlaybackStartedListener: (() -> Unit)? = null
    /**
     * Either flag hides the follow button in afterPropsSet.
     */
    @JvmField var isFollowedByMe = false
    @JvmField var isMyVideo = false

    private var video: Video? = null
    /**
     * The video the player was last prepared with, kept so a state refresh is not mistaken for a
     * new video.
     */
    private var boundVideo: Video? = null
    private var location = VideoLocation.unknown
    private var isPlaying = false
    /**
     * Set by the user's single tap; while true, playback stays paused even if the page says it is
     * playing.
     */
    private var manualPause = false
    /**
     * Makes onPlaybackStartedListener fire once per prepared video; bindPlayer resets it.
     */
    private var started = false
    private var isLiked = false
    private var isFollowByFriend = false
    private var distance: String? = null
    private var showCoin = false
    private var showKaloBag = false
    private var isSendingAudioComment = false
    /**
     * One flag per tutorial, indexed as in TUTORIAL_TEXTS; only the first true one is shown.
     */
    private val tutorials = BooleanArray(8)
    /**
     * Kept so a double tap can reuse the like button's listener.
     */
    private var onClickLikeVideo: OnClickListener? = null

    private val player: BombPlayer
    private val playState: ImageView
    private val avatar: SimpleDraweeView
    private val follow: TextView
    private val like: ImageView
    private val likeCount: TextView
    private val giftCount: TextView
    private val tokenLayout: View
    private val kaloBag: View
    private val tutorial: TextView
    private val quickGifts: RecyclerView
    private val userName: TextView
    private val title: EllipsizeTextView
    private val distanceText: TextView
    private val audioProgress: ProgressBar
    private val kaloTokenView: KaloTokenView

    init {
        orientation = VERTICAL
        View.inflate(context, R.layout.view_video_detail, this)
        player = findViewById(R.id.bombPlayer)
        playState = findViewById(R.id.ivVideoPlayState)
        avatar = findViewById(R.id.ivVideoItemProfileAvatar)
        follow = findViewById(R.id.tvVideoItemFollow)
        like = findViewById(R.id.ivVideoItemLike)
        likeCount = findViewById(R.id.tvVideoItemLikeCount)
        giftCount = findViewById(R.id.tvVideoItemGiftCount)
        tokenLayout = findViewById(R.id.kalo_token_layout)
        kaloBag = findViewById(R.id.ivKaloBag)
        tutorial = findViewById(R.id.tvVideoTutorial)
        quickGifts = findViewById(R.id.rvQuickGift)
        userName = findViewById(R.id.tvVideoDetailUserName)
        title = findViewById(R.id.tvVideoDetailTitle)
        distanceText = findViewById(R.id.tvVideoDetailDistance)
        audioProgress = findViewById(R.id.pbAudioComment)
        quickGifts.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // Lets the clickable spans from caption receive taps.
        title.movementMethod = LinkMovementMethod.getInstance()
        // This view is the TokenIdProvider, so the token view reads the current video id through
        // getTokenId.
        kaloTokenView = KaloTokenView(findViewById(R.id.token), findViewById(R.id.videoDetailProgress),
                findViewById<LottieAnimationView>(R.id.tokenTickerAnim), this)
        // Tapping the tutorial hides it at once; the listener then clears the state's tutorial
        // flags.
        tutorial.setOnClickListener {
            tutorial.visibility = View.GONE
            onTutorialDismissedListener?.invoke()
        }
        val taps = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            // Returning true on down lets the detector receive the rest of the gesture and
            // recognise taps.
            override fun onDown(e: MotionEvent): Boolean = true

            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                // A single tap pauses a playing video. On any other state it clears the manual
                // pause, so the video resumes if the page wants it playing.
                manualPause = player.playbackState == PlaybackState.Playing
                updatePlayback()
                return true
            }

            override fun onDoubleTap(e: MotionEvent): Boolean {
                // A double tap only likes and never unlikes. It passes the player view, whose id
                // tells the controller this was a double tap.
                if (!isLiked) onClickLikeVideo?.onClick(player)
                return true
            }
        })
        player.setOnTouchListener { _, event -> taps.onTouchEvent(event) }
        player.listener = object : BombPlayerListener {
            override fun onPlaybackStateChanged(playbackState: PlaybackState) {
                // The play icon shows only while paused, not while buffering or ended.
                playState.visibility = if (playbackState == PlaybackState.Paused) View.VISIBLE else View.GONE
                if (playbackState == PlaybackState.Playing) {
                    // Only the first Playing after a bind counts as the start.
                    if (!started) {
                        started = true
                        onPlaybackStartedListener?.invoke()
                    }
                    // The coin timer runs only while the video plays; any other state stops it if
                    // it is running.
                    kaloTokenView.startTimer()
                    kaloTokenView.resumeTimer()
                } else if (KaloTokenTimer.getInstance().isRunning()) {
                    KaloTokenTimer.getInstance().stop()
                }
                if (playbackState == PlaybackState.Ended) onVideoEndListener?.invoke()
            }

            // With repeat on, the player starts over at the end instead of ending.
            override fun onPositionDiscontinuity() {
                onVideoEndListener?.invoke()
            }
        }
    }

    /**
     * -1 when no video is set.
     */
    override fun getTokenId(): Int = video?.id ?: -1

    /**
     * Like the other setters, this only stores the value; afterPropsSet shows it.
     */
    fun setVideo(video: Video?) {
        this.video = video
    }

    fun setVideoLocation(location: VideoLocation?) {
        // A null location falls back to unknown, which is used in tracking tags.
        this.location = location ?: VideoLocation.unknown
    }

    fun setIsPlaying(playing: Boolean) {
        isPlaying = playing
    }

    fun setIsLikedVideo(liked: Boolean) {
        isLiked = liked
    }

    fun setIsFollowByFriend(followByFriend: Boolean) {
        isFollowByFriend = followByFriend
    }

    fun setDistance(distance: String?) {
        this.distance = distance
    }

    fun setShowCoin(show: Boolean) {
        showCoin = show
    }

    fun setShowKaloBag(show: Boolean) {
        showKaloBag = show
    }

    fun setIsSendingAudioComment(sending: Boolean) {
        isSendingAudioComment = sending
    }

    fun setShowScrollUpTutorial(show: Boolean) = tutorial(0, show)
    fun setShowLeftScrollTutorial(show: Boolean) = tutorial(1, show)
    fun setShowDoubleTapTutorial(show: Boolean) = tutorial(2, show)
    fun setShowKaloBagTutorial(show: Boolean) = tutorial(3, show)
    fun setShowGiftTextTutorial(show: Boolean) = tutorial(4, show)
    fun setShowCanGetTokenTutorial(show: Boolean) = tutorial(5, show)
    fun setShowStartCoinCountDownTutorial(show: Boolean) = tutorial(6, show)
    fun setShowSendAudioCommentTutorial(show: Boolean) = tutorial(7, show)

    /**
     * Index order: scroll up, left swipe, double tap, wallet, gift, can-get-token, coin countdown,
     * audio comment.
     */
    private fun tutorial(index: Int, show: Boolean) {
        tutorials[index] = show
    }

    fun setOnClickUserProfile(listener: OnClickListener?) {
        avatar.setOnClickListener(listener)
        userName.setOnClickListener(listener)
        // A left swipe anywhere on the layout acts as a tap on the avatar; a null listener turns
        // the swipe off.
        findViewById<LeftSwipeLayout>(R.id.layoutItemVideoDetail).onLeftSwipe = listener?.let { { it.onClick(avatar) } }
    }

    fun setOnClickAddFollow(listener: OnClickListener?) = follow.setOnClickListener(listener)

    fun setOnClickLikeVideo(listener: OnClickListener?) {
        onClickLikeVideo = listener
        like.setOnClickListener(listener)
    }

    /** The gift button opens the quick gifts under the player, and tells the listener. */
    fun setOnClickVideoGift(listener: OnClickListener?) {
        // Each tap toggles the quick gift row, then tells the listener.
        findViewById<View>(R.id.ivVideoItemGift).setOnClickListener { view ->
            quickGifts.visibility = if (quickGifts.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            listener?.onClick(view)
        }
    }

    fun setOnClickKaloBag(listener: OnClickListener?) = kaloBag.setOnClickListener(listener)

    /** A tap on a full coin spins it while the listener collects it (see onTokenResult). */
    fun setOnClickEarnToken(listener: OnClickListener?) {
        tokenLayout.setOnClickListener { view ->
            if (listener == null) return@setOnClickListener
            // Only a completed, not maxed-out coin can be collected. Otherwise the tutorial line
            // explains why: the max reached, or that the coin is not ready yet.
            if (KaloTokenTimer.getInstance().isCompleted() && !kaloTokenView.isMaxedOut) {
                kaloTokenView.requestSpin()
                listener.onClick(view)
            } else {
                tutorial.setText(if (kaloTokenView.isMaxedOut) R.string.video_tutorial_token_max else R.string.video_tutorial_can_get_token)
                tutorial.visibility = View.VISIBLE
            }
        }
    }

    fun setOnClickVideoShare(listener: OnClickListener?) {
        findViewById<View>(R.id.ivVideoItemShare).setOnClickListener(listener)
        // Both share buttons use the same listener.
        findViewById<View>(R.id.whatsappShare).setOnClickListener(listener)
    }

    /** The answer to collecting the coin: the spin ends, and a collected coin starts over. */
    fun onTokenResult(result: AddTokenResult) {
        // A failed collection puts the coin back to ready, so it can be tapped again.
        if (result.success) kaloTokenView.onTokenCollected() else kaloTokenView.markReady()
    }

    /** Shows the WhatsApp share button in place of the share button. */
    fun animateShareButton() = ShareButtonAnimator.animateShareButtons(this)

    fun afterPropsSet() {
        // Nothing is shown until a video is set.
        val video = video ?: return
        // Likes, counts and comments refresh the state often; preparing again only on a new id or
        // link keeps those updates from restarting playback.
        if (video.id != boundVideo?.id || video.videoLink != boundVideo?.videoLink) bindPlayer(video)
        boundVideo = video
        avatar.setImageURI(video.profilePhotoUrl)
        // Shows "@name", or nothing when the name is null.
        userName.text = video.userName?.let { "@$it" }.orEmpty()
        title.text = caption(context, video)
        follow.visibility = if (isMyVideo || isFollowedByMe) View.GONE else View.VISIBLE
        follow.setText(if (isFollowByFriend) R.string.video_follow_back else R.string.video_follow)
        like.isSelected = isLiked
        likeCount.text = CountFormatter.formatCount(video.likeCount)
        // The coin total is a Float and is cut to a whole number for display.
        giftCount.text = CountFormatter.formatCount(video.kaloToken.toInt())
        tokenLayout.visibility = if (showCoin) View.VISIBLE else View.GONE
        kaloBag.visibility = if (showKaloBag) View.VISIBLE else View.GONE
        distanceText.visibility = if (distance.isNullOrEmpty()) View.GONE else View.VISIBLE
        distanceText.text = distance
        audioProgress.visibility = if (isSendingAudioComment) View.VISIBLE else View.GONE
        // Example: with flags 0 and 2 set, only the scroll-up text shows; with none set, the line
        // is hidden.
        val shown = tutorials.indexOfFirst { it }
        if (shown >= 0) tutorial.setText(TUTORIAL_TEXTS[shown])
        tutorial.visibility = if (shown >= 0) View.VISIBLE else View.GONE
        (quickGifts.adapter as? QuickGiftAdapter)?.setData(GiftCache.gifts)
        // Playback is applied last, after all values are in place.
        updatePlayback()
    }

    /**
     * The application must provide a Kodein container and the view's context must be an Activity;
     * otherwise the casts here fail.
     */
    private fun bindPlayer(video: Video) {
        val app = context.applicationContext as KodeinAware
        val preloader: VideoPreloader = app.kodein.direct.instance()
        started = false
        manualPause = false
        player.setManager(preloader.getVideoMediaManager(context as Activity))
        // With repeat on, the end of the video arrives as a position discontinuity, not as Ended.
        player.setRepeatEnabled(true)
        player.prepare(video.videoLink, VideoTrackingTag(location.name, video))
        // Each new video gets its own quick gift adapter, tied to that video and location.
        quickGifts.adapter = QuickGiftAdapter(app.kodein.direct.instance<SharedService>(), video, location)
    }

    private fun updatePlayback() {
        // Plays only when the page says so and the user has not paused by tap.
        if (isPlaying && !manualPause) player.start() else player.pause()
    }

    companion object {
        /** The video's title and description, with its hashtags and @mentions as links (HashtagSpan, UserTagSpan). */
        fun caption(context: Context, video: Video): CharSequence {
            // The title and description are joined by a newline; when both are null the text is
            // empty.
            val text = SpannableStringBuilder(listOfNotNull(video.title, video.description).joinToString("\n"))
            // Hashtags are searched in a lowercase copy, so matching ignores case.
            val lower = text.toString().lowercase()
            video.videoHashtagType.orEmpty().forEach { tag ->
                val name = tag.hashTag ?: return@forEach
                // Only the first "#name" not followed by a word character gets a link: tag "fun"
                // matches "#Fun!" but not "#funny". The span covers the '#' plus the name.
                val start = Regex("#${Regex.escape(name.lowercase())}(?!\\w)").find(lower)?.range?.first ?: return@forEach
                text.setSpan(HashtagSpan(name, ContextCompat.getColor(context, R.color.colorAccent), tag.type),
                        start, start + name.length + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            video.tagInfoList.orEmpty().forEach { tag ->
                val end = tag.index + (tag.userName ?: return@forEach).length + 1
                if (tag.index >= 0 && end <= (video.title?.length ?: 0)) text.setSpan(UserTagSpan(tag.userHash), tag.index, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            return text
        }

        /**
         * Order matches the tutorial indices used by the setters above.
         */
        private val TUTORIAL_TEXTS = intArrayOf(
                R.string.video_tutorial_scroll_up, R.string.video_tutorial_left_swipe, R.string.video_tutorial_double_tap,
                R.string.video_tutorial_kalo_bag, R.string.video_tutorial_gift, R.string.video_tutorial_can_get_token,
                R.string.video_tutorial_coin_count_down, R.string.video_tutorial_audio_comment)
    }
}
