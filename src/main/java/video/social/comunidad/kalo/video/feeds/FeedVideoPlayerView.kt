/*
 * Stacks its children in init: the player at the bottom, the cover over it, and the title over
 * both. bindVideo is the single way in: it records the video, sets the title and cover, and then
 * either stops playback or gives the player a media manager from VideoPreloader, which it looks up
 * through Kodein, and starts the video's link looping.
 */
package video.social.comunidad.kalo.video.feeds

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.sw926.bombplayer.BombPlayer
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance
import video.social.comunidad.kalo.core.service.VideoLocation
import video.social.comunidad.kalo.retrofit.schema.Video
import video.social.comunidad.kalo.retrofit.schema.VideoTrackingTag
import video.social.comunidad.kalo.videodetail.VideoPreloader

/**
 * The player of a Following-feed card: the video's cover and title over a looping BombPlayer.
 */
class FeedVideoPlayerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        FrameLayout(context, attrs) {

    private val player = BombPlayer(context)
    private val cover = SimpleDraweeView(context)
    val title = TextView(context)
    var video: Video? = null
        private set

    /**
     * The order of addView is the drawing order, so each view added later is drawn over the ones
     * before it.
     */
    init {
        addView(player, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        addView(cover, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        addView(title, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    fun bindVideo(video: Video?) {
        this.video = video
        title.text = video?.title
        cover.setImageURI(video?.previewLink)
        // With no video or no link, the manager is stopped only when it reports being attached to
        // this player, so a manager serving another player is left alone; nothing is prepared.
        val link = video?.videoLink ?: run { player.manager?.takeIf { it.isAttachedTo(player) }?.stop(); return }
        // The manager needs an Activity; in any other context nothing plays, though title and
        // cover are already set.
        val activity = context as? Activity ?: return
        // The Application must be KodeinAware, or this cast throws.
        val preloader: VideoPreloader = (context.applicationContext as KodeinAware).kodein.direct.instance()
        player.setManager(preloader.getVideoMediaManager(activity))
        player.setRepeatEnabled(true)
        player.prepare(link, VideoTrackingTag(VideoLocation.follow_feed.name, video))
        player.start()
    }
}
