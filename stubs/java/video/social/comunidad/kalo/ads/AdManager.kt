/*
 * Stand-in for the ad service's interstitial manager, which may show an ad as the user opens a
 * video from a list and comes back: with the video-list ad switch on, opening a video asks the ad
 * service (FairBid) for an interstitial, and coming back shows it if one is available (none ever
 * is here).
 */
package video.social.comunidad.kalo.ads

import android.app.Activity
import android.content.Context
import com.fyber.fairbid.ads.Interstitial
import video.social.comunidad.kalo.KaloApplication
import video.social.comunidad.kalo.retrofit.schema.Video

class AdManager {

    fun onVideoOpen(context: Context?, location: String, video: Video?) {
        if (KaloApplication.get().appComponent.adConfig.needShowVideoListAd()) Interstitial.request(PLACEMENT)
    }

    fun onVideoReturn(context: Context?, location: String, video: Video?) {
        if (context is Activity && Interstitial.isAvailable(PLACEMENT)) Interstitial.show(PLACEMENT, context)
    }

    private companion object {
        /** The interstitial placement of the ad service's configuration. */
        const val PLACEMENT = "video_list"
    }
}
