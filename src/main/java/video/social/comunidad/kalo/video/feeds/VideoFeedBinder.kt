/*
 * Binds post data from a Video onto feed views: click handlers that open profiles, gifts, menus
 * and the video page, count and time labels, picture carousels, and styled comment and title text.
 * The click binders subscribe to RxBinding click streams throttled to 1500 ms, so only the first
 * tap in each window reaches DeepLinkNavigator or SharedService. Every profile and gift action is
 * tagged with the videoLocation and profileLocation given at construction. Each time binder ends
 * in formatTime, which turns the gap between a timestamp and now into a date or a relative label.
 */
package video.social.comunidad.kalo.video.feeds

import timber.log.Timber

import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ImageSpan
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyRecyclerView
import com.jakewharton.rxbinding3.view.clicks
import com.netease.uikit.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import java.util.ArrayList
import java.util.UUID
import java.util.concurrent.TimeUnit
import org.kodein.di.KodeinAware
import org.kodein.di.generic.instance
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.ChronoUnit
import org.jetbrains.anko.dip
import video.social.comunidad.kalo.KaloApplication
import video.social.comunidad.kalo.common.BaseActivity
import video.social.comunidad.kalo.common.dialog.SatisfactionDialogManager
import video.social.comunidad.kalo.common.helper.LikeVideoIdsHelper
import video.social.comunidad.kalo.common.view.LinkTouchMovementMethod
import video.social.comunidad.kalo.common.view.MySpannableTextView
import video.social.comunidad.kalo.core.DeepLinkNavigator
import video.social.comunidad.kalo.core.SignupScene
import video.social.comunidad.kalo.core.service.ProfileLocation
import video.social.comunidad.kalo.core.service.SharedService
import video.social.comunidad.kalo.core.service.VideoLocation
import video.social.comunidad.kalo.core.widget.label.SocialLabelView
import video.social.comunidad.kalo.data.http.MoshiLocalDateTimeAdapter
import video.social.comunidad.kalo.retrofit.schema.Comment
import video.social.comunidad.kalo.retrofit.schema.ImageInfo
import video.social.comunidad.kalo.retrofit.schema.LikeInfo
import video.social.comunidad.kalo.retrofit.schema.TagInfo
import video.social.comunidad.kalo.retrofit.schema.Video
import video.social.comunidad.kalo.ui.group.GroupPictureModel
import video.social.comunidad.kalo.videodetail.VideoEventTracker
import video.social.comunidad.kalo.videodetail.comment.HashtagSpan
import video.social.comunidad.kalo.videodetail.comment.UserTagSpan

