/*
 * Stand-in for the ad service's interstitial manager, which may show an ad as the user opens a
 * video from a list and comes back: with no ad service here there is none to show.
 */
package video.social.comunidad.kalo.ads

import android.content.Context
import video.social.comunidad.kalo.retrofit.schema.Video

class AdManager {

    fun onVideoOpen(context: Context?, location: String, video: Video?) {}

    fun onVideoReturn(context: Context?, location: String, video: Video?) {}
}
