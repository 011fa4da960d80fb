/*
 * Holds every value that a video detail screen renders, as one immutable MvRx state object. It
 * covers the loaded video, the playing and pause flags, the tutorial and animation toggles, the
 * top-bar visibility and alpha, the comment lists for the normal and tips tabs, gift and rank
 * data, audio comment playback, location and distance, the image list and the music link. Every
 * property is a val, so each change means building a new instance with copy().
 */
package video.social.comunidad.kalo.videodetail

import com.airbnb.mvrx.MvRxState
import video.social.comunidad.kalo.core.service.VideoLocation
import video.social.comunidad.kalo.retrofit.schema.GiftItem
import video.social.comunidad.kalo.retrofit.schema.ImageInfo
import video.social.comunidad.kalo.retrofit.schema.RanksItem
import video.social.comunidad.kalo.retrofit.schema.Video

/**
 * Only videoId and videoLocation lack defaults and must be passed in. Every other field starts
 * empty, false, zero or null, and video stays null until it is set. isDetailVideoPlaying is a
 * nullable Boolean, so null is a third state apart from false. postType starts at -1 and
 * curentImgPosition starts at 0.
 */
data class VideoDetailState(
    val videoId: Int,
    val videoLocation: VideoLocation,
    val video: Video? = null,
    val isDetailVideoPlaying: Boolean? = null,
    val isManualPause: Boolean = false,
    val showKaloBag: Boolean = false,
    val showCoin: Boolean = false,
    val showLeftSwipeTutorial: Boolean = false,
    val isVideoFirstStartPlay: Boolean = false, // is showing/playing for the first time
    val showWhatAppShareAnim: Boolean = false, // share button anim

    val showScrollUpTutorial: Boolean = false,
    val showPictureLeftSwipTutorial: Boolean = false,
    val showDoubleTapTutorial: Boolean = false,
    val showKaloBagTutorial: Boolean = false,
    val showGiftTutorial: Boolean = false,
    val showCanGetTokenTutorial: Boolean = false,
    val showStartCoinCountDownTutorial: Boolean = false,

    val isFollowedByMe: Boolean = false,
    val isLikeByMe: Boolean = false,
    val showVideoLikeTutorial: Boolean = false,
    val showTopShare: Boolean = false, // will decide share button in top bar, show or not
    val showTopLike: Boolean = false, // will decide like button in top bar, show or not
    val showTopGift: Boolean = false,
    val showTopAvatar: Boolean = false, // control top avatar
    val topBarAlpha: Float = 0.0f,

    val fullScreenLoading: Boolean = false,
    val currentTabIsTips: Boolean = false,
    val commentsData: CommentsListData = CommentsListData(),
    val tipCommentsData: CommentsListData = CommentsListData(),

    val isRefreshing: Boolean = false,
    val isLoadListData: Boolean = false,

    val errorMessage: String? = null,

    val currentRepliesLoadingCommentId: Int? = null,

    val topRanksItemList: List<RanksItem> = listOf(),
    val sendGiftPeoplesCount: Int = 0,
    val showAnimTargetId: Int? = null,
    val giftItems: List<GiftItem> = listOf(),

    val currentPlayingAudioComment: AudioCommentIdAndUrl? = null,
    val isSendingAudioComment: Boolean = false,
    val showSendAudioCommentTutorial: Boolean = false,

    val showSendStickerCommentTutorial: Boolean = false,

    val addTokenResult: AddTokenResult? = null,

    val longitude: Double? = null,
    val latitude: Double? = null,
    val distance: String? = null,

    val imageInfos: List<ImageInfo> = listOf(),

    val postType: Int = -1,

    val curentImgPosition: Int = 0,

    val musicLink: String? = null
) : MvRxState
