/*
 * Sends two video actions to the backend, getting the api from the supplier on each call. A
 * finished video posts a view. A gift item posts a tip, shows a toast and posts GiftSentEvent with
 * the first tip comment, or with null when none came back.
 */
package video.social.comunidad.kalo.videodetail

import android.content.Context
import android.widget.Toast
import org.greenrobot.eventbus.EventBus
import video.social.comunidad.kalo.R
import video.social.comunidad.kalo.common.BaseActivity
import video.social.comunidad.kalo.core.SignupScene
import video.social.comunidad.kalo.core.service.VideoLocation
import video.social.comunidad.kalo.network.api.KaloServiceApi
import video.social.comunidad.kalo.retrofit.schema.GiftItem
import video.social.comunidad.kalo.retrofit.schema.Video
import video.social.comunidad.kalo.rxhelpers.simpleSubscribeData

/**
 * Video actions against the backend (VideoFeatureService counts the views through it): a watched video counts a view; a
 * gift is paid from the user's coins (after sign-in) and announced with GiftSentEvent.
 */
class VideoSharedService(private val api: () -> KaloServiceApi) {

    fun onVideoEnded(videoId: Int) {
        // The result is not used, and this passes no error handler of its own.
        api().addVideoView(mapOf("video_id" to videoId)).simpleSubscribeData({}, null)
    }

    fun sendGift(context: Context, video: Video, from: VideoLocation, item: GiftItem?) {
        // A null item sends nothing and is not tracked either.
        val gift = item ?: return
        VideoEventTracker.trackGiftClick(context, video)
        val send = {
            api().sendTip(mapOf("video_id" to video.id, "gift_id" to gift.id)).simpleSubscribeData({ tip ->
                Toast.makeText(context, context.getString(R.string.video_gift_sent, gift.name), Toast.LENGTH_SHORT).show()
                EventBus.getDefault().post(GiftSentEvent(video.id, tip.commentTips?.firstOrNull()))
            }, { error -> Toast.makeText(context, error.message, Toast.LENGTH_SHORT).show() })
            Unit
        }
        (context as? BaseActivity)?.doAfterLogin(SignupScene.FROM_GIFT, send) ?: send()
    }
}