class VideoFeedBinder constructor(
    private val videoLocation: VideoLocation,
    private val profileLocation: ProfileLocation
) {
    /**
     * The three services are property-delegated to the application's Kodein container, so the
     * application must be KodeinAware or the cast fails when a service is first read.
     */
    private val likeVideoIdsHelper: LikeVideoIdsHelper by (KaloApplication.getApp() as KodeinAware).instance()
    private val sharedService: SharedService by (KaloApplication.getApp() as KodeinAware).instance()
    private val videoEventTracker: VideoEventTracker by (KaloApplication.getApp() as KodeinAware).instance()

    /**
     * Wires a click only when the video has likeInfo at bind time. The first liker's hash is read
     * at click time, and the tap does nothing if that hash is null.
     */
    fun bindLike(view: View, video: Video?) {
        if (video != null && video.likeInfo != null) {
            view.clicks().throttleFirst(1500L, TimeUnit.MILLISECONDS).subscribe({
                video.likeInfo?.fistUserHash?.let { userHash ->
                    VideoEventTracker.trackViewUserProfile(view.context, videoLocation, video)
                    DeepLinkNavigator.openUserProfile(view.context, userHash, profileLocation)
                }
            }, { Timber.e(it) }, {
            })
        }
    }

    /**
     * With a null video the view is left unwired. A click on a video whose userHash is null is
     * swallowed without tracking.
     */
    fun bindAvatar(view: View, video: Video?) {
        video?.let { v ->
            view.clicks().throttleFirst(1500L, TimeUnit.MILLISECONDS).subscribe({
                v.userHash?.let { userHash ->
                    VideoEventTracker.trackViewUserProfile(view.context, videoLocation, v)
                    DeepLinkNavigator.openUserProfile(view.context, userHash, profileLocation)
                }
            }, { Timber.e(it) }, {
            })
        }
    }

    /**
     * The click is tracked before the gift dialog opens, and null is passed as the last dialog
     * argument.
     */
    fun bindGift(view: View, video: Video?) {
        video?.let { v ->
            view.clicks().throttleFirst(1500L, TimeUnit.MILLISECONDS).subscribe({
                VideoEventTracker.trackGiftClick(view.context, v)
                sharedService.showGiftDialog(
                    view.context,
                    v,
                    videoLocation,
                    null
                )
            }, { Timber.e(it) }, {
            })
        }
    }

    fun bindMore(view: View, video: Video?) {
        video?.let { v ->
            view.clicks().throttleFirst(1500L, TimeUnit.MILLISECONDS).subscribe({
                DeepLinkNavigator.openMoreDialog(
                    view.context,
                    v,
                    videoLocation
                )
            }, { Timber.e(it) }, {
            })
        }
    }

    /**
     * A zero or negative count clears the text to an empty string instead of showing "0".
     */
    fun bindLikeCount(textView: TextView, likeCount: Int) {
        textView.text = formatCount(likeCount, "")
    }

    /**
     * The float is truncated by toInt, so 0.9f gives 0 and shows the send_gift label, while 3.9f
     * shows "3".
     */
    fun bindGiftCount(textView: TextView, giftCount: Float) {
        val sendGift = textView.resources.getString(R.string.send_gift)
        textView.text = formatCount(giftCount.toInt(), sendGift)
    }

    fun bindCount(textView: TextView, count: Int) {
        textView.text = formatCount(count, "")
    }

    fun bindFeedTime(textView: TextView, feedTime: String?) {
        // A null feedTime, or one formatFeedTime cannot parse, leaves an empty label.
        textView.text = feedTime?.let { formatFeedTime(it) } ?: ""
    }

    /**
     * Sizes the carousel to the tallest picture and builds one Epoxy model per picture. If the
     * list is empty or the first picture has no positive width, it returns and leaves the view's
     * height and models unchanged.
     */
    fun bindPictures(recyclerView: EpoxyRecyclerView, video: Video?) {
        video?.let { v ->
            val pictures = v.pictures
            if (pictures.isNullOrEmpty() || (pictures[0].width <= 0)) {
                return
            }
            // The fraction of the screen width each picture frame gets.
            val maxImagePictureWidth = 0.583333333

            // Starts from the first picture's height/width ratio, and the loop raises it to the
            // largest ratio among pictures with positive width. Example: 1000x800 and 600x900 give
            // 0.8 and 1.5, so 1.5 wins; on a 1080 px screen imageWidth is 630 and the height is
            // 945 px.
            var validImagePictureHeightRatio: Float = pictures[0].height.toFloat() / pictures[0].width

            for (v1 in pictures) {
                if (v1.width <= 0) continue
                val realImagePictureRatio = v1.height.toFloat() / v1.width
                if (realImagePictureRatio > validImagePictureHeightRatio) {
                    validImagePictureHeightRatio = realImagePictureRatio
                }
            }
            val ctx = recyclerView.context
            val screenWidth = ctx.resources.displayMetrics.widthPixels.toDouble()
            val imageWidth = screenWidth * maxImagePictureWidth
            // The 200 dp fallback is reached only when the ratio is not positive, e.g. the first
            // picture has height 0 and no later one is taller.
            if (validImagePictureHeightRatio > 0) {
                recyclerView.layoutParams.height = (validImagePictureHeightRatio * imageWidth).toInt()
            } else {
                recyclerView.layoutParams.height = recyclerView.context.dip(200)
            }
            recyclerView.requestLayout()
            recyclerView.withModels {
                v.pictures?.forEachIndexed { index, pictureInfo ->
                    if (pictureInfo.width <= 0) return@forEachIndexed
                    // A fresh random UUID in the id means every withModels pass yields new ids, so
                    // Epoxy sees each build's models as new rather than matched to earlier ones.
                    val uuid = UUID.randomUUID()

                    val model = FeedViewPagerModel()
                    model.id("${v.id}_feed_picture_${index}_${uuid}")
                    model.imageUrl(pictureInfo.imageUrl)
                    model.frameWidth(imageWidth.toInt())
                    // Each frame keeps its own ratio against the shared width, so pictures shorter
                    // than the tallest get frames smaller than the list height.
                    model.frameHeight(((pictureInfo.height.toFloat() / pictureInfo.width).toDouble() * imageWidth).toInt())
                    model.video(v.copy())
                    model.listenter { }
                    val firstImageUrl = v.pictures?.firstOrNull()?.imageUrl
                    // Compares by URL, so a later picture with the same URL as the first also
                    // shows the top gradient.
                    model.showTopGradientView(firstImageUrl == pictureInfo.imageUrl)
                    add(model)
                }
            }
            recyclerView.setTag(R.id.tag_video_id, v.id)
            recyclerView.setOnClickListener {
                // Always opens with follow_feed, whatever videoLocation this binder was built
                // with.
                DeepLinkNavigator.openVideoPage(it.context, v.id, video, VideoLocation.follow_feed)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
            recyclerView.setItemSpacingDp(8)
        }
    }

    /**
     * Unlike the Rx binders this is a plain, unthrottled listener, and it replaces any listener
     * already on the view.
     */
    fun bindSingleClick(
        view: View,
        video: Video?
    ) {
        video?.let { v ->
            view.setOnClickListener {
                DeepLinkNavigator.openVideoPage(it.context, v.id, video, VideoLocation.follow_feed)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }

    }

    fun bindLikeButton(view: View, video: Video?) {
        // The click stream is subscribed even for a null video; the null check happens per click,
        // so such clicks do nothing.
        view.clicks().throttleFirst(1500L, TimeUnit.MILLISECONDS).subscribe({
            if (video != null) {
                // If the context is not a BaseActivity the safe cast yields null and the like
                // never runs.
                val activity = view.context as? BaseActivity
                activity?.doAfterLogin(SignupScene.FROM_LIKE) {
                    // Liked state is read at click time, after login, and the tracker is given the
                    // new state (!liked).
                    val liked = likeVideoIdsHelper.isLiked(video.id.toString())
                    videoEventTracker.trackLikeToggle(view.context, videoLocation, video, !liked)
                    if (liked) {
                        LikeVideoIdsHelper.getInstance().unlike(video.id.toString()) { _, _ -> }
                    } else {
                        LikeVideoIdsHelper.getInstance().like(video.id.toString()) { success, _ ->
                            if (success) {
                                // The satisfaction dialog is checked only after a like succeeds;
                                // unlike results are ignored.
                                SatisfactionDialogManager.checkAndShow(view.context)
                            }
                        }
                    }
                }
            }
        }, { Timber.e(it) }, {
        })
    }

    /**
     * Handles group posts only: postType 20 with at least one picture. Any other case hides the
     * list.
     */
    fun bindGroupPictures(recyclerView: EpoxyRecyclerView, video: Video?) {
        val pictures = video?.pictures
        if (video == null || pictures.isNullOrEmpty() || video.postType != 20) {
            recyclerView.visibility = View.GONE
            return
        }
        recyclerView.visibility = View.VISIBLE
        val screenWidth = recyclerView.resources.displayMetrics.widthPixels
        val maxImagePictureSpan: Float = 0.5833333f

        // 测量当前图片布局
        val width = screenWidth * maxImagePictureSpan
        val picture: ImageInfo = pictures.first()
        // Despite its name this is a pixel height: the first picture's height/width times the span
        // width. A 1080 px screen gives about 630 px; an 800x600 first picture then gives 472 px.
        val validImagePictureHeightRatio = picture.height.toFloat() / picture.width * width
        recyclerView.layoutParams.height = validImagePictureHeightRatio.toInt()
        recyclerView.requestLayout()

        recyclerView.withModels {
            var index = 0
            pictures.forEach { picture ->
                val model = GroupPictureModel()
                model.id(video.id.toString() + "_picture_" + index)
                // Width over height, the inverse of the ratio used for the list height. A 1200x800
                // picture gives 1.5, which stays 1.5 at index 0 but becomes 1 later.
                val imageRatio = picture.width.toFloat() / picture.height
                // The picture at index 0 keeps its real width/height ratio; later ones pass
                // through coerceAtMost with 1f.
                if (index == 0) {
                    model.ratio(imageRatio)
                } else {
                    model.ratio(imageRatio.coerceAtMost(1f))
                }
                model.imageUrl(picture.imageUrl)
                model.video(video)
                // The click reads the video stored on the clicked model and opens it with
                // group_detail as location.
                model.onClickListener { clickedModel, _, clickedView, _ ->
                    val clickedVideo = clickedModel?.video()
                    clickedVideo?.let {
                        DeepLinkNavigator.openVideoPage(clickedView.context, clickedVideo.id, clickedVideo, VideoLocation.group_detail)
                    }
                }
                add(model)
                index++
            }
        }
        recyclerView.setItemSpacingDp(8)
        // Stores the whole Video under tag_video, whereas bindPictures stores only the id under
        // tag_video_id.
        recyclerView.setTag(R.id.tag_video, video)
    }

    fun bindPlayer(player: FeedVideoPlayerView, video: Video?) {
        video?.let { v ->
            if (v.postType == 20) {
                return
            }
            // Binds only when the player sits in a ConstraintLayout; otherwise the call is a
            // no-op.
            if (player.layoutParams is ConstraintLayout.LayoutParams) {
                player.bindVideo(v)
            }
        }
    }

    /**
     * Builds "name [i]: comment" and lays spans over fixed offsets in it. Example: name "Ana", KOL
     * level 1 gives "Ana " (length 4), placeholder "i" at 4, endIcon 5, ": " at 5 to 6, and the
     * comment starting at 7.
     */
    fun bindComment(textView: TextView, comment: Comment?, video: Video?) {
        if (video == null || comment == null) {
            return
        }
        try {
            val sb = StringBuilder()
            //1 添加用户昵称
            sb.append(comment.commenterName).append(" ")
            val commenterNameLength = sb.length
            val startIcon: Int
            val endIcon: Int
            // The placeholder character is added only for levels 1 and 3, the two levels that get
            // an ImageSpan below. Otherwise startIcon equals endIcon and no character is added.
            if (comment.isKol && (comment.kolLevel == 1 || comment.kolLevel == 3)) {
                startIcon = sb.length
                endIcon = startIcon + 1
                sb.append("i")
            } else {
                startIcon = sb.length
                endIcon = sb.length
            }
            sb.append(": ").append(comment.comment)
            val builder = SpannableStringBuilder(sb.toString())

            //3 设置用户名字体颜色
            if (comment.commenterUserHash != null) {
                // Covers the name and its trailing space, indices 0 to commenterNameLength.
                builder.setSpan(UserNameSpan(
                    comment.commenterUserHash!!,
                    ContextCompat.getColor(textView.context, R.color.productDateColor)
                ), 0, commenterNameLength, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            }
            if (comment.isKol) {
                when (comment.kolLevel) {
                    1 -> {
                        builder.setSpan(
                            ImageSpan(textView.context, R.drawable.tag_fif),
                            startIcon, endIcon, Spannable.SPAN_INCLUSIVE_INCLUSIVE
                        )
                    }
                    3 -> {
                        builder.setSpan(
                            ImageSpan(textView.context, R.drawable.icon_talent_user_k),
                            startIcon, endIcon, Spannable.SPAN_INCLUSIVE_INCLUSIVE
                        )
                    }
                }
            }

            val commentNameTextColor = 0xFFE24C
            if (comment.commenterUserHash != null) {
                // Spans the single character at endIcon + 1, which is the space after the colon:
                // index 6 in the example with an icon, index 5 without one.
                val black = UserNameSpan(comment.commenterUserHash!!, commentNameTextColor)
                builder.setSpan(black, endIcon + 1, endIcon + 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            }

            //6 添加@人关系
            if (comment.tagInfoList?.isEmpty() != true && !comment.comment.isNullOrEmpty()) {
                // Any list that is not an ArrayList also becomes an empty list, so no tag spans
                // are added for it.
                val list = comment.tagInfoList as? ArrayList<TagInfo> ?: ArrayList()
                // The length of the prefix before the comment text, used to turn tag indexes that
                // count from the comment's start into builder offsets. In the example it is 7.
                val addTotalLength = sb.toString().length - (comment.comment?.length ?: 0)
                list.forEach {
                    val span = UserTagSpan(it.userHash)
                    val userNameLength = it.userName?.length ?: return@forEach
                    // Each span covers one more character than the user name and is skipped if it
                    // would fall outside the text. Example: index 0 and name "Bo" give 7 to 10.
                    if ((it.index + addTotalLength) >= 0 && (it.index + userNameLength + 1 + addTotalLength) <= sb.toString().length) {
                        builder.setSpan(
                            span,
                            it.index + addTotalLength,
                            it.index + userNameLength + 1 + addTotalLength,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
            }

            textView.text = builder
            textView.movementMethod = LinkMovementMethod.getInstance()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun bindReplyCount(textView: TextView, replyCount: Int?) {
        // A null or non-positive count returns early without clearing the text.
        if ((replyCount ?: 0) <= 0) {
            return
        }
        // One reply shows the single-reply string; more pass count minus one to the format, so 5
        // becomes 4.
        textView.text = replyCount?.let {
            if (it == 1) {
                textView.resources.getString(R.string.text_space_view_replay)
            } else {
                textView.resources.getString(R.string.text_space_view_all_comment, it - 1)
            }
        }
    }

    /**
     * Shows the view only when likeInfo has a positive likeCount. A null info or a null, zero or
     * negative count hides it.
     */
    fun showIfLiked(view: View, info: LikeInfo?) {
        info?.let { safeInfo ->
            safeInfo.likeCount?.let {
                if (it > 0) {
                    view.visibility = View.VISIBLE
                    return
                }
            }
        }
        view.visibility = View.GONE
    }

    /**
     * The exact mirror of showIfLiked: hidden when a positive likeCount exists, visible otherwise.
     */
    fun hideIfLiked(view: View, info: LikeInfo?) {
        info?.let { safeInfo ->
            safeInfo.likeCount?.let {
                if (it > 0) {
                    view.visibility = View.GONE
                    return
                }
            }
        }
        view.visibility = View.VISIBLE
    }

    fun bindLocalTime(textView: TextView, text: String?) {
        // 10 digits: epoch seconds
        if (text.isNullOrEmpty() || text.length != 10) {
            // Text of any other length returns without touching the view. A 10-character string
            // must be all digits, since toLong is not guarded here.
            return
        }
        // Converts using the device's current time zone.
        val format = LocalDateTime.ofInstant(Instant.ofEpochSecond(text.toLong()), ZoneId.systemDefault())
        Timber.tag("LocalTime").d("now : ${LocalDateTime.now()} , format : $format")
        val now = LocalDateTime.now()
        textView.text = formatTime(format, now)
    }

    fun bindSocialLabel(socialView: SocialLabelView, video: Video) {
        socialView.bind(video.gender, video.showAge, video.ageInt, video.socialSignal)
    }

    /**
     * Colours the first occurrence of each hashtag in the title and adds user-tag spans. The view
     * must be a TextView; the cast is outside the try, so any other view throws out of the method.
     */
    fun bindTitle(view: View, video: Video?) {
        if (video == null) {
            return
        }
        val textView = if (view is MySpannableTextView) {
            view
        } else view as TextView

        try {
            val builder = SpannableStringBuilder(video.title)
            video.videoHashtagType?.forEach { type ->
                val hashId = type.hashTag
                if (hashId != null) {
                    // The lowercased title gets a trailing space so that a hashtag at the very end
                    // still matches "#tag ". Example: "Hi #Fun" becomes "hi #fun ", giving a match
                    // at 3 and a span from 3 to 7.
                    val content = video.title
                        ?.toLowerCase() + " "

                    /** #hash 分割 先添加空格 如果存在空格截取到空格 如果不存在截取到换行 */
                    val string = SpannableString(content)
                    var wordS = string.indexOf(
                        "#${type.hashTag
                            ?.toLowerCase()} ", 0, false
                    )

                    // Falls back to a hashtag that ends a line. Only the first match is coloured.
                    if (wordS == -1) {
                        wordS = string.indexOf(
                            "#${type.hashTag
                                ?.toLowerCase()}\n", 0, false
                        )
                    }

                    // The span runs the tag's length plus one character, so for "#Fun" it covers
                    // the '#' too.
                    if (wordS >= 0 && !type.hashTag.isNullOrEmpty()) {
                        builder.setSpan(
                            HashtagSpan(
                                hashId,
                                ContextCompat.getColor(textView.context, R.color.colorAccent),
                                type.type
                            ),
                            wordS,
                            wordS + hashId.length + 1,
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE
                        )
                    }
                }
            }

            // This branch also runs when tagInfoList is null. Only here does the title get
            // LinkTouchMovementMethod and a click that opens the video page; otherwise plain
            // LinkMovementMethod is set and no click listener is added.
            if (video.tagInfoList?.isEmpty() != true && !video.title.isNullOrEmpty()) {
                (video.tagInfoList as? ArrayList<TagInfo>)?.forEach {
                    val span = UserTagSpan(it.userHash)
                    val userNameLength = it.userName?.length ?: return@forEach
                    // Only the upper bound is checked here, unlike in bindComment.
                    if ((it.index + userNameLength + 1) <= builder.length) {
                        builder.setSpan(
                            span,
                            it.index,
                            it.index + userNameLength + 1,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }

                textView.text = builder
                val linkTouchMovementMethod = LinkTouchMovementMethod()
                // MySpannableTextView is also handed the same instance through its own setter,
                // besides the movementMethod property.
                if (textView is MySpannableTextView) {
                    textView.setLinkTouchMovementMethod(linkTouchMovementMethod)
                }
                textView.movementMethod = linkTouchMovementMethod
                textView.setOnClickListener {
                    DeepLinkNavigator.openVideoPage(it.context, video.id, video, VideoLocation.follow_feed)
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
                return
            }

            textView.text = builder
            textView.movementMethod = LinkMovementMethod.getInstance()
        } catch (e: Throwable) {
            Timber.e(e)
        }
    }

    fun formatFeedTime(feedTime: String): String {
        Timber.tag("formatFeedTime --> 1").d(feedTime)
        // Text that MoshiLocalDateTimeAdapter cannot parse yields an empty string.
        val time = MoshiLocalDateTimeAdapter.parse(feedTime) ?: return ""
        val now = LocalDateTime.now()
        Timber.tag("formatFeedTime --> 2").d("$time , $now")
        return formatTime(time, now)
    }

    /**
     * A different calendar year gives a full date even when the gap is small, e.g. 31 Dec against
     * 1 Jan. Within the same year, 7 or more days gives "dd/MM". Otherwise 24 or more hours gives
     * whole days, 1 or more hours gives whole hours, and below that minutes are shown.
     */
    private fun formatTime(time: LocalDateTime, now: LocalDateTime): String {
        // When the year differs between the two times, the full date is shown instead of a relative
        // time.
        val formatTime = if (now.year != time.year) {
            time.format(DateTimeFormatter.ofPattern("dd/MM/yyy"))
        } else {
            // Example: 75 hours gives 3 days and the day string; 90 minutes gives 1 hour.
            val days: Long = ChronoUnit.DAYS.between(time, now)
            if (days >= 7) {
                time.format(DateTimeFormatter.ofPattern("dd/MM"))
            } else {
                val hours = ChronoUnit.HOURS.between(time, now)
                when {
                    hours >= 24 -> KaloApplication.getApp().getString(R.string.time_day, days.toInt())
                    hours >= 1 -> KaloApplication.getApp().getString(R.string.time_hour, hours.toInt())
                    else -> {
                        val minutes = ChronoUnit.MINUTES.between(time, now).let {
                            // Under a minute is shown as 1 minute. The same happens for a time
                            // later than now in the same year, since the negative gaps skip the
                            // earlier branches.
                            if (it < 1) {
                                1L
                            } else it
                        }
                        KaloApplication.getApp().getString(R.string.time_minute, minutes.toInt())
                    }
                }
            }
        }
        return formatTime
    }

    companion object {
        /**
         * Negative counts also fall back to defaultText; e.g. -3 and 0 both give defaultText.
         */
        fun formatCount(count: Int, defaultText: String) =
            if (count > 0) count.toString() else defaultText
    }
}
