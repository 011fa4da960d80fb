package video.social.comunidad.kalo.video.feeds

import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.EpoxyRecyclerView
import org.greenrobot.eventbus.EventBus
import video.social.comunidad.kalo.common.event.LikeChangeEvent
import video.social.comunidad.kalo.common.helper.LikeVideoIdsHelper
import video.social.comunidad.kalo.core.DeepLinkNavigator
import video.social.comunidad.kalo.core.service.ProfileLocation
import video.social.comunidad.kalo.core.service.VideoLocation
import video.social.comunidad.kalo.retrofit.schema.Comment
import video.social.comunidad.kalo.retrofit.schema.LikeInfo
import video.social.comunidad.kalo.retrofit.schema.Video

/**
 * The binding adapters of the Following-feed card (FeedVideoBinding): counts, texts and taps. The
 * feed cards' binder (VideoFeedBinder) does what it knows: counts, the relative time, the first
 * comment, the player and its title, the pictures, the gift panel and the profiles.
 */
class CountFormatter {

    private val binder = VideoFeedBinder(VideoLocation.follow_feed, ProfileLocation.follow_feed)

    private fun openVideo(view: View, video: Video?) {
        view.setOnClickListener {
            video?.let { DeepLinkNavigator.openVideoPage(view.context, video.id, video, VideoLocation.follow_feed) }
        }
    }

    fun bindPlayState(view: View, video: Video?) = openVideo(view, video)

    fun bindActionClick(view: View, video: Video?) = openVideo(view, video)

    fun bindTokenClick(view: View, video: Video?) = binder.bindGift(view, video)

    fun bindCommentsClick(view: View, video: Video?) = openVideo(view, video)

    fun bindFollow(view: View, video: Video?) = binder.bindAvatar(view, video)

    fun bindProfileClick(view: View, video: Video?) = binder.bindAvatar(view, video)

    fun bindLikersClick(view: View, video: Video?) = binder.bindLike(view, video)

    /** A tap likes or unlikes the video; the change is announced as a LikeChangeEvent. */
    fun bindLikeClick(view: View, video: Video?) {
        view.setOnClickListener {
            val v = video ?: return@setOnClickListener
            val helper = LikeVideoIdsHelper.getInstance()
            val like = !helper.isLiked(v.id.toString())
            val done = { ok: Boolean, _: String? -> if (ok) EventBus.getDefault().post(LikeChangeEvent(v.id, like)) }
            if (like) helper.like(v.id.toString(), done) else helper.unlike(v.id.toString(), done)
        }
    }

    fun bindLikeInfo(view: View, info: LikeInfo?) {
        view.visibility = if (info != null) View.VISIBLE else View.GONE
    }

    fun bindLikeRow(view: View, info: LikeInfo?) = bindLikeInfo(view, info)

    fun bindVideo(player: FeedVideoPlayerView, video: Video?) {
        binder.bindPlayer(player, video)
        binder.bindTitle(player.title, video)
    }

    fun bindVideoDetail(view: EpoxyRecyclerView, video: Video?) {
        view.visibility = if (video?.pictures.isNullOrEmpty()) View.GONE else View.VISIBLE
        binder.bindPictures(view, video)
    }

    fun bindComment(textView: TextView, comment: Comment?, video: Video?) = binder.bindComment(textView, comment, video)

    fun setCommentCount(textView: TextView, count: Int) = binder.bindCount(textView, count)

    fun setLikeCount(textView: TextView, count: Int) = binder.bindLikeCount(textView, count)

    fun setKaloToken(textView: TextView, token: Float) = binder.bindGiftCount(textView, token)

    fun setCreatedAt(textView: TextView, createdAt: String?) = binder.bindFeedTime(textView, createdAt)

    fun setLikeInfoCount(textView: TextView, count: Int?) {
        textView.text = count?.let { format(it, "") }
    }

    fun setLikeTimestamp(textView: TextView, timestamp: String?) {
        textView.text = timestamp
    }

    companion object {
        /** Zero and negative counts show defaultText instead of a number. */
        fun format(count: Int, defaultText: String): String = VideoFeedBinder.formatCount(count, defaultText)
    }
}
