/*
 * Binds the Following-feed card's views by handing each one to a single VideoFeedBinder built for
 * the follow_feed video and profile locations. Only the video-opening taps, the picture row's
 * visibility and the like-info count are handled here. The methods keep no state beyond that
 * binder, so they can be called in any order and again on rebinding. Taps on the play area and on
 * the comments both open the video page, and the follow and profile views get the same avatar
 * binding.
 */
package video.social.comunidad.kalo.video.feeds

import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.EpoxyRecyclerView
import video.social.comunidad.kalo.core.DeepLinkNavigator
import video.social.comunidad.kalo.core.service.ProfileLocation
import video.social.comunidad.kalo.core.service.VideoLocation
import video.social.comunidad.kalo.retrofit.schema.Comment
import video.social.comunidad.kalo.retrofit.schema.LikeInfo
import video.social.comunidad.kalo.retrofit.schema.Video

/**
 * The binding adapters of the Following-feed card (FeedVideoBinding): counts, texts and taps. The
 * feed cards' binder (VideoFeedBinder) does what it knows: counts, the relative times, the first
 * comment, the player and its title, the pictures (a group's own), the gift panel, the profiles,
 * the like button, the more menu and the rows shown when people liked the video or not.
 */
class CountFormatter {

    /**
     * Built once per formatter, so every card bound through this instance shares the same binder.
     */
    private val binder = VideoFeedBinder(VideoLocation.follow_feed, ProfileLocation.follow_feed)

    private fun openVideo(view: View, video: Video?) {
        // The listener is set even for a null video; a tap then does nothing, and a later bind
        // replaces the listener.
        view.setOnClickListener {
            video?.let { DeepLinkNavigator.openVideoPage(view.context, video.id, video, VideoLocation.follow_feed) }
        }
    }

    fun bindPlayState(view: View, video: Video?) = openVideo(view, video)

    fun bindActionClick(view: View, video: Video?) = binder.bindMore(view, video)

    fun bindTokenClick(view: View, video: Video?) = binder.bindGift(view, video)

    fun bindCommentsClick(view: View, video: Video?) = openVideo(view, video)

    fun bindFollow(view: View, video: Video?) = binder.bindAvatar(view, video)

    fun bindProfileClick(view: View, video: Video?) = binder.bindAvatar(view, video)

    fun bindLikersClick(view: View, video: Video?) = binder.bindLike(view, video)

    fun bindLikeClick(view: View, video: Video?) = binder.bindLikeButton(view, video)

    fun bindLikeInfo(view: View, info: LikeInfo?) = binder.hideIfLiked(view, info)

    fun bindLikeRow(view: View, info: LikeInfo?) = binder.showIfLiked(view, info)

    fun bindVideo(player: FeedVideoPlayerView, video: Video?) {
        binder.bindPlayer(player, video)
        binder.bindTitle(player.title, video)
    }

    fun bindVideoDetail(view: EpoxyRecyclerView, video: Video?) {
        // A group post (groupId above zero) leaves visibility to the group binding and returns
        // early; a null video or groupId counts as 0, so it falls through to the plain pictures.
        if ((video?.groupId ?: 0) > 0) return binder.bindGroupPictures(view, video)
        // The row is hidden when the picture list is null or empty, yet bindPictures still runs
        // with the video.
        view.visibility = if (video?.pictures.isNullOrEmpty()) View.GONE else View.VISIBLE
        binder.bindPictures(view, video)
    }

    fun bindComment(textView: TextView, comment: Comment?, video: Video?) = binder.bindComment(textView, comment, video)

    fun setCommentCount(textView: TextView, count: Int) = binder.bindCount(textView, count)

    fun setLikeCount(textView: TextView, count: Int) = binder.bindLikeCount(textView, count)

    fun setKaloToken(textView: TextView, token: Float) = binder.bindGiftCount(textView, token)

    fun setCreatedAt(textView: TextView, createdAt: String?) = binder.bindFeedTime(textView, createdAt)

    fun setLikeInfoCount(textView: TextView, count: Int?) {
        // A null count sets null text, clearing the view; a present count goes through format with
        // an empty default text.
        textView.text = count?.let { format(it, "") }
    }

    fun setLikeTimestamp(textView: TextView, timestamp: String?) = binder.bindLocalTime(textView, timestamp)

    companion object {
        // Sits in the companion so callers need no instance; it only forwards both arguments to
        // the binder's formatCount.
        fun format(count: Int, defaultText: String): String = VideoFeedBinder.formatCount(count, defaultText)
    }
}
