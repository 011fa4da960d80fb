package video.social.comunidad.kalo.player

import android.app.Activity
import com.sw926.bombplayer.Player
import video.social.comunidad.kalo.shortvideo.activity.PlayerProvider
import video.social.comunidad.kalo.videodetail.MediaInstance

/**
 * Each call asks mediaInstance for the player, so whether a player is reused depends on
 * MediaInstance.
 */
class BombPlayerProvider(private val mediaInstance: MediaInstance) : PlayerProvider {

    override fun providePlayer(activity: Activity): Player {
        return mediaInstance.getPlayer(activity)
    }

}
