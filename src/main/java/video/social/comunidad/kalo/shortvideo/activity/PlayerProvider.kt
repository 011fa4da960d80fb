package video.social.comunidad.kalo.shortvideo.activity

import android.app.Activity
import com.sw926.bombplayer.PlayerBackend

/** Gives a screen its video player. */
interface PlayerProvider {
    fun providePlayer(activity: Activity): PlayerBackend
}
