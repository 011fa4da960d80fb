package video.social.comunidad.kalo.player

import android.app.Activity
import com.sw926.bombplayer.PlayerBackend
import video.social.comunidad.kalo.shortvideo.activity.PlayerProvider
import video.social.comunidad.kalo.videodetail.VideoPreloader

/**
 * Each call asks mediaInstance for the player, so whether a player is reused depends on
 * VideoPreloader (one per activity).
 */
class BombPlayerProvider(private val mediaInstance: VideoPreloader) : PlayerProvider {

    override fun providePlayer(activity: Activity): PlayerBackend {
        return mediaInstance.getVideoMediaManager(activity)
    }

}
